/*
 * Turns raw touches on a view into camera actions (tap, double tap, long press, horizontal fling
 * and pinch zoom) and forwards them to an optional CustomTouchListener. onTouch passes every event
 * to the scale detector first. The gesture detector gets events only while one finger is down and
 * no pinch is running. The isTouchable flag is shared across calls and holds that block from the
 * first multi-finger event until the gesture ends. While no listener is set, each callback is
 * dropped.
 */
package com.hd.watermarkcamera.camera

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration

class CameraViewTouchListener(context: Context) : View.OnTouchListener {

    private var mCustomTouchListener: CustomTouchListener? = null

    /**
     * Stays 0 until the first onTouch fills it from the system; the fling check compares
     * horizontal pixel travel against it.
     */
    private var touchSlop: Int = 0

    private var isTouchable: Boolean = true

    var onScaleGestureListener: ScaleGestureDetector.OnScaleGestureListener =
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // scaleFactor is relative to the previous scale event, so 1.05 means a slight
                // spread and zoom receives a change, not an absolute level.
                mCustomTouchListener?.zoom(detector.scaleFactor)
                return true
            }
        }

    var onGestureListener: GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                e.apply { mCustomTouchListener?.longClick(x, y) }
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // A missing down event falls back to e2, giving a distance of 0, so no fling is
                // reported.
                val xDistance = Math.abs(e2.x - (e1?.x ?: e2.x))
                if (xDistance > touchSlop) {
                    // Negative velocityX means a right-to-left swipe, so left is true for it.
                    mCustomTouchListener?.onHorizontalFling(velocityX < 0)
                }
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                e.apply { mCustomTouchListener?.click(x, y) }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                e.apply { mCustomTouchListener?.doubleClick(x, y) }
                return true
            }
        }


    /**
     * The detector captures the listener's value at construction, so reassigning onGestureListener
     * later has no effect on it.
     */
    private val gestureDetector: GestureDetector = GestureDetector(context, onGestureListener)

    private val scaleGestureDetector: ScaleGestureDetector =
        ScaleGestureDetector(context, onScaleGestureListener)

    fun setCustomTouchListener(customTouchListener: CustomTouchListener?) {
        mCustomTouchListener = customTouchListener
    }

    interface CustomTouchListener {
        fun click(x: Float, y: Float)
        fun doubleClick(x: Float, y: Float)
        fun longClick(x: Float, y: Float)
        fun zoom(delta: Float)
        fun onHorizontalFling(left: Boolean)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        if (touchSlop == 0) {
            touchSlop = ViewConfiguration.get(v.context).scaledTouchSlop
        }

        scaleGestureDetector.onTouchEvent(event)

        // After a second finger lands this stays false until ACTION_UP or ACTION_CANCEL, so no
        // tap, long press or fling follows a pinch. The detector still gets that second finger's
        // event, which cancels the long press it started with the first.
        if (isTouchable) {
            isTouchable = event.pointerCount == 1
            if (!isTouchable) gestureDetector.onTouchEvent(event)
        }

        if (!scaleGestureDetector.isInProgress && isTouchable) {
            gestureDetector.onTouchEvent(event)
        }

        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            isTouchable = true
        }

        // Consuming every event keeps the rest of the gesture, including ACTION_UP, coming to this
        // view.
        return true
    }

}
