/*
 * Gives typed access to the views of the p_dialog_success layout: four text views (right, share,
 * close and back-home) under a LinearLayoutCompat root. The inflate overloads load the layout
 * unattached, optionally add it to parent, and pass the root to bind. bind resolves btn_right,
 * btn_share, btn_x and tv_back_home in turn and throws NullPointerException naming the first id it
 * cannot find, so the constructor only ever receives non-null views.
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
 * The save-success dialog's views. successContainer and the root are the same LinearLayoutCompat.
 */
public final class PDialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnRight;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnX;

  @NonNull
  public final LinearLayoutCompat successContainer;

  @NonNull
  public final AppCompatTextView tvBackHome;

  private PDialogSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnRight, @NonNull AppCompatTextView btnShare,
      @NonNull AppCompatTextView btnX, @NonNull LinearLayoutCompat successContainer,
      @NonNull AppCompatTextView tvBackHome) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.btnShare = btnShare;
    this.btnX = btnX;
    this.successContainer = successContainer;
    this.tvBackHome = tvBackHome;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the view nor resolves the root's layout params against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root; with true the inflater
    // would return parent.
    View root = inflater.inflate(R.layout.p_dialog_success, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips the return, so reaching the throw below means id holds the
    // missing view, e.g. R.id.btn_x when only btn_x is absent.
    missingId: {
      id = R.id.btn_right;
      AppCompatTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_x;
      AppCompatTextView btnX = ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      // successContainer is rootView itself; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      LinearLayoutCompat successContainer = (LinearLayoutCompat) rootView;

      id = R.id.tv_back_home;
      AppCompatTextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      return new PDialogSuccessBinding((LinearLayoutCompat) rootView, btnRight, btnShare, btnX,
          successContainer, tvBackHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
