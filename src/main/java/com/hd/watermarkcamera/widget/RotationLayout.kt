package com.hd.watermarkcamera.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the watermark layer over the camera preview and turns it with the device, so the watermark
 * stays upright on screen and in the saved picture. Turned sideways, the children are laid out in
 * a frame with width and height swapped, then turned about its centre into this view's bounds.
 */
class RotationLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var mAngle = 0

    /**
     * Turns the content counterclockwise by [angle] degrees: 0, 90, 180 or 270.
     */
    fun setAngle(angle: Int) {
        mAngle = angle
        requestLayout()
    }

    private fun isSideways() = mAngle % 180 != 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!isSideways()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        val frameWidth = if (isSideways()) height else width
        val frameHeight = if (isSideways()) width else height
        super.onLayout(changed, left, top, left + frameWidth, top + frameHeight)
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                // Each child turns about the frame's centre, which is then moved onto this view's
                // centre.
                pivotX = frameWidth / 2f - this.left
                pivotY = frameHeight / 2f - this.top
                rotation = -mAngle.toFloat()
                translationX = (width - frameWidth) / 2f
                translationY = (height - frameHeight) / 2f
            }
        }
    }
}
