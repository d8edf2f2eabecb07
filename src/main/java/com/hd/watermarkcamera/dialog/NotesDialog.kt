/*
 * A dialog for entering a short note: it loads the given notes into a text field, caps their
 * length, keeps a live "length/limit" counter and, on confirm, passes the trimmed text to
 * onNotesSet and closes. Cancel closes without the callback. If onNotesSet is unset, confirming
 * still closes but the text goes nowhere.
 */
package com.hd.watermarkcamera.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.widget.doAfterTextChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.databinding.WmcDialogNotesBinding
import com.hd.watermarkcamera.utils.UI
import com.ho.baselib.presentation.ext.onClick
import com.ho.baselib.presentation.ext.showKeyboard
import com.ho.baselib.presentation.ext.toast
import com.ho.profilelib.presentation.dialog.BaseDialog
import kotlin.math.max

class NotesDialog(private val notes: String = "") : BaseDialog(R.layout.wmc_dialog_notes) {
    private val binding by viewBinding<WmcDialogNotesBinding>(R.id.note_container)
    var onNotesSet: ((String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The limit is never shorter than the notes passed in
        val maxLength = max(notes.length, MAX_LENGTH)
        binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        // Registered before setText, so the counter already reflects the initial notes, e.g. "abc"
        // shows "3/35".
        binding.editText.doAfterTextChanged {
            val length = it?.length ?: 0
            binding.tvSize.text = "$length/${maxLength}"
        }
        binding.editText.setText(notes)
        // Puts the cursor after the existing text.
        binding.editText.setSelection(notes.length)

        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }

        binding.btnConfirm.onClick {
            val note = binding.editText.text.toString().trim()
            // Whitespace-only input trims to empty, so the dialog shows a toast and stays open.
            if (note.isEmpty()) {
                requireContext().toast(R.string.wmc_input_custom_notes)
            } else {
                onNotesSet?.invoke(note)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            UI.hideSystemUI(it, binding.root)
            // Runs on every resume, so the keyboard returns whenever the dialog comes back to the
            // front.
            binding.editText.postDelayed({ binding.editText.showKeyboard() }, 80)
        }
    }

    companion object {
        /**
         * Notes longer than this raise the limit to their own length, e.g. 50 characters gives
         * "50/50".
         */
        private const val MAX_LENGTH = 35
    }
}
