/*
 * Binding for the layout_home_bottom_holder layout, whose only view is a Space root. There are no
 * children to look up, so bind just checks and casts the root.
 */
package com.telvora.eggplant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvora.eggplant.R;

public final class LayoutHomeBottomHolderBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private LayoutHomeBottomHolderBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_bottom_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomHolderBinding bind(@NonNull View rootView) {
    // A null passed despite @NonNull fails here with the message rootView rather than at some
    // later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a Space.
    return new LayoutHomeBottomHolderBinding((Space) rootView);
  }
}
