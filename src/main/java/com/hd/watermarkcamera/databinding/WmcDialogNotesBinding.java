/*
 * Binds the layout wmc_dialog_notes to typed fields: a LinearLayoutCompat root, two
 * AppCompatButtons, an AppCompatEditText and an AppCompatTextView. The inflate overloads create
 * the tree and pass it to bind. bind resolves each child by id, casts it, and constructs the
 * binding through the private constructor. noteContainer is the root itself, so the only ids that
 * can be reported missing are the four that are looked up.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.watermarkcamera.R;

public final class WmcDialogNotesBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayoutCompat; it is exposed only via getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Identical to rootView, so getRoot() and noteContainer always refer to one view.
   */
  @NonNull
  public final LinearLayoutCompat noteContainer;

  @NonNull
  public final AppCompatTextView tvSize;

  private WmcDialogNotesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatEditText editText, @NonNull LinearLayoutCompat noteContainer,
      @NonNull AppCompatTextView tvSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.editText = editText;
    this.noteContainer = noteContainer;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes give no layout params and the tree stays
   * unattached.
   */
  @NonNull
  public static WmcDialogNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. This method adds the root to parent only when attachToParent is
   * true, and then parent must not be null.
   */
  @NonNull
  public static WmcDialogNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wmc_dialog_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcDialogNotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is btn_cancel, btn_confirm, edit_text, then tv_size. A view of the wrong
    // class under one of these ids fails with ClassCastException.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Cast directly from the root, so this step cannot break out of the block and leaves id as
      // set by the previous lookup.
      LinearLayoutCompat noteContainer = (LinearLayoutCompat) rootView;

      id = R.id.tv_size;
      AppCompatTextView tvSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Executes only if all four lookups succeeded; the root is passed both as rootView and as
      // noteContainer.
      return new WmcDialogNotesBinding((LinearLayoutCompat) rootView, btnCancel, btnConfirm,
          editText, noteContainer, tvSize);
    }
    // If edit_text is absent, id is R.id.edit_text, and getResourceName yields a name like
    // package:id/edit_text that completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
