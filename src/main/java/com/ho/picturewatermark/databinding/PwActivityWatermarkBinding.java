/*
 * Gives typed access to the eight child views of the pw_activity_watermark layout, under a
 * FrameLayout root. Callers either inflate the layout through one of the inflate overloads or pass
 * an existing root to bind. bind resolves each id in declaration order and throws a
 * NullPointerException naming the first view it cannot find. On success, the private constructor
 * stores the root and all eight views. Since instances come only from bind, none of the public
 * fields of a constructed object is null.
 */
package com.ho.picturewatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ho.picturewatermark.R;
import com.ho.profilelib.presentation.widget.CommonTitleView;
import com.xiaopo.flying.sticker.StickerView;

public final class PwActivityWatermarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnImageWatermark;

  @NonNull
  public final LinearLayoutCompat btnTextWatermark;

  @NonNull
  public final FrameLayout flTextSettingsContainer;

  @NonNull
  public final AppCompatImageView ivFullScreenWatermark;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final CommonTitleView titleBar;

  /**
   * Private, so every instance goes through bind's checks and holds only views that were found.
   */
  private PwActivityWatermarkBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat btnImageWatermark,
      @NonNull LinearLayoutCompat btnTextWatermark,
      @NonNull FrameLayout flTextSettingsContainer,
      @NonNull AppCompatImageView ivFullScreenWatermark, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayoutCompat llBottom, @NonNull StickerView stickerView,
      @NonNull CommonTitleView titleBar) {
    this.rootView = rootView;
    this.btnImageWatermark = btnImageWatermark;
    this.btnTextWatermark = btnTextWatermark;
    this.flTextSettingsContainer = flTextSettingsContainer;
    this.ivFullScreenWatermark = ivFullScreenWatermark;
    this.ivImage = ivImage;
    this.llBottom = llBottom;
    this.stickerView = stickerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwActivityWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is unattached and has no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwActivityWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the View returned here is the
    // layout root that bind expects. A given parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it right
    // after.
    View root = inflater.inflate(R.layout.pw_activity_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwActivityWatermarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Writing each id before its lookup means a break leaves id set to the failing one. Example:
    // if sticker_view is missing, the first six lookups succeed, id becomes R.id.sticker_view,
    // title_bar is never searched, and control jumps to the throw.
    missingId: {
      id = R.id.btn_image_watermark;
      LinearLayoutCompat btnImageWatermark = ViewBindings.findChildViewById(rootView, id);
      if (btnImageWatermark == null) {
        break missingId;
      }

      id = R.id.btn_text_watermark;
      LinearLayoutCompat btnTextWatermark = ViewBindings.findChildViewById(rootView, id);
      if (btnTextWatermark == null) {
        break missingId;
      }

      id = R.id.fl_text_settings_container;
      FrameLayout flTextSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTextSettingsContainer == null) {
        break missingId;
      }

      id = R.id.iv_full_screen_watermark;
      AppCompatImageView ivFullScreenWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenWatermark == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all eight views were found. The cast requires the bound root to be a
      // FrameLayout, or it throws ClassCastException.
      return new PwActivityWatermarkBinding((FrameLayout) rootView, btnImageWatermark,
          btnTextWatermark, flTextSettingsContainer, ivFullScreenWatermark, ivImage, llBottom,
          stickerView, titleBar);
    }
    // Converts the numeric id left by the break into its resource name, so the message names the
    // view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
