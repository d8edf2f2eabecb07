/*
 * Gives typed access to one row of the text settings list under a ConstraintLayout root. The row
 * holds an active-state image, a ScaleRatingBar, a FrameLayout and two text views. inflate loads
 * R.layout.wmc_text_item_settings and passes the root to bind. bind looks up the five children in
 * a fixed order and returns a populated instance, or throws naming the first id it could not find.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.watermarkcamera.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class WmcTextItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivActive;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final FrameLayout rlValue;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Arguments come in the order bind resolves them, and each is stored unchanged.
   */
  private WmcTextItemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivActive, @NonNull ScaleRatingBar ratingBar,
      @NonNull FrameLayout rlValue, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivActive = ivActive;
    this.ratingBar = ratingBar;
    this.rlValue = rlValue;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmcTextItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmcTextItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a parent only supplies layout parameters. A non-null parent
    // is needed whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.wmc_text_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcTextItemSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order iv_active, rating_bar, rl_value, tv_name, tv_value, and each one
    // records its id before the lookup. For example, if rating_bar is missing, id holds
    // R.id.rating_bar when the break happens, and the last three lookups are skipped.
    missingId: {
      id = R.id.iv_active;
      AppCompatImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // Returns null, and so ends the search, when no view with this id exists beneath the root.
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_value;
      FrameLayout rlValue = ViewBindings.findChildViewById(rootView, id);
      if (rlValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new WmcTextItemSettingsBinding((ConstraintLayout) rootView, ivActive, ratingBar,
          rlValue, tvName, tvValue);
    }
    // Resolves the recorded id into its full resource name, so the exception tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
