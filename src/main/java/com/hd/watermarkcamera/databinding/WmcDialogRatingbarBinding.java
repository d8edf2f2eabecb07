/*
 * Binds the layout wmc_dialog_ratingbar to typed fields: a LinearLayoutCompat root, two
 * AppCompatButtons and a ScaleRatingBar from the imported rating bar library. Both inflate
 * overloads create the tree and call bind. bind looks up each child by id and passes them to the
 * private constructor. ratingbarContainer is the root itself, so it is never searched for and
 * cannot be reported missing.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.watermarkcamera.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class WmcDialogRatingbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Requires the view under rating_bar to be a ScaleRatingBar; any other class fails the cast in
   * bind.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayoutCompat ratingbarContainer;

  private WmcDialogRatingbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull ScaleRatingBar ratingBar, @NonNull LinearLayoutCompat ratingbarContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ratingBar = ratingBar;
    this.ratingbarContainer = ratingbarContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params and the view is not
   * attached.
   */
  @NonNull
  public static WmcDialogRatingbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by calling parent.addView only when attachToParent is true, so a non-null parent is
   * required in that case.
   */
  @NonNull
  public static WmcDialogRatingbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wmc_dialog_ratingbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcDialogRatingbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Searches btn_cancel, btn_confirm and rating_bar in that order among the root's descendants.
    // The first absent id ends the search.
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

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Assigned after every lookup has passed, directly from the root, so it adds no failure
      // path.
      LinearLayoutCompat ratingbarContainer = (LinearLayoutCompat) rootView;

      // The root is passed twice, once as rootView and once as ratingbarContainer.
      return new WmcDialogRatingbarBinding((LinearLayoutCompat) rootView, btnCancel, btnConfirm,
          ratingBar, ratingbarContainer);
    }
    // With btn_confirm absent, id holds R.id.btn_confirm, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
