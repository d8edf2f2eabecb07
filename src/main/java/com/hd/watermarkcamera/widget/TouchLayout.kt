package com.hd.watermarkcamera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The layer over the camera preview that takes the touch gestures (tap to focus, pinch to zoom)
 * through its touch listener. A second finger takes the gesture from the children, so a pinch that
 * starts on the watermark still reaches the listener.
 */
class TouchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return ev.pointerCount > 1 || super.onInterceptTouchEvent(ev)
    }
}
