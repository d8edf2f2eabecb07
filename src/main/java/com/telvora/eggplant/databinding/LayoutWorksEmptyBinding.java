/*
 * Binding for the layout_works_empty layout: a LinearLayoutCompat root holding one required text
 * view, btnWatermarkCamera. inflate creates the root, and bind finds that view by id or throws a
 * NullPointerException naming it.
 */
package com.telvora.eggplant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvora.eggplant.R;

public final class LayoutWorksEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnWatermarkCamera;

  private LayoutWorksEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnWatermarkCamera) {
    this.rootView = rootView;
    this.btnWatermarkCamera = btnWatermarkCamera;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added afterwards when attachToParent
    // is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_works_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a break here can only mean btn_watermark_camera was not found
    // below rootView.
    missingId: {
      id = R.id.btn_watermark_camera;
      AppCompatTextView btnWatermarkCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnWatermarkCamera == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new LayoutWorksEmptyBinding((LinearLayoutCompat) rootView, btnWatermarkCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
