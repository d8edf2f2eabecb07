/*
 * Binds the layout wmc_dialog_date_picker to typed fields: a LinearLayoutCompat root, two
 * AppCompatButtons and a DatePicker. The inflate overloads create the tree and delegate to bind.
 * bind finds each child by id, casts it and passes the results to the private constructor.
 * dateContainer is the root itself rather than a child, so only three ids can ever be reported
 * missing.
 */
package com.hd.watermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.watermarkcamera.R;

public final class WmcDialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Refers to the same LinearLayoutCompat as rootView; getRoot() and dateContainer return one
   * object.
   */
  @NonNull
  public final LinearLayoutCompat dateContainer;

  @NonNull
  public final DatePicker datePicker;

  private WmcDialogDatePickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull LinearLayoutCompat dateContainer, @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dateContainer = dateContainer;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root layout_ attributes produce no layout params, and the view
   * stays detached.
   */
  @NonNull
  public static WmcDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here rather than by the inflater, and only when attachToParent is true;
   * that case needs a non-null parent.
   */
  @NonNull
  public static WmcDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wmc_dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmcDialogDatePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is btn_cancel, btn_confirm, then date_picker; the first one absent from the
    // root's descendants is the one reported.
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

      // Cast from the root, not searched for, so it adds no failure case and leaves id unchanged.
      // The root must be a LinearLayoutCompat.
      LinearLayoutCompat dateContainer = (LinearLayoutCompat) rootView;

      id = R.id.date_picker;
      DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The same root object fills both rootView and dateContainer.
      return new WmcDialogDatePickerBinding((LinearLayoutCompat) rootView, btnCancel, btnConfirm,
          dateContainer, datePicker);
    }
    // With date_picker absent, id equals R.id.date_picker, and the exception message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
