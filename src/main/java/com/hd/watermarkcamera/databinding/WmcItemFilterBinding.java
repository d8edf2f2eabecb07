/*
 * Gives typed access to one filter list item: a FrameLayout root containing a ShapeableImageView.
 * inflate loads R.layout.wmc_item_filter and calls bind. bind finds the image by id and throws
 * naming it if it is absent. The root is exposed both through getRoot and as flContent.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.watermarkcamera.R;

public final class WmcItemFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ShapeableImageView ivContent;

  private WmcItemFilterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ShapeableImageView ivContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmcItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmcItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.wmc_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcItemFilterBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup runs. A root that is not a FrameLayout therefore fails
    // with ClassCastException before the missing-view check. flContent and rootView end up as the
    // same object.
    FrameLayout flContent = (FrameLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // iv_content is the only id that is searched for, so it is the only name the exception can
      // report.
      id = R.id.iv_content;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field, which gives the same object as
      // flContent.
      return new WmcItemFilterBinding((FrameLayout) rootView, flContent, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
