/*
 * Binds the views of the text-watermark settings layout, whose root is a LinearLayout, to typed
 * public fields so callers reach them without repeated lookups. An instance comes from inflate,
 * which inflates the layout and hands its root to bind, or from bind called directly on a root
 * that is already inflated. bind looks up each required child by id in a fixed order. It then
 * either builds the instance through the private constructor or throws, so every field of a
 * returned instance refers to a real view. The object holds nothing but these references, and
 * container is the same view object as the root.
 */
package com.ho.picturewatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ho.picturewatermark.R;
import com.ho.picturewatermark.presentation.widget.StrokeEditText;
import com.warkiz.widget.IndicatorSeekBar;

public final class PwFragmentTextWatermarkSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnConfirm;

  @NonNull
  public final AppCompatImageView btnX;

  @NonNull
  public final AppCompatCheckBox cbBold;

  @NonNull
  public final AppCompatCheckBox cbFull;

  @NonNull
  public final AppCompatCheckBox cbItalic;

  @NonNull
  public final AppCompatCheckBox cbUnderline;

  /**
   * Not looked up by id: bind assigns the root itself here, so container and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final StrokeEditText etText;

  @NonNull
  public final IndicatorSeekBar isbBackgroundAlpha;

  @NonNull
  public final IndicatorSeekBar isbColorAlpha;

  @NonNull
  public final IndicatorSeekBar isbFontSize;

  @NonNull
  public final IndicatorSeekBar isbShadowAlpha;

  @NonNull
  public final IndicatorSeekBar isbStokeAlpha;

  @NonNull
  public final AppCompatImageView ivA;

  @NonNull
  public final AppCompatImageView ivAPlus;

  @NonNull
  public final LinearLayoutCompat llBackground;

  @NonNull
  public final LinearLayoutCompat llColor;

  @NonNull
  public final LinearLayoutCompat llFont;

  @NonNull
  public final LinearLayoutCompat llShadow;

  @NonNull
  public final LinearLayoutCompat llStoke;

  @NonNull
  public final RadioButton rbBackground;

  @NonNull
  public final RadioButton rbColor;

  @NonNull
  public final RadioButton rbFont;

  /**
   * Despite the rb prefix, this and rbSettings are typed as AppCompatImageView rather than
   * RadioButton, so code that handles them must treat them as image views.
   */
  @NonNull
  public final AppCompatImageView rbKeyboard;

  @NonNull
  public final AppCompatImageView rbSettings;

  @NonNull
  public final RadioButton rbShadow;

  @NonNull
  public final RadioButton rbStoke;

  @NonNull
  public final RadioGroup rgSettings;

  @NonNull
  public final LinearLayoutCompat rgTitle;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final RecyclerView rvShadow;

  @NonNull
  public final RecyclerView rvStoke;

  @NonNull
  public final Space softPlaceHolder;

  @NonNull
  public final AppCompatTextView tvFontSizeName;

  @NonNull
  public final AppCompatTextView tvFontSizeTitle;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null before calling here.
   */
  private PwFragmentTextWatermarkSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnConfirm, @NonNull AppCompatImageView btnX,
      @NonNull AppCompatCheckBox cbBold, @NonNull AppCompatCheckBox cbFull,
      @NonNull AppCompatCheckBox cbItalic, @NonNull AppCompatCheckBox cbUnderline,
      @NonNull LinearLayout container, @NonNull StrokeEditText etText,
      @NonNull IndicatorSeekBar isbBackgroundAlpha, @NonNull IndicatorSeekBar isbColorAlpha,
      @NonNull IndicatorSeekBar isbFontSize, @NonNull IndicatorSeekBar isbShadowAlpha,
      @NonNull IndicatorSeekBar isbStokeAlpha, @NonNull AppCompatImageView ivA,
      @NonNull AppCompatImageView ivAPlus, @NonNull LinearLayoutCompat llBackground,
      @NonNull LinearLayoutCompat llColor, @NonNull LinearLayoutCompat llFont,
      @NonNull LinearLayoutCompat llShadow, @NonNull LinearLayoutCompat llStoke,
      @NonNull RadioButton rbBackground, @NonNull RadioButton rbColor, @NonNull RadioButton rbFont,
      @NonNull AppCompatImageView rbKeyboard, @NonNull AppCompatImageView rbSettings,
      @NonNull RadioButton rbShadow, @NonNull RadioButton rbStoke, @NonNull RadioGroup rgSettings,
      @NonNull LinearLayoutCompat rgTitle, @NonNull RecyclerView rvBackground,
      @NonNull RecyclerView rvColors, @NonNull RecyclerView rvShadow,
      @NonNull RecyclerView rvStoke, @NonNull Space softPlaceHolder,
      @NonNull AppCompatTextView tvFontSizeName, @NonNull AppCompatTextView tvFontSizeTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnX = btnX;
    this.cbBold = cbBold;
    this.cbFull = cbFull;
    this.cbItalic = cbItalic;
    this.cbUnderline = cbUnderline;
    this.container = container;
    this.etText = etText;
    this.isbBackgroundAlpha = isbBackgroundAlpha;
    this.isbColorAlpha = isbColorAlpha;
    this.isbFontSize = isbFontSize;
    this.isbShadowAlpha = isbShadowAlpha;
    this.isbStokeAlpha = isbStokeAlpha;
    this.ivA = ivA;
    this.ivAPlus = ivAPlus;
    this.llBackground = llBackground;
    this.llColor = llColor;
    this.llFont = llFont;
    this.llShadow = llShadow;
    this.llStoke = llStoke;
    this.rbBackground = rbBackground;
    this.rbColor = rbColor;
    this.rbFont = rbFont;
    this.rbKeyboard = rbKeyboard;
    this.rbSettings = rbSettings;
    this.rbShadow = rbShadow;
    this.rbStoke = rbStoke;
    this.rgSettings = rgSettings;
    this.rgTitle = rgTitle;
    this.rvBackground = rvBackground;
    this.rvColors = rvColors;
    this.rvShadow = rvShadow;
    this.rvStoke = rvStoke;
    this.softPlaceHolder = softPlaceHolder;
    this.tvFontSizeName = tvFontSizeName;
    this.tvFontSizeTitle = tvFontSizeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view stored in container; callers such as a fragment would typically return
    // this from its view-creation step.
    return rootView;
  }

  @NonNull
  public static PwFragmentTextWatermarkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout parameters from a parent and is
    // not attached anywhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwFragmentTextWatermarkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false, even when attaching is requested, so
    // that a non-null parent supplies layout parameters while the view stays detached until the
    // explicit addView below.
    View root = inflater.inflate(R.layout.pw_fragment_text_watermark_settings, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the returned object's root is already in parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static PwFragmentTextWatermarkSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block and skips the constructor call, landing on the error path below
    // with id set to the view that could not be found.
    missingId: {
      // Lookups search below rootView rather than matching rootView's own id, so each id must
      // belong to a descendant of the inflated root.
      id = R.id.btn_confirm;
      AppCompatImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_x;
      AppCompatImageView btnX = ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.cb_bold;
      AppCompatCheckBox cbBold = ViewBindings.findChildViewById(rootView, id);
      if (cbBold == null) {
        break missingId;
      }

      id = R.id.cb_full;
      AppCompatCheckBox cbFull = ViewBindings.findChildViewById(rootView, id);
      if (cbFull == null) {
        break missingId;
      }

      id = R.id.cb_italic;
      AppCompatCheckBox cbItalic = ViewBindings.findChildViewById(rootView, id);
      if (cbItalic == null) {
        break missingId;
      }

      id = R.id.cb_underline;
      AppCompatCheckBox cbUnderline = ViewBindings.findChildViewById(rootView, id);
      if (cbUnderline == null) {
        break missingId;
      }

      // Placed after the checkbox lookups, so if one of those is missing the NullPointerException
      // is thrown before this cast can raise a ClassCastException for a wrong root type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.et_text;
      StrokeEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.isb_background_alpha;
      IndicatorSeekBar isbBackgroundAlpha = ViewBindings.findChildViewById(rootView, id);
      if (isbBackgroundAlpha == null) {
        break missingId;
      }

      id = R.id.isb_color_alpha;
      IndicatorSeekBar isbColorAlpha = ViewBindings.findChildViewById(rootView, id);
      if (isbColorAlpha == null) {
        break missingId;
      }

      id = R.id.isb_font_size;
      IndicatorSeekBar isbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (isbFontSize == null) {
        break missingId;
      }

      id = R.id.isb_shadow_alpha;
      IndicatorSeekBar isbShadowAlpha = ViewBindings.findChildViewById(rootView, id);
      if (isbShadowAlpha == null) {
        break missingId;
      }

      id = R.id.isb_stoke_alpha;
      IndicatorSeekBar isbStokeAlpha = ViewBindings.findChildViewById(rootView, id);
      if (isbStokeAlpha == null) {
        break missingId;
      }

      id = R.id.iv_a;
      AppCompatImageView ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.iv_a_plus;
      AppCompatImageView ivAPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivAPlus == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayoutCompat llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayoutCompat llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_font;
      LinearLayoutCompat llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.ll_shadow;
      LinearLayoutCompat llShadow = ViewBindings.findChildViewById(rootView, id);
      if (llShadow == null) {
        break missingId;
      }

      id = R.id.ll_stoke;
      LinearLayoutCompat llStoke = ViewBindings.findChildViewById(rootView, id);
      if (llStoke == null) {
        break missingId;
      }

      id = R.id.rb_background;
      RadioButton rbBackground = ViewBindings.findChildViewById(rootView, id);
      if (rbBackground == null) {
        break missingId;
      }

      id = R.id.rb_color;
      RadioButton rbColor = ViewBindings.findChildViewById(rootView, id);
      if (rbColor == null) {
        break missingId;
      }

      id = R.id.rb_font;
      RadioButton rbFont = ViewBindings.findChildViewById(rootView, id);
      if (rbFont == null) {
        break missingId;
      }

      id = R.id.rb_keyboard;
      AppCompatImageView rbKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rbKeyboard == null) {
        break missingId;
      }

      id = R.id.rb_settings;
      AppCompatImageView rbSettings = ViewBindings.findChildViewById(rootView, id);
      if (rbSettings == null) {
        break missingId;
      }

      id = R.id.rb_shadow;
      RadioButton rbShadow = ViewBindings.findChildViewById(rootView, id);
      if (rbShadow == null) {
        break missingId;
      }

      id = R.id.rb_stoke;
      RadioButton rbStoke = ViewBindings.findChildViewById(rootView, id);
      if (rbStoke == null) {
        break missingId;
      }

      id = R.id.rg_settings;
      RadioGroup rgSettings = ViewBindings.findChildViewById(rootView, id);
      if (rgSettings == null) {
        break missingId;
      }

      id = R.id.rg_title;
      LinearLayoutCompat rgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.rv_background;
      RecyclerView rvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.rv_colors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.rv_shadow;
      RecyclerView rvShadow = ViewBindings.findChildViewById(rootView, id);
      if (rvShadow == null) {
        break missingId;
      }

      id = R.id.rv_stoke;
      RecyclerView rvStoke = ViewBindings.findChildViewById(rootView, id);
      if (rvStoke == null) {
        break missingId;
      }

      id = R.id.soft_place_holder;
      Space softPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (softPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tv_font_size_name;
      AppCompatTextView tvFontSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeName == null) {
        break missingId;
      }

      id = R.id.tv_font_size_title;
      AppCompatTextView tvFontSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is passed as the root and, through the
      // earlier cast, also as container.
      return new PwFragmentTextWatermarkSettingsBinding((LinearLayout) rootView, btnConfirm, btnX,
          cbBold, cbFull, cbItalic, cbUnderline, container, etText, isbBackgroundAlpha,
          isbColorAlpha, isbFontSize, isbShadowAlpha, isbStokeAlpha, ivA, ivAPlus, llBackground,
          llColor, llFont, llShadow, llStoke, rbBackground, rbColor, rbFont, rbKeyboard, rbSettings,
          rbShadow, rbStoke, rgSettings, rgTitle, rvBackground, rvColors, rvShadow, rvStoke,
          softPlaceHolder, tvFontSizeName, tvFontSizeTitle);
    }
    // Turns the failing numeric id into its full resource name, so the message names the view. For
    // example, if every view up to cb_underline is found but et_text is absent, id holds
    // R.id.et_text and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning null, which
    // keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
