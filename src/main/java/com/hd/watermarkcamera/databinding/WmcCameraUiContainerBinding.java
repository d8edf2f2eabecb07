/*
 * Binds the layout wmc_camera_ui_container to typed fields for its five required children, which
 * are four LinearLayoutCompat groups and one ImageButton. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each child by id, casts it, and hands everything to the
 * private constructor. The fields are final and set once, so a binding always describes the exact
 * tree it was built from. If any child is absent, no binding is created and a NullPointerException
 * names the missing id.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.watermarkcamera.R;

public final class WmcCameraUiContainerBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; it stays private and getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnAlbum;

  @NonNull
  public final LinearLayoutCompat btnFilter;

  @NonNull
  public final LinearLayoutCompat btnSwitch;

  @NonNull
  public final LinearLayoutCompat btnWatermark;

  @NonNull
  public final ImageButton cameraCaptureButton;

  /**
   * Private so that bind is the only way to build an instance, and bind has checked every argument
   * for null first.
   */
  private WmcCameraUiContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnAlbum, @NonNull LinearLayoutCompat btnFilter,
      @NonNull LinearLayoutCompat btnSwitch, @NonNull LinearLayoutCompat btnWatermark,
      @NonNull ImageButton cameraCaptureButton) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnFilter = btnFilter;
    this.btnSwitch = btnSwitch;
    this.btnWatermark = btnWatermark;
    this.cameraCaptureButton = cameraCaptureButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout_ attributes on the layout's root are not turned into layout
   * params and the tree is attached nowhere.
   */
  @NonNull
  public static WmcCameraUiContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is called
   * directly. Inflating with attachToRoot false still lets a non-null parent supply layout params,
   * while this method decides whether to attach.
   */
  @NonNull
  public static WmcCameraUiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wmc_camera_ui_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_album, btn_filter, btn_switch, btn_watermark and camera_capture_button in that
   * order, so only the first absent one is reported. A view with the right id but another class
   * fails its cast with ClassCastException instead.
   */
  @NonNull
  public static WmcCameraUiContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_album;
      LinearLayoutCompat btnAlbum = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      LinearLayoutCompat btnFilter = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      LinearLayoutCompat btnSwitch = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_watermark;
      LinearLayoutCompat btnWatermark = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (btnWatermark == null) {
        break missingId;
      }

      id = R.id.camera_capture_button;
      ImageButton cameraCaptureButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root itself must be a ConstraintLayout or
      // this cast throws.
      return new WmcCameraUiContainerBinding((ConstraintLayout) rootView, btnAlbum, btnFilter,
          btnSwitch, btnWatermark, cameraCaptureButton);
    }
    // For example, with btn_switch absent, id still holds R.id.btn_switch, and getResourceName
    // returns a name of the form package:id/btn_switch that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
