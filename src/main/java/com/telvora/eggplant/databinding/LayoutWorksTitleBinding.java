/*
 * Binding for the layout_works_title layout, whose root is the AppCompatTextView itself, exposed
 * both as the root and as tvTitle.
 */
package com.telvora.eggplant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telvora.eggplant.R;

public final class LayoutWorksTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutWorksTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params. Attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_works_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root fails at once with the message rootView.
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because tvTitle is the root cast to AppCompatTextView. A root of any
    // other type throws ClassCastException.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView;

    return new LayoutWorksTitleBinding((AppCompatTextView) rootView, tvTitle);
  }
}
