/*
 * Binds the wmc_camera_save_container layout, a ConstraintLayout root with four LinearLayoutCompat
 * children. WmcActivityCameraxBinding.bind calls bind here on its save_layout child, so a missing
 * child fails the whole activity binding. The inflate methods allow the same layout to be used on
 * its own.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.watermarkcamera.R;

public final class WmcCameraSaveContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnCamera;

  @NonNull
  public final LinearLayoutCompat btnRepick;

  @NonNull
  public final LinearLayoutCompat btnSaveFilter;

  @NonNull
  public final LinearLayoutCompat btnSaveWatermark;

  private WmcCameraSaveContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnCamera, @NonNull LinearLayoutCompat btnRepick,
      @NonNull LinearLayoutCompat btnSaveFilter, @NonNull LinearLayoutCompat btnSaveWatermark) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnRepick = btnRepick;
    this.btnSaveFilter = btnSaveFilter;
    this.btnSaveWatermark = btnSaveWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmcCameraSaveContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmcCameraSaveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached separately through addView so that bind receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.wmc_camera_save_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcCameraSaveContainerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Ids are checked in field order, and a break leaves id at the first missing one. For example,
    // id is R.id.btn_repick when btn_camera exists but btn_repick does not.
    missingId: {
      id = R.id.btn_camera;
      LinearLayoutCompat btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_repick;
      LinearLayoutCompat btnRepick = ViewBindings.findChildViewById(rootView, id);
      if (btnRepick == null) {
        break missingId;
      }

      id = R.id.btn_save_filter;
      LinearLayoutCompat btnSaveFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFilter == null) {
        break missingId;
      }

      id = R.id.btn_save_watermark;
      LinearLayoutCompat btnSaveWatermark = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveWatermark == null) {
        break missingId;
      }

      // The cast is here, so a root other than ConstraintLayout fails with ClassCastException only
      // after all four children were found.
      return new WmcCameraSaveContainerBinding((ConstraintLayout) rootView, btnCamera, btnRepick,
          btnSaveFilter, btnSaveWatermark);
    }
    // Turns the recorded id into its resource name so the message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
