/*
 * Binds the flash control layout, whose ConstraintLayout root serves as cameraUiFlash and holds
 * four flash buttons, a current-mode button and llChoice. The inflate methods build the tree and
 * pass its root to bind, which resolves each child in order and throws a NullPointerException
 * naming the first missing id.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.watermarkcamera.R;

public final class WmcCameraFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraUiFlash;

  @NonNull
  public final AppCompatImageButton ibCurrentMode;

  @NonNull
  public final AppCompatImageButton ibFlashAuto;

  @NonNull
  public final AppCompatImageButton ibFlashOff;

  @NonNull
  public final AppCompatImageButton ibFlashOn;

  @NonNull
  public final AppCompatImageButton ibFlashTorch;

  @NonNull
  public final LinearLayoutCompat llChoice;

  private WmcCameraFlashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraUiFlash, @NonNull AppCompatImageButton ibCurrentMode,
      @NonNull AppCompatImageButton ibFlashAuto, @NonNull AppCompatImageButton ibFlashOff,
      @NonNull AppCompatImageButton ibFlashOn, @NonNull AppCompatImageButton ibFlashTorch,
      @NonNull LinearLayoutCompat llChoice) {
    this.rootView = rootView;
    this.cameraUiFlash = cameraUiFlash;
    this.ibCurrentMode = ibCurrentMode;
    this.ibFlashAuto = ibFlashAuto;
    this.ibFlashOff = ibFlashOff;
    this.ibFlashOn = ibFlashOn;
    this.ibFlashTorch = ibFlashTorch;
    this.llChoice = llChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmcCameraFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmcCameraFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, is returned and bound; addView
    // below attaches it when requested.
    View root = inflater.inflate(R.layout.wmc_camera_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcCameraFlashBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Each step records its id first, so a break leaves id at the first absent view. For example,
    // if ib_flash_off is missing, the lookups for ib_flash_on, ib_flash_torch and ll_choice never
    // run.
    missingId: {
      // The root is the view held as cameraUiFlash, so it is taken by cast rather than searched,
      // since findChildViewById looks only below the root. A root of another type throws
      // ClassCastException here, before any id check.
      ConstraintLayout cameraUiFlash = (ConstraintLayout) rootView;

      id = R.id.ib_current_mode;
      AppCompatImageButton ibCurrentMode = ViewBindings.findChildViewById(rootView, id);
      if (ibCurrentMode == null) {
        break missingId;
      }

      id = R.id.ib_flash_auto;
      AppCompatImageButton ibFlashAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibFlashAuto == null) {
        break missingId;
      }

      id = R.id.ib_flash_off;
      AppCompatImageButton ibFlashOff = ViewBindings.findChildViewById(rootView, id);
      if (ibFlashOff == null) {
        break missingId;
      }

      id = R.id.ib_flash_on;
      AppCompatImageButton ibFlashOn = ViewBindings.findChildViewById(rootView, id);
      if (ibFlashOn == null) {
        break missingId;
      }

      id = R.id.ib_flash_torch;
      AppCompatImageButton ibFlashTorch = ViewBindings.findChildViewById(rootView, id);
      if (ibFlashTorch == null) {
        break missingId;
      }

      id = R.id.ll_choice;
      LinearLayoutCompat llChoice = ViewBindings.findChildViewById(rootView, id);
      if (llChoice == null) {
        break missingId;
      }

      // The same root is passed twice, so getRoot() and cameraUiFlash return one and the same
      // view.
      return new WmcCameraFlashBinding((ConstraintLayout) rootView, cameraUiFlash, ibCurrentMode,
          ibFlashAuto, ibFlashOff, ibFlashOn, ibFlashTorch, llChoice);
    }
    // Converts the recorded id to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
