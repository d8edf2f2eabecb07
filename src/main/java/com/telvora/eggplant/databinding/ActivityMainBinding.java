/*
 * Holds typed references to the pager, the camera button and the two tab views of the main layout.
 * inflate creates the layout and hands it to bind. bind looks up each required child by ID and
 * builds the binding only when all four exist; otherwise it throws, naming the first missing ID.
 * getRoot returns the root as a LinearLayoutCompat.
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
import androidx.viewpager2.widget.ViewPager2;

import com.telvora.eggplant.R;

/**
 * Binding for activity_main: the pager and the bottom bar's two tabs and camera button.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCamera;

  @NonNull
  public final AppCompatTextView tabHome;

  @NonNull
  public final AppCompatTextView tabWorks;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCamera, @NonNull AppCompatTextView tabHome,
      @NonNull AppCompatTextView tabWorks, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.tabHome = tabHome;
    this.tabWorks = tabWorks;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
    // view is added by hand below. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, with btn_camera present and tab_home missing, the exception
    // names tab_home.
    missingId: {
      id = R.id.btn_camera;
      AppCompatTextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.tab_home;
      AppCompatTextView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_works;
      AppCompatTextView tabWorks = ViewBindings.findChildViewById(rootView, id);
      if (tabWorks == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, btnCamera, tabHome, tabWorks,
          viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
