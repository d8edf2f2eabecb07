/*
 * A dialog that shows a rating bar preset to the given value and, on confirm, passes the bar's
 * current rating to onRatingSet before closing. Cancel closes without calling back. System UI is
 * hidden each time the dialog resumes.
 */
package com.hd.watermarkcamera.dialog

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.databinding.WmcDialogRatingbarBinding
import com.hd.watermarkcamera.utils.UI
import com.ho.baselib.presentation.ext.onClick
import com.ho.profilelib.presentation.dialog.BaseDialog

class RatingBarDialog(private val rating: Float = 0f) : BaseDialog(R.layout.wmc_dialog_ratingbar) {
    private val binding by viewBinding<WmcDialogRatingbarBinding>(R.id.ratingbar_container)

    var onRatingSet: ((Float) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ratingBar.rating = rating

        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }

        binding.btnConfirm.onClick {
            // The rating is reported even when the user left it at its initial value.
            onRatingSet?.invoke(binding.ratingBar.rating)
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The window is null until the dialog exists, and the let block is then skipped.
        dialog?.window?.let {
            UI.hideSystemUI(it, binding.root)
        }
    }
}
