/*
 * Places a BaseDialog at the bottom of the screen at full screen width, keeping BaseDialog's other
 * window settings.
 */
package com.ho.profilelib.presentation.dialog

import android.view.Gravity

abstract class BottomMenu(private val layoutId: Int) : BaseDialog(layoutId) {
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getScaleWidth(): Float {
        return 1f
    }
}
