/*
 * Binds the pr_layout_ratio layout, whose root is a CardView, to six typed text-view fields. The
 * inflate overloads create the tree and pass the root to bind. bind looks up btn_1_1, btn_16_9,
 * btn_3_4, btn_4_3, btn_9_16 and btn_origin in that order. It throws on the first id it cannot
 * find, so any instance it returns holds all six views.
 */
package com.ho.pictureresize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ho.pictureresize.R;

public final class PrLayoutRatioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btn11;

  @NonNull
  public final AppCompatTextView btn169;

  @NonNull
  public final AppCompatTextView btn34;

  @NonNull
  public final AppCompatTextView btn43;

  @NonNull
  public final AppCompatTextView btn916;

  @NonNull
  public final AppCompatTextView btnOrigin;

  private PrLayoutRatioBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btn11,
      @NonNull AppCompatTextView btn169, @NonNull AppCompatTextView btn34,
      @NonNull AppCompatTextView btn43, @NonNull AppCompatTextView btn916,
      @NonNull AppCompatTextView btnOrigin) {
    this.rootView = rootView;
    this.btn11 = btn11;
    this.btn169 = btn169;
    this.btn34 = btn34;
    this.btn43 = btn43;
    this.btn916 = btn916;
    this.btnOrigin = btnOrigin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrLayoutRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller is responsible for adding getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrLayoutRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps the layout root as the returned View for
    // bind. When attachToParent is true, parent must not be null, since it receives addView.
    View root = inflater.inflate(R.layout.pr_layout_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrLayoutRatioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break out of the block leaves it holding the id of
    // the missing view. Example: if btn_3_4 is absent, id ends as R.id.btn_3_4 and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.btn_1_1;
      AppCompatTextView btn11 = ViewBindings.findChildViewById(rootView, id);
      if (btn11 == null) {
        break missingId;
      }

      id = R.id.btn_16_9;
      AppCompatTextView btn169 = ViewBindings.findChildViewById(rootView, id);
      if (btn169 == null) {
        break missingId;
      }

      id = R.id.btn_3_4;
      AppCompatTextView btn34 = ViewBindings.findChildViewById(rootView, id);
      if (btn34 == null) {
        break missingId;
      }

      id = R.id.btn_4_3;
      AppCompatTextView btn43 = ViewBindings.findChildViewById(rootView, id);
      if (btn43 == null) {
        break missingId;
      }

      id = R.id.btn_9_16;
      AppCompatTextView btn916 = ViewBindings.findChildViewById(rootView, id);
      if (btn916 == null) {
        break missingId;
      }

      id = R.id.btn_origin;
      AppCompatTextView btnOrigin = ViewBindings.findChildViewById(rootView, id);
      if (btnOrigin == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the bound root to be a
      // CardView, or a ClassCastException is thrown.
      return new PrLayoutRatioBinding((CardView) rootView, btn11, btn169, btn34, btn43, btn916,
          btnOrigin);
    }
    // Turns the missing numeric id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
