/*
 * Shows a success popup for a saved work, with a close icon, a caller-defined action, sharing and
 * a way back home. Every button except the close icon first reports its click through Sensors,
 * using the work's name as both the content id and the content name, and then runs its own
 * follow-up.
 */
package com.ho.profilelib.presentation.dialog

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ho.baselib.presentation.ext.onClick
import com.ho.prfilelib.R
import com.ho.prfilelib.databinding.PDialogSuccessBinding
import com.ho.profilelib.data.room.Works
import com.ho.profilelib.data.sensors.Sensors
import com.ho.profilelib.utils.ShareUtils

/**
 * The dialog keeps the work, button text and callback in fields rather than in its arguments
 * bundle; the defaults only let the system rebuild it, and BaseDialog then closes it.
 */
class SuccessDialog(
    private val works: Works = Works(name = "", create_time = 0),
    private val positiveButtonText: String = "",
    private val positiveButtonCallBack: () -> Unit = {}
) :
    BaseDialog(R.layout.p_dialog_success) {

    // Reports the dialog as not cancelable, so the close icon and the action buttons are the
    // intended ways out.
    override fun getCancelable(): Boolean {
        return false
    }

    // Bound to the success_container view of the inflated layout, so it is only usable from
    // onViewCreated onward.
    private val binding by viewBinding<PDialogSuccessBinding>(R.id.success_container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnX.onClick {
            dismissAllowingStateLoss()
        }
        binding.btnRight.text = positiveButtonText
        binding.btnRight.onClick {
            Sensors.trackClick(
                btnName = binding.btnRight.text.toString(),
                pageName = "保存成功弹窗",
                contentId = works.name,
                contentName = works.name,
                trackPageId = this@SuccessDialog::class.java.name
            )
            // The dialog is dismissed before the caller's callback runs; the default callback does
            // nothing.
            dismissAllowingStateLoss()
            positiveButtonCallBack.invoke()
        }
        binding.btnShare.onClick {
            Sensors.trackClick(
                btnName = binding.btnShare.text.toString(),
                pageName = "保存成功弹窗",
                contentId = works.name,
                contentName = works.name,
                trackPageId = this@SuccessDialog::class.java.name
            )
            // With no path the click is only tracked, and this button never closes the dialog.
            works.path?.let {
                ShareUtils.share(requireContext(), it)
            }
        }
        binding.tvBackHome.onClick {
            Sensors.trackClick(
                btnName = binding.tvBackHome.text.toString(),
                pageName = "保存成功弹窗",
                contentId = works.name,
                contentName = works.name,
                trackPageId = this@SuccessDialog::class.java.name
            )
            dismissAllowingStateLoss()
            // Closing the dialog is followed by finishing the host activity as well.
            requireActivity().finish()
        }
    }
}
