/*
 * Binds the layout wmc_dialog_time_picker to typed fields: a LinearLayoutCompat root, two
 * AppCompatButtons and a TimePicker. The inflate overloads build the tree and pass it to bind.
 * bind finds the three children by id and constructs the binding through the private constructor.
 * timepickerContainer is the root itself rather than a looked-up child, so only three ids can be
 * reported missing.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.watermarkcamera.R;

public final class WmcDialogTimePickerBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayoutCompat, and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TimePicker timePicker;

  /**
   * The same object as rootView; both names reach one view.
   */
  @NonNull
  public final LinearLayoutCompat timepickerContainer;

  private WmcDialogTimePickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull TimePicker timePicker, @NonNull LinearLayoutCompat timepickerContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.timePicker = timePicker;
    this.timepickerContainer = timepickerContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved into layout params, and nothing
   * is attached.
   */
  @NonNull
  public static WmcDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach. The root is added to parent only when attachToParent is true,
   * which then needs parent to be non-null.
   */
  @NonNull
  public static WmcDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wmc_dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcDialogTimePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Looks up btn_cancel, btn_confirm and time_picker in that order, so a later view is never
    // searched once an earlier one is absent.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Cast from the root after all lookups succeed; a root that is not a LinearLayoutCompat
      // throws here.
      LinearLayoutCompat timepickerContainer = (LinearLayoutCompat) rootView;

      // Reached only with all three children found; the root fills both rootView and
      // timepickerContainer.
      return new WmcDialogTimePickerBinding((LinearLayoutCompat) rootView, btnCancel, btnConfirm,
          timePicker, timepickerContainer);
    }
    // If time_picker is missing, id is R.id.time_picker, and the message ends with a name of the
    // form package:id/time_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
