/*
 * Gives typed access to the preview fragment layout, a FrameLayout root holding one GPUImageView.
 * inflate loads R.layout.wmc_fragment_preview and calls bind. bind returns an instance only if
 * gpu_image_view is found beneath the root, and otherwise throws with that view's resource name.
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

import com.hd.watermarkcamera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class WmcFragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GPUImageView gpuImageView;

  private WmcFragmentPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull GPUImageView gpuImageView) {
    this.rootView = rootView;
    this.gpuImageView = gpuImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmcFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmcFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A non-null parent is required only when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.wmc_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcFragmentPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single required view, the break can only ever carry R.id.gpu_image_view.
    missingId: {
      id = R.id.gpu_image_view;
      GPUImageView gpuImageView = ViewBindings.findChildViewById(rootView, id);
      if (gpuImageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new WmcFragmentPreviewBinding((FrameLayout) rootView, gpuImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
