/*
 * Binds the layout wmc_dialog_custom_location to typed fields for its root LinearLayoutCompat, two
 * AppCompatButtons, an AppCompatEditText and an AppCompatTextView. The inflate overloads create
 * the tree and pass it to bind. bind resolves each child by id and builds the binding through the
 * private constructor. locationContainer is not a separate child: it is the root view itself. So a
 * missing child can only be one of the four looked-up ids.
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

public final class WmcDialogCustomLocationBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayoutCompat and returned unchanged by getRoot.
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
   * Same object as rootView, so changes made through locationContainer and through getRoot()
   * affect one view.
   */
  @NonNull
  public final LinearLayoutCompat locationContainer;

  @NonNull
  public final AppCompatTextView tvSize;

  private WmcDialogCustomLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatEditText editText, @NonNull LinearLayoutCompat locationContainer,
      @NonNull AppCompatTextView tvSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.editText = editText;
    this.locationContainer = locationContainer;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes get no layout params and nothing is attached.
   */
  @NonNull
  public static WmcDialogCustomLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. The root is added to parent only when attachToParent is true,
   * which then requires parent to be non-null.
   */
  @NonNull
  public static WmcDialogCustomLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wmc_dialog_custom_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcDialogCustomLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks btn_cancel, btn_confirm, edit_text and tv_size in that order, and stops at the first
    // one not found among the root's descendants.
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

      // Taken from rootView rather than looked up, so it can never be missing and leaves id
      // unchanged. A root that is not a LinearLayoutCompat makes this cast throw.
      LinearLayoutCompat locationContainer = (LinearLayoutCompat) rootView;

      id = R.id.tv_size;
      AppCompatTextView tvSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Runs only when all four lookups found a view; the root is passed twice, as rootView and as
      // locationContainer.
      return new WmcDialogCustomLocationBinding((LinearLayoutCompat) rootView, btnCancel,
          btnConfirm, editText, locationContainer, tvSize);
    }
    // If tv_size were the missing view, id would hold R.id.tv_size, and the message would end with
    // its full resource name, such as package:id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
