/*
 * A dialog with a 24-hour time picker: confirm passes the chosen hour and minute to onTimeSelected
 * and closes, while cancel only closes. No starting time is passed in, so the picker opens at its
 * widget default. System UI is hidden again on each resume.
 */
package com.hd.watermarkcamera.dialog

import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.databinding.WmcDialogTimePickerBinding
import com.hd.watermarkcamera.utils.UI
import com.ho.baselib.presentation.ext.onClick
import com.ho.profilelib.presentation.dialog.BaseDialog

class TimePickerDialog : BaseDialog(R.layout.wmc_dialog_time_picker) {
    private val binding by viewBinding<WmcDialogTimePickerBinding>(R.id.timepicker_container)
    var onTimeSelected: ((hour: Int, minute: Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timePicker.setIs24HourView(true)
        // Keeps the picker's child views from taking focus.
        binding.timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS)

        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }

        binding.btnConfirm.onClick {
            // hour comes in the range 0 to 23 and minute in 0 to 59.
            this.onTimeSelected?.invoke(binding.timePicker.hour, binding.timePicker.minute)
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            UI.hideSystemUI(it, binding.root)
        }
    }
}
