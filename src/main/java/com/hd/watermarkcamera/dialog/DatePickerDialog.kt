/*
 * Shows a date picker dialog that reports the chosen date through onDateSelected when Confirm is
 * pressed, then dismisses. Cancel dismisses without calling it. System UI is hidden again on each
 * resume while the dialog has a window.
 */
package com.hd.watermarkcamera.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.databinding.WmcDialogDatePickerBinding
import com.hd.watermarkcamera.utils.UI
import com.ho.baselib.presentation.ext.onClick
import com.ho.profilelib.presentation.dialog.BaseDialog

class DatePickerDialog :
    BaseDialog(R.layout.wmc_dialog_date_picker) {
    private val binding by viewBinding<WmcDialogDatePickerBinding>(R.id.date_container)
    var onDateSelected: ((year: Int, month: Int, day: Int) -> Unit)? = null
    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            UI.hideSystemUI(it, binding.root)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops the picker's child views from taking focus.
        binding.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.onClick {
            // month comes from DatePicker's zero-based month, so March arrives as 2; callers must
            // add 1 if they need 1–12.
            onDateSelected?.invoke(
                binding.datePicker.year,
                binding.datePicker.month,
                binding.datePicker.dayOfMonth,
            )
            dismissAllowingStateLoss()
        }
    }
}
