/*
 * Draws a vertical zoom track and lets the user drag a ring along it to pick a zoom level from 1
 * up to the maximum. Big dots mark whole steps, with the maximum at the top and 1 at the bottom,
 * and four small dots sit between each pair. The ring's centre, mCircleY, is the only state a drag
 * changes, and setScale and getScale convert between it and a scale with the same linear formula.
 * init sets the maximum and rebuilds the height, after which the view lays itself out again at a
 * fixed size.
 */
package com.hd.watermarkcamera.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class CameraScaleView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : View(context, attr, defStyle) {

    private val mBigRadius = 9f
    private val mSmallRadius = 4f
    private val mDistance = 9f
    private val mSmallNum = 4
    private val mGrayColor by lazy { Color.parseColor("#99FFFFFF") }
    private val mWidth by lazy { 120 }
    private val mCircleWidth = mWidth - 15
    private var mHeight = 0

    private var mMaxScale = 5

    private var lastY = 0f

    private var mCircleY = 0f

    var onScaleChangeFromUser: ((Float) -> Unit)? = null

    // Distance between the centers of two adjacent big dots
    private fun getStep(): Float {
        // With the current radii and gaps this is 18 + 32 + 45 = 95 pixels.
        return mBigRadius * 2 + mSmallRadius * 2 * mSmallNum + mDistance * (mSmallNum + 1)
    }


    init {
        reset(5f)
    }

    private fun reset(currentScale: Float) {
        // Leaves 100 pixels of margin at each end; for a maxScale of 5 the height is 100 + 18 +
        // 95*4 + 100 = 598.
        mHeight = (100 + mBigRadius * 2 + getStep() * (mMaxScale - 1) + 100).toInt()
        setScale(currentScale, false)
        requestLayout()
    }

    fun init(maxScale: Float, currentScale: Float) {
        // The fraction is dropped, so a maxScale of 4.7 gives four big dots.
        mMaxScale = maxScale.toInt()
        reset(currentScale)
    }


    private val mPaint by lazy {
        Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = 30f
        }
    }

    private val mSmallPaint by lazy {
        Paint().apply {
            color = mGrayColor
            isAntiAlias = true
        }
    }

    private val mCirclePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.BLUE
            style = Paint.Style.FILL
            strokeWidth = 9f
        }
    }

    private fun isInCircle(ey: Float): Boolean {
        // Only the vertical position is tested, against the ring's 105-pixel diameter.
        if (ey >= mCircleY - mCircleWidth / 2f && ey <= mCircleY + mCircleWidth / 2f) return true
        return false
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var cy = 100f
        for (index in mMaxScale downTo 1) {
            if (index != mMaxScale) cy += mDistance
            cy += mBigRadius
            canvas.drawCircle(mWidth / 2f, cy, mBigRadius, mPaint)
            if (index == 1) break
            cy += mBigRadius
            for (i in 1..mSmallNum) {
                cy += mDistance + mSmallRadius
                canvas.drawCircle(mWidth / 2f, cy, mSmallRadius, mSmallPaint)
                cy += mSmallRadius
            }
        }

        mCirclePaint.style = Paint.Style.STROKE
        mCirclePaint.setColor(Color.WHITE)
        canvas.drawCircle(mWidth / 2f, mCircleY, mCircleWidth / 2f, mCirclePaint)

        mCirclePaint.style = Paint.Style.FILL
        mCirclePaint.setColor(mGrayColor)
        canvas.drawCircle(mWidth / 2f, mCircleY, (mCircleWidth - 9) / 2f, mCirclePaint)

        canvas.drawText("${mMaxScale}.0x", mWidth / 2f, 30f, mPaint)
        canvas.drawText("1.0x", mWidth / 2f, mHeight.toFloat(), mPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false for a touch outside the ring declines the gesture, so its later
                // moves are not delivered here.
                if (isInCircle(event.y))  lastY = event.y else return false
            }

            MotionEvent.ACTION_MOVE -> {
                mCircleY += (event.y - lastY)
                lastY = event.y
                if (mCircleY < 100f + mBigRadius) mCircleY = 100f + mBigRadius
                // Keeps the ring between the centres of the top and bottom big dots, so getScale
                // stays within 1 to mMaxScale.
                if (mCircleY > mHeight - 100f - mBigRadius) mCircleY = mHeight - 100f - mBigRadius
                onScaleChangeFromUser?.invoke(getScale())
                invalidate()
            }
        }
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Parent constraints are ignored, and the size is always 120 by mHeight.
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
        )
    }

    fun setScale(scale: Float, requestInvalidate: Boolean = true) {
        // Inverse of getScale: with a height of 598, a scale of 5 puts the centre at 109 (the top
        // dot) and a scale of 1 puts it at 489 (the bottom dot).
        mCircleY = mHeight - 100f - mBigRadius - (scale - 1) * getStep()
        if (requestInvalidate) invalidate()
    }

    fun getScale(): Float {
        return (mHeight - 100f - mBigRadius - mCircleY) / getStep() + 1
    }


}
