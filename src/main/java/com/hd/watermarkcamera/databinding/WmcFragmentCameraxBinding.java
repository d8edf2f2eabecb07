/*
 * Gives typed access to the camera fragment layout. The layout holds a CameraX PreviewView, a
 * GPUImageView and the project's FocusImageView, all inside a ConstraintLayout root. inflate loads
 * R.layout.wmc_fragment_camerax and calls bind. bind requires all three children to be present and
 * throws naming the first one that is missing.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.watermarkcamera.R;
import com.hd.watermarkcamera.camera.FocusImageView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class WmcFragmentCameraxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView previewHolder;

  @NonNull
  public final GPUImageView viewFinder;

  @NonNull
  public final FocusImageView viewFocus;

  /**
   * Arguments arrive in the same order in which bind finds the views.
   */
  private WmcFragmentCameraxBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView previewHolder, @NonNull GPUImageView viewFinder,
      @NonNull FocusImageView viewFocus) {
    this.rootView = rootView;
    this.previewHolder = previewHolder;
    this.viewFinder = viewFinder;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmcFragmentCameraxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmcFragmentCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. The optional parent only shapes the layout parameters, and if
    // attachToParent is true it must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.wmc_fragment_camerax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcFragmentCameraxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order preview_holder, view_finder, view_focus. Each lookup stores its id
    // before searching, so the thrown message names the first absent view, even if later ones are
    // also missing.
    missingId: {
      id = R.id.preview_holder;
      PreviewView previewHolder = ViewBindings.findChildViewById(rootView, id);
      if (previewHolder == null) {
        break missingId;
      }

      id = R.id.view_finder;
      GPUImageView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.view_focus;
      FocusImageView viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      // No separate container field is kept here; the root is reachable only through getRoot. The
      // cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new WmcFragmentCameraxBinding((ConstraintLayout) rootView, previewHolder, viewFinder,
          viewFocus);
    }
    // Resolves the id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
