package com.hd.watermarkcamera.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The focus ring shown where the preview was tapped: white while focusing, green or red when the
 * camera reports the result, then hidden.
 */
class FocusImageView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attr, defStyle) {

    private val mSize = (64 * resources.displayMetrics.density).toInt()

    private val mPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }

    private val mHide = Runnable { visibility = GONE }

    init {
        visibility = GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(mSize, mSize)
    }

    /**
     * Centres the ring on ([x], [y]) of the parent.
     */
    fun startFocus(x: Float, y: Float) {
        removeCallbacks(mHide)
        translationX = x - left - mSize / 2f
        translationY = y - top - mSize / 2f
        mPaint.color = Color.WHITE
        scaleX = 1.3f
        scaleY = 1.3f
        visibility = VISIBLE
        animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        invalidate()
        // Hidden anyway should the result never come.
        postDelayed(mHide, 3500)
    }

    fun onFocusSuccess() = showResult(Color.GREEN)

    fun onFocusFailed() = showResult(Color.RED)

    private fun showResult(color: Int) {
        mPaint.color = color
        invalidate()
        removeCallbacks(mHide)
        postDelayed(mHide, 800)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = mSize / 2f
        canvas.drawCircle(half, half, half - mPaint.strokeWidth, mPaint)
    }
}
