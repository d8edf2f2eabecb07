/*
 * Wraps the camera screen layout by finding each named child view once and holding it in a final
 * field, so callers reach views without repeated lookups. Callers either inflate the layout
 * through an inflate method or pass an existing view tree to bind. Both routes end in bind, which
 * checks every required child in a fixed order before the private constructor runs. The
 * save_layout and ui_layout children are wrapped in their own binding classes, so their inner
 * views are checked by those classes' bind methods within the same call. A missing view stops
 * binding with a NullPointerException that names its resource.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.watermarkcamera.R;
import com.hd.watermarkcamera.camera.CameraScaleView;
import com.hd.watermarkcamera.widget.RotationLayout;
import com.hd.watermarkcamera.widget.TouchLayout;
import com.hd.watermarkcamera.widget.watermark.WatermarkView;

public final class WmcActivityCameraxBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to LinearLayoutCompat in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final CameraScaleView cameraScaleView;

  /**
   * This view, the four ibFlash buttons, ibCurrentMode and llChoice use the same ids that
   * WmcCameraFlashBinding resolves. Here they are bound as plain views of this layout rather than
   * through a nested binding.
   */
  @NonNull
  public final ConstraintLayout cameraUiFlash;

  @NonNull
  public final Space dialogHolder;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final AppCompatImageButton ibCurrentMode;

  @NonNull
  public final AppCompatImageButton ibExit;

  @NonNull
  public final AppCompatImageButton ibFlashAuto;

  @NonNull
  public final AppCompatImageButton ibFlashOff;

  @NonNull
  public final AppCompatImageButton ibFlashOn;

  @NonNull
  public final AppCompatImageButton ibFlashTorch;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivNotes;

  @NonNull
  public final AppCompatImageView ivTimes;

  @NonNull
  public final LinearLayoutCompat llChoice;

  @NonNull
  public final LinearLayoutCompat llLocation;

  @NonNull
  public final LinearLayoutCompat llNotes;

  @NonNull
  public final LinearLayoutCompat llTimes;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final RotationLayout rotateLayout;

  /**
   * Nested binding built by WmcCameraSaveContainerBinding.bind from the save_layout child, so its
   * buttons are reached as saveLayout.btnCamera and so on.
   */
  @NonNull
  public final WmcCameraSaveContainerBinding saveLayout;

  @NonNull
  public final TouchLayout touchLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final AppCompatTextView tvScale;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvWeek;

  /**
   * Nested binding for the ui_layout child; its inner views are resolved by
   * WmcCameraUiContainerBinding.bind while this class's bind runs.
   */
  @NonNull
  public final WmcCameraUiContainerBinding uiLayout;

  @NonNull
  public final WatermarkView watermarkView;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null; it
   * only stores the references.
   */
  private WmcActivityCameraxBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnSave, @NonNull FrameLayout cameraContainer,
      @NonNull CameraScaleView cameraScaleView, @NonNull ConstraintLayout cameraUiFlash,
      @NonNull Space dialogHolder, @NonNull FrameLayout flFilter,
      @NonNull AppCompatImageButton ibCurrentMode, @NonNull AppCompatImageButton ibExit,
      @NonNull AppCompatImageButton ibFlashAuto, @NonNull AppCompatImageButton ibFlashOff,
      @NonNull AppCompatImageButton ibFlashOn, @NonNull AppCompatImageButton ibFlashTorch,
      @NonNull AppCompatImageView ivLocation, @NonNull AppCompatImageView ivNotes,
      @NonNull AppCompatImageView ivTimes, @NonNull LinearLayoutCompat llChoice,
      @NonNull LinearLayoutCompat llLocation, @NonNull LinearLayoutCompat llNotes,
      @NonNull LinearLayoutCompat llTimes, @NonNull FrameLayout previewContainer,
      @NonNull RotationLayout rotateLayout, @NonNull WmcCameraSaveContainerBinding saveLayout,
      @NonNull TouchLayout touchLayout, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvNotes,
      @NonNull AppCompatTextView tvScale, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvWeek, @NonNull WmcCameraUiContainerBinding uiLayout,
      @NonNull WatermarkView watermarkView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cameraContainer = cameraContainer;
    this.cameraScaleView = cameraScaleView;
    this.cameraUiFlash = cameraUiFlash;
    this.dialogHolder = dialogHolder;
    this.flFilter = flFilter;
    this.ibCurrentMode = ibCurrentMode;
    this.ibExit = ibExit;
    this.ibFlashAuto = ibFlashAuto;
    this.ibFlashOff = ibFlashOff;
    this.ibFlashOn = ibFlashOn;
    this.ibFlashTorch = ibFlashTorch;
    this.ivLocation = ivLocation;
    this.ivNotes = ivNotes;
    this.ivTimes = ivTimes;
    this.llChoice = llChoice;
    this.llLocation = llLocation;
    this.llNotes = llNotes;
    this.llTimes = llTimes;
    this.previewContainer = previewContainer;
    this.rotateLayout = rotateLayout;
    this.saveLayout = saveLayout;
    this.touchLayout = touchLayout;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvNotes = tvNotes;
    this.tvScale = tvScale;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.uiLayout = uiLayout;
    this.watermarkView = watermarkView;
  }

  /**
   * Returns the view given to bind, which on the inflate paths is the inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout parameters from a container, and the caller must add it
   * to a container or set it as content itself.
   */
  @NonNull
  public static WmcActivityCameraxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmcActivityCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build layout
    // parameters and returns the layout root itself. Attaching with true would return parent, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.wmc_activity_camerax, parent, false);
    // An attachToParent of true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id in field order and returns a binding only if
   * all are found. rootView must be a LinearLayoutCompat, because of the cast at construction;
   * another root type fails with ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static WmcActivityCameraxBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Each step stores its id before searching, so break missingId leaves id at the first absent
    // view. For example, if btn_save and camera_container exist but camera_scale_view does not, id
    // equals R.id.camera_scale_view on the error path and no later lookups run.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id.
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.camera_container;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_scale_view;
      CameraScaleView cameraScaleView = ViewBindings.findChildViewById(rootView, id);
      if (cameraScaleView == null) {
        break missingId;
      }

      id = R.id.camera_ui_flash;
      ConstraintLayout cameraUiFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraUiFlash == null) {
        break missingId;
      }

      id = R.id.dialog_holder;
      Space dialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      id = R.id.fl_filter;
      FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.ib_current_mode;
      AppCompatImageButton ibCurrentMode = ViewBindings.findChildViewById(rootView, id);
      if (ibCurrentMode == null) {
        break missingId;
      }

      id = R.id.ib_exit;
      AppCompatImageButton ibExit = ViewBindings.findChildViewById(rootView, id);
      if (ibExit == null) {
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

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_notes;
      AppCompatImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.iv_times;
      AppCompatImageView ivTimes = ViewBindings.findChildViewById(rootView, id);
      if (ivTimes == null) {
        break missingId;
      }

      id = R.id.ll_choice;
      LinearLayoutCompat llChoice = ViewBindings.findChildViewById(rootView, id);
      if (llChoice == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayoutCompat llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayoutCompat llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_times;
      LinearLayoutCompat llTimes = ViewBindings.findChildViewById(rootView, id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.rotate_layout;
      RotationLayout rotateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotateLayout == null) {
        break missingId;
      }

      id = R.id.save_layout;
      // Looked up as a plain View and then wrapped. If one of its four buttons is missing, the
      // nested bind throws its own NullPointerException naming that inner id, before the lookups
      // after it here run.
      View saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }
      WmcCameraSaveContainerBinding binding_saveLayout = WmcCameraSaveContainerBinding.bind(saveLayout);

      id = R.id.touch_layout;
      TouchLayout touchLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      AppCompatTextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.ui_layout;
      // Same pattern as save_layout: a missing inner view of ui_layout fails inside the nested
      // bind, and watermarkView is then never checked.
      View uiLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiLayout == null) {
        break missingId;
      }
      WmcCameraUiContainerBinding binding_uiLayout = WmcCameraUiContainerBinding.bind(uiLayout);

      id = R.id.watermarkView;
      WatermarkView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the two nested bindings are passed in place of
      // their raw views.
      return new WmcActivityCameraxBinding((LinearLayoutCompat) rootView, btnSave, cameraContainer,
          cameraScaleView, cameraUiFlash, dialogHolder, flFilter, ibCurrentMode, ibExit, ibFlashAuto,
          ibFlashOff, ibFlashOn, ibFlashTorch, ivLocation, ivNotes, ivTimes, llChoice, llLocation,
          llNotes, llTimes, previewContainer, rotateLayout, binding_saveLayout, touchLayout, tvDate,
          tvLocation, tvNotes, tvScale, tvTime, tvWeek, binding_uiLayout, watermarkView);
    }
    // getResourceName turns the int id into its full name in the form package:id/entry, such as
    // one ending in id/tv_date, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately instead of letting a null field reach callers, which the NonNull fields
    // promise never happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
