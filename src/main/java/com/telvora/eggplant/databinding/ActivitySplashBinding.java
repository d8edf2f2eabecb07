/*
 * Wraps the splash layout, whose root view itself is the text view. bind only checks for null and
 * casts, since there are no children to look up.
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

/**
 * Binding for activity_splash, whose root is a single text view; it exposes no child views.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ActivitySplashBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps this as the inflated view itself, and a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The explicit null check gives a clear exception, because no child lookup would otherwise
    // touch the view first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatTextView, or this cast throws.
    return new ActivitySplashBinding((AppCompatTextView) rootView);
  }
}
