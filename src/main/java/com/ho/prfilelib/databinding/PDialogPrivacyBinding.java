/*
 * Gives typed access to the views of the p_dialog_privacy layout: a content text and two text
 * buttons, confirm and not-allowed, under a LinearLayoutCompat root. inflate loads the layout
 * without attaching it, adds it to parent itself when asked, then hands the root to bind. bind
 * looks up btn_confirm, btn_not_allowed and content_text in that order and stops at the first one
 * absent, throwing NullPointerException with its resource name. Only when all three are found does
 * it build the object.
 */
package com.ho.prfilelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ho.prfilelib.R;

/**
 * The privacy consent dialog's views. container and the root are the same LinearLayoutCompat.
 */
public final class PDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnNotAllowed;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView contentText;

  private PDialogPrivacyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView btnNotAllowed,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNotAllowed = btnNotAllowed;
    this.container = container;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout's own root, which bind casts; letting the inflater
    // attach would return parent instead.
    View root = inflater.inflate(R.layout.p_dialog_privacy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup jumps past the return with id set to the missing view, so the code below can
    // name it.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_not_allowed;
      AppCompatTextView btnNotAllowed = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAllowed == null) {
        break missingId;
      }

      // This is the same object as rootView; a root of any other type ends in ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new PDialogPrivacyBinding((LinearLayoutCompat) rootView, btnConfirm, btnNotAllowed,
          container, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
