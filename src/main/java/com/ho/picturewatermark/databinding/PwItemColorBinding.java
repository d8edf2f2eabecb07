/*
 * Binds the three child views of a colour item layout, whose root is a FrameLayout, to typed
 * fields. inflate produces the view and passes its root to bind. bind finds each child by id and
 * either returns a fully populated instance or throws naming the first missing view.
 */
package com.ho.picturewatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ho.picturewatermark.R;

public final class PwItemColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivColor;

  @NonNull
  public final AppCompatImageView ivNone;

  @NonNull
  public final AppCompatImageView ivSelected;

  private PwItemColorBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView ivColor,
      @NonNull AppCompatImageView ivNone, @NonNull AppCompatImageView ivSelected) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivNone = ivNone;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a non-null parent provides layout parameters; the explicit
    // addView attaches only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pw_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwItemColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_color;
      ShapeableImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_none;
      AppCompatImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      return new PwItemColorBinding((FrameLayout) rootView, ivColor, ivNone, ivSelected);
    }
    // id still holds whichever of the three lookups failed first, so the message names that view,
    // for example iv_none when iv_color exists but iv_none does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
