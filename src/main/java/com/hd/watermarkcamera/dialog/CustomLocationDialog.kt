/*
 * Shows a dialog for typing a custom location, prefilled from the constructor argument, with a
 * live character counter. Confirm trims the text and shows a toast prompt if the result is empty.
 * Otherwise it hands the text to onLocationSet and dismisses, while Cancel only dismisses. Callers
 * set onLocationSet before the user confirms; if it is null, confirming just closes the dialog.
 */
package com.hd.watermarkcamera.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.databinding.WmcDialogCustomLocationBinding
import com.hd.watermarkcamera.utils.UI
import com.ho.baselib.presentation.ext.onClick
import com.ho.baselib.presentation.ext.toast
import com.ho.profilelib.presentation.dialog.BaseDialog

class CustomLocationDialog(private val location: String = "") :
    BaseDialog(R.layout.wmc_dialog_custom_location) {
    private val binding by viewBinding<WmcDialogCustomLocationBinding>(R.id.location_container)
    var onLocationSet: ((String) -> Unit)? = null
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the system bars are hidden again whenever the dialog returns to
        // the foreground; it is skipped when there is no dialog window.
        dialog?.window?.let {
            UI.hideSystemUI(it, binding.root)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows the untrimmed length over MAX_LENGTH, so typing "Paris " gives "6/25";
                // null text counts as 0.
                binding.tvSize.text = "${s?.length ?: 0}/$MAX_LENGTH"
            }
        }
        // The watcher is attached before setText, so prefilling fires afterTextChanged and the
        // counter starts at the prefilled length, e.g. "0/25" for the default empty location.
        binding.editText.addTextChangedListener(textWatcher)
        binding.editText.setText(location)
        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.onClick {
            // Trimming makes whitespace-only input count as empty, and the callback receives the
            // text without surrounding spaces.
            val text = binding.editText.text.toString().trim()
            if (text.isEmpty()) {
                requireContext().toast(R.string.wmc_input_custom_location)
            } else {
                onLocationSet?.invoke(text)
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val MAX_LENGTH = 25
    }
}
