/*
 * Binding for the layout_works_item layout, whose root is itself the ShapeableImageView thumbnail,
 * so bind needs no id lookup.
 */
package com.telvora.eggplant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvora.eggplant.R;

public final class LayoutWorksItemBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivThumb;

  private LayoutWorksItemBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivThumb) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added by addView below,
    // not by the inflater.
    View root = inflater.inflate(R.layout.layout_works_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksItemBinding bind(@NonNull View rootView) {
    // A null root fails early with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and ivThumb are the same object, so both fields end up holding this one view. A
    // root that is not a ShapeableImageView throws ClassCastException.
    ShapeableImageView ivThumb = (ShapeableImageView) rootView;

    return new LayoutWorksItemBinding((ShapeableImageView) rootView, ivThumb);
  }
}
