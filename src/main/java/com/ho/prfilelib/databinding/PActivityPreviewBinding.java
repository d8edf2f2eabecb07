/*
 * The view binding for the p_activity_preview layout, holding its root ConstraintLayout and four
 * child views. inflate() builds the view tree and passes it to bind(). bind() looks up each child
 * by id and throws, naming the first id it cannot find.
 */
package com.ho.prfilelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.ho.prfilelib.R;

/**
 * The preview screen's views; the root is a ConstraintLayout.
 */
public final class PActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnX;

  @NonNull
  public final SubsamplingScaleImageView sivContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnShare, @NonNull AppCompatTextView btnX,
      @NonNull SubsamplingScaleImageView sivContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnX = btnX;
    this.sivContent = sivContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without being attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.p_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActivityPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labelled block: any failed lookup breaks out of it with id still holding the missing
    // view's id.
    missingId: {
      id = R.id.btn_share;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_x;
      AppCompatTextView btnX = ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.siv_content;
      SubsamplingScaleImageView sivContent = ViewBindings.findChildViewById(rootView, id);
      if (sivContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout.
      return new PActivityPreviewBinding((ConstraintLayout) rootView, btnShare, btnX, sivContent,
          tvTitle);
    }
    // Turns the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
