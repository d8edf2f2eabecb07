/*
 * Base DialogFragment that inflates a given layout and sets up its window each time it starts: a
 * transparent background, plus gravity, dim, width, height and cancel behaviour taken from
 * overridable getters. Subclasses change the look by overriding those getters rather than touching
 * the window. The getters are read in onStart, once the Dialog exists. A dismiss listener is told
 * whenever the dialog closes. show(FragmentManager) adds the dialog under a random tag.
 */
package com.ho.profilelib.presentation.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.ho.prfilelib.R

import java.util.UUID

abstract class BaseDialog(private val layoutId: Int) : DialogFragment() {
    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Notified from onDismiss, whatever closed the dialog.
     */
    private var dismissListener: DismissListener? = null

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    /**
     * When true, touches outside the window reach the views behind it and dimming is removed, as
     * set in onViewCreated.
     */
    open val outSideTouchable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_dialog)
        // Rebuilt by the system after its activity was recreated, a dialog has lost the data and
        // callbacks its host gave it, so it closes; the host shows a new one where it needs one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onStart() {
        super.onStart()
        // A null dialog, as when the fragment is not shown as a dialog, skips all window setup.
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(getCanceledOnTouchOutside())
        dialog.setCancelable(getCancelable())
        // Swallow the back key when the dialog must not be cancelled
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && getCancelable().not() }
        val win = dialog.window
        if (win != null) {
            win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = win.attributes
            params.gravity = getGravity()
            params.dimAmount = getDimAmount()
            // The width defaults to getScaleWidth() times the screen width, e.g. 0.8 × 1080 px =
            // 864 px, and the height wraps its content.
            params.width = getWindowWidth()
            params.height = getWindowHeight()
            win.attributes = params
            if (getDimAmount() <= 0.1f) {
                // Almost no dimming requested: turn dimming off completely
                win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (outSideTouchable) {
            // Posted so the flags are set once the view is attached. FLAG_NOT_TOUCH_MODAL lets
            // events outside the window pass to the activity behind it.
            this.view?.post {
                dialog?.window?.apply {
                    setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    )
                    // Dimming is cleared because the screen behind stays usable.
                    clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    this@BaseDialog.view?.invalidate()
                }
            }
        }
    }

    open fun getDialogAnim() = -1

    open fun getScaleWidth(): Float {
        return 0.8f
    }

    open fun getDimAmount(): Float {
        return 0.7f
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    open fun getWindowWidth(): Int {
        val dm = DisplayMetrics()
        // With no activity the metrics stay at zero, so the width comes out as 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        return (getScaleWidth() * dm.widthPixels).toInt()
    }

    open fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getCanceledOnTouchOutside(): Boolean {
        return true
    }

    open fun getCancelable(): Boolean {
        return true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    fun show(fragmentManager: FragmentManager) {
        // A fresh random tag on each call means no two shows share a tag, so the dialog cannot be
        // looked up by tag afterwards.
        show(fragmentManager, UUID.randomUUID().toString())
    }
}
