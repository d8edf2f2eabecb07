/*
 * Shows a popup of ratio buttons centered above an anchor view. showInTop builds a new
 * PopupWindow, wires each button to dismiss it and report a width–height pair or a clear request,
 * then measures the layout to place it.
 */
package com.ho.pictureresize.presentation.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.ho.baselib.presentation.ext.onClick
import com.ho.pictureresize.databinding.PrLayoutRatioBinding

class RatioDialog {
    private var mPopWindow: PopupWindow? = null

    /**
     * 选择比例
     */
    fun showInTop(
        context: Context,
        v: View,
        clearRatio: () -> Unit,
        onRatioChanged: (w: Int, h: Int) -> Unit
    ) {
        // Each call replaces any earlier window reference, so the handlers dismiss only this
        // window.
        mPopWindow = PopupWindow(context)

        val binding = PrLayoutRatioBinding.inflate(LayoutInflater.from(context), null, false)

        binding.btnOrigin.onClick {
            mPopWindow?.dismiss()
            clearRatio.invoke()
        }

        binding.btn916.onClick {
            mPopWindow?.dismiss()
            onRatioChanged.invoke(9, 16)
        }

        binding.btn169.onClick {
            // This button reports the ratio before dismissing; the others dismiss first.
            onRatioChanged.invoke(16, 9)
            mPopWindow?.dismiss()
        }

        binding.btn34.onClick {
            mPopWindow?.dismiss()
            onRatioChanged.invoke(3, 4)
        }

        binding.btn43.onClick {
            mPopWindow?.dismiss()
            onRatioChanged.invoke(4, 3)
        }

        binding.btn11.onClick {
            mPopWindow?.dismiss()
            onRatioChanged.invoke(1, 1)
        }

        mPopWindow?.run {
            this.setBackgroundDrawable(ColorDrawable(0))
            this.contentView = binding.root
            this.isOutsideTouchable = true

            // The layout is measured unconstrained before showing, to get the natural size used
            // for placement.
            binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val pw = binding.root.measuredWidth
            val ph = binding.root.measuredHeight

            val location = IntArray(2)
            // Example: an anchor at x=100 with width 200 and a popup width of 120 gives x=140; y
            // is the anchor top minus the popup height, so the popup sits right above the anchor.
            v.getLocationOnScreen(location)
            // 水平居中显示在当前view的上方
            this.showAtLocation(
                v,
                Gravity.NO_GRAVITY,
                location[0] + v.width / 2 - pw / 2,
                location[1] - ph
            )
        }
    }


}
