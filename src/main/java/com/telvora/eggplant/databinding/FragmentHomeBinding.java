/*
 * Holds typed references to the views of the fragment_home layout, whose root is a ScrollView.
 * inflate creates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each required child by id and builds the binding only when all seven are found. The
 * first missing view stops the lookup and raises a NullPointerException that names its resource.
 */
package com.telvora.eggplant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvora.eggplant.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnConsumer;

  @NonNull
  public final AppCompatImageButton btnSettings;

  @NonNull
  public final AppCompatImageView ivImgAddWatermark;

  @NonNull
  public final AppCompatImageView ivImgResize;

  @NonNull
  public final AppCompatImageView ivText;

  @NonNull
  public final LottieAnimationView lavWatermark;

  @NonNull
  public final RelativeLayout titleView;

  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton btnConsumer, @NonNull AppCompatImageButton btnSettings,
      @NonNull AppCompatImageView ivImgAddWatermark, @NonNull AppCompatImageView ivImgResize,
      @NonNull AppCompatImageView ivText, @NonNull LottieAnimationView lavWatermark,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.btnConsumer = btnConsumer;
    this.btnSettings = btnSettings;
    this.ivImgAddWatermark = ivImgAddWatermark;
    this.ivImgResize = ivImgResize;
    this.ivText = ivText;
    this.lavWatermark = lavWatermark;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes get no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params, and attaching
    // is done separately below. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so after any break it still names the view that was
    // not found. The checks run in a fixed order, so when several views are missing only the first
    // in that order is reported.
    missingId: {
      id = R.id.btn_consumer;
      AppCompatImageButton btnConsumer = ViewBindings.findChildViewById(rootView, id);
      if (btnConsumer == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.iv_img_add_watermark;
      AppCompatImageView ivImgAddWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivImgAddWatermark == null) {
        break missingId;
      }

      id = R.id.iv_img_resize;
      AppCompatImageView ivImgResize = ViewBindings.findChildViewById(rootView, id);
      if (ivImgResize == null) {
        break missingId;
      }

      id = R.id.iv_text;
      AppCompatImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.lav_watermark;
      LottieAnimationView lavWatermark = ViewBindings.findChildViewById(rootView, id);
      if (lavWatermark == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, for example when bind
      // is given the root of a different layout.
      return new FragmentHomeBinding((ScrollView) rootView, btnConsumer, btnSettings,
          ivImgAddWatermark, ivImgResize, ivText, lavWatermark, titleView);
    }
    // Example: if btn_consumer is found but btn_settings is not, id is R.id.btn_settings here, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
