/*
 * Wraps the watermark tip layout, whose binding exposes only a LinearLayoutCompat root with no
 * child fields. inflate loads R.layout.wmc_layout_watermark_tip and calls bind, which just checks
 * for null and casts the root.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.hd.watermarkcamera.R;

public final class WmcLayoutWatermarkTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private WmcLayoutWatermarkTipBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WmcLayoutWatermarkTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmcLayoutWatermarkTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.wmc_layout_watermark_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcLayoutWatermarkTipBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail on a null root, and casting null does not throw.
    // Without this check, a null root would produce an instance whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new WmcLayoutWatermarkTipBinding((LinearLayoutCompat) rootView);
  }
}
