/*
 * Holds typed references to the views of the fragment_works layout, which is rooted in a
 * LinearLayoutCompat. inflate builds the layout and passes its root to bind. bind finds the four
 * required children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.telvora.eggplant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvora.eggplant.R;

public final class FragmentWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnConsumer;

  @NonNull
  public final AppCompatImageView ivText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleView;

  private FragmentWorksBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnConsumer, @NonNull AppCompatImageView ivText,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.btnConsumer = btnConsumer;
    this.ivText = ivText;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only supplies layout params. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the next id before its lookup, so a break leaves id set to the missing
    // view. The order btn_consumer, iv_text, recycler_view, title_view decides which one is
    // reported when several are absent.
    missingId: {
      id = R.id.btn_consumer;
      AppCompatImageButton btnConsumer = ViewBindings.findChildViewById(rootView, id);
      if (btnConsumer == null) {
        break missingId;
      }

      id = R.id.iv_text;
      AppCompatImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentWorksBinding((LinearLayoutCompat) rootView, btnConsumer, ivText,
          recyclerView, titleView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
