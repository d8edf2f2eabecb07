/*
 * Asks the user to accept the privacy terms. CommonUtil turns the agreement text into spannable
 * content; confirm dismisses the dialog and then calls onConfirm. Refusing takes two taps and
 * closes the host activity. Since getCancelable is false, the back key and outside touches do
 * nothing.
 */
package com.ho.profilelib.presentation.dialog

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ho.baselib.presentation.ext.onClick
import com.ho.baselib.presentation.ext.toast
import com.ho.prfilelib.R
import com.ho.prfilelib.databinding.PDialogPrivacyBinding
import com.ho.profilelib.utils.CommonUtil

class PrivacyDialog : BaseDialog(R.layout.p_dialog_privacy) {

    private val binding: PDialogPrivacyBinding by viewBinding(R.id.container)

    override fun getCancelable(): Boolean {
        return false
    }

    /**
     * Not restored if the system recreates the dialog, which BaseDialog then closes.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            CommonUtil.setupPrivacySpannable(
                requireContext(),
                contentText,
                getString(R.string.agreement_tip)
            )
            btnNotAllowed.onClick {
                clickAgainExit()
            }
            btnConfirm.onClick {
                dismissAllowingStateLoss()
                onConfirm?.invoke()
            }
        }
    }

    /**
     * Time in milliseconds of the last refusal tap that showed the toast. Starting at 0 makes the
     * first tap always toast.
     */
    private var exitTime = 0L

    // A second tap within two seconds closes the host activity
    private fun clickAgainExit() {
        // For example, taps at t and t+1500 ms close the activity, while taps 2500 ms apart each
        // show the toast and restart the window.
        if (System.currentTimeMillis() - exitTime > 2000L) {
            requireContext().toast(R.string.p_click_again_exit)
            exitTime = System.currentTimeMillis()
        } else {
            // The dialog is dismissed before the activity finishes, so both go away on the second
            // tap.
            dismissAllowingStateLoss()
            requireActivity().finish()
        }
    }

}
