/*
 * Gives typed, non-null references to the views of the pr_activity_signle_resize layout, so
 * callers skip repeated id lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up seven child views by id in a fixed order and stops at the first one it
 * cannot find. When all seven are found, it hands them and the root to the private constructor.
 * Because bind is the only way to create an instance, every public field of an existing object
 * refers to a found view.
 */
package com.ho.pictureresize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ho.pictureresize.R;
import com.ho.profilelib.presentation.widget.CommonTitleView;
import com.theartofdev.edmodo.cropper.CropImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PrActivitySignleResizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnRatioSettings;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final AppCompatEditText etHeight;

  @NonNull
  public final AppCompatEditText etWidth;

  @NonNull
  public final LinearLayoutCompat llRatio;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final CommonTitleView titleView;

  /**
   * Private, so no instance can exist with a field that was never found by bind.
   */
  private PrActivitySignleResizeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnRatioSettings, @NonNull CropImageView cropImageView,
      @NonNull AppCompatEditText etHeight, @NonNull AppCompatEditText etWidth,
      @NonNull LinearLayoutCompat llRatio, @NonNull MagicIndicator tabLayout,
      @NonNull CommonTitleView titleView) {
    this.rootView = rootView;
    this.btnRatioSettings = btnRatioSettings;
    this.cropImageView = cropImageView;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.llRatio = llRatio;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PrActivitySignleResizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrActivitySignleResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout root itself,
    // which bind needs. A non-null parent still supplies layout params. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.pr_activity_signle_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrActivitySignleResizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first view,
    // in this order, that was not found. The return inside the block is reached only when all
    // seven lookups succeed.
    missingId: {
      id = R.id.btn_ratio_settings;
      AppCompatTextView btnRatioSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnRatioSettings == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.et_height;
      AppCompatEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_width;
      AppCompatEditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.ll_ratio;
      LinearLayoutCompat llRatio = ViewBindings.findChildViewById(rootView, id);
      if (llRatio == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayoutCompat; any other root type
      // throws ClassCastException here.
      return new PrActivitySignleResizeBinding((LinearLayoutCompat) rootView, btnRatioSettings,
          cropImageView, etHeight, etWidth, llRatio, tabLayout, titleView);
    }
    // Example: if et_height is absent, id still holds R.id.et_height, and the exception message
    // ends with its resource name in package:id/et_height form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
