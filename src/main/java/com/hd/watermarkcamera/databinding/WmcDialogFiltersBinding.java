/*
 * Binds the layout wmc_dialog_filters to typed fields for nine required descendants of a
 * LinearLayoutCompat root. These include an IndicatorSeekBar, two AppCompatImageButtons, an
 * ImageButton, a nested LinearLayoutCompat, a MagicIndicator, an AppCompatTextView, a plain View
 * and a ViewPager2. Both inflate overloads produce the tree and hand it to bind. bind resolves
 * every child by id in field order and then calls the private constructor. A missing child stops
 * binding with a NullPointerException that names its id.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hd.watermarkcamera.R;
import com.warkiz.widget.IndicatorSeekBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WmcDialogFiltersBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayoutCompat; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IndicatorSeekBar bsbProcessSeekbar;

  @NonNull
  public final AppCompatImageButton btnClear;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ImageButton btnTakePicture;

  /**
   * A nested LinearLayoutCompat found by id, unlike the dialogs whose container field is the root
   * itself.
   */
  @NonNull
  public final LinearLayoutCompat llIntensity;

  /**
   * Typed as MagicIndicator from the imported library, despite its field name.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final AppCompatTextView tvPercent;

  /**
   * Kept as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller and supplies ten non-null views, with the root first.
   */
  private WmcDialogFiltersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IndicatorSeekBar bsbProcessSeekbar, @NonNull AppCompatImageButton btnClear,
      @NonNull AppCompatImageButton btnClose, @NonNull ImageButton btnTakePicture,
      @NonNull LinearLayoutCompat llIntensity, @NonNull MagicIndicator tabLayout,
      @NonNull AppCompatTextView tvPercent, @NonNull View viewLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bsbProcessSeekbar = bsbProcessSeekbar;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnTakePicture = btnTakePicture;
    this.llIntensity = llIntensity;
    this.tabLayout = tabLayout;
    this.tvPercent = tvPercent;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied as layout params and
   * nothing is attached.
   */
  @NonNull
  public static WmcDialogFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. The root is added to parent afterwards only if
   * attachToParent is true, and that requires a non-null parent.
   */
  @NonNull
  public static WmcDialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wmc_dialog_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcDialogFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nine lookups run in order, from bsb_process_seekbar to view_pager. Each lookup can abort the
    // block, so later views are not searched once one is absent.
    missingId: {
      id = R.id.bsb_process_seekbar;
      // A view with this id that is not an IndicatorSeekBar fails here with ClassCastException,
      // not with the missing-view exception.
      IndicatorSeekBar bsbProcessSeekbar = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (bsbProcessSeekbar == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      AppCompatImageButton btnClear = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      ImageButton btnTakePicture = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.ll_intensity;
      LinearLayoutCompat llIntensity = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llIntensity == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      AppCompatTextView tvPercent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is applied, so this lookup can only fail by returning null.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root must also be a LinearLayoutCompat
      // for this cast.
      return new WmcDialogFiltersBinding((LinearLayoutCompat) rootView, bsbProcessSeekbar, btnClear,
          btnClose, btnTakePicture, llIntensity, tabLayout, tvPercent, viewLine, viewPager);
    }
    // For example, if tab_layout is missing, id holds R.id.tab_layout, because the three earlier
    // lookups succeeded. The message then ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
