/*
 * Gives typed access to the views of the p_layout_common_title layout: a status bar spacer, a back
 * image, a title text and a right-hand text button. inflate loads the layout unattached, adds it
 * to parent when asked, and passes its root to bind. bind searches rootView's descendants for each
 * id, so it works on any LinearLayoutCompat that contains the title views, not only on the
 * layout's root. It resolves the four ids in order and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.ho.prfilelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ho.prfilelib.R;

/**
 * The common title bar's views. CommonTitleView binds itself, so bind may get the CommonTitleView
 * (a LinearLayoutCompat) holding the inflated layout rather than the layout's own root.
 */
public final class PLayoutCommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnRight;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewStatusBarHolder;

  private PLayoutCommonTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnRight, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewStatusBarHolder) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewStatusBarHolder = viewStatusBarHolder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PLayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PLayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; with true the inflater would return
    // parent.
    View root = inflater.inflate(R.layout.p_layout_common_title, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PLayoutCommonTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The four lookups run in this order, and the first null decides which id the error names.
      id = R.id.btn_right;
      AppCompatTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar_holder;
      // Typed only as View, so any kind of view with this id passes.
      View viewStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarHolder == null) {
        break missingId;
      }

      // rootView is cast only after all four lookups succeed, so a root of the wrong type throws
      // ClassCastException, not the missing-id error.
      return new PLayoutCommonTitleBinding((LinearLayoutCompat) rootView, btnRight, ivBack, tvTitle,
          viewStatusBarHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
