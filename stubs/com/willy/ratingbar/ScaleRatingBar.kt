// Stand-in for com.willy.ratingbar.ScaleRatingBar (no registry here serves it): a row of five
// stars (or the given drawables) showing a rating, set by touch unless it is an indicator.
package com.willy.ratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

class ScaleRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val numStars = 5
    private val density = resources.displayMetrics.density
    private var starWidth = (24 * density).toInt()
    private var starHeight = (24 * density).toInt()
    private var starPadding = (4 * density).toInt()
    private var isIndicator = false
    private var emptyDrawable: Drawable? = null
    private var filledDrawable: Drawable? = null
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#66FFFFFF") }
    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFC107") }
    private val starPath = Path()

    /**
     * Whole or part stars shown, from 0 to 5.
     */
    var rating: Float = 0f
        set(value) {
            field = value.coerceIn(0f, numStars.toFloat())
            invalidate()
        }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.isIndicator))
            isIndicator = a.getBoolean(0, false)
            a.recycle()
        }
    }

    fun setStarWidth(width: Int) {
        starWidth = width
        requestLayout()
    }

    fun setStarHeight(height: Int) {
        starHeight = height
        requestLayout()
    }

    /**
     * Space on every side of each star.
     */
    fun setStarPadding(padding: Int) {
        starPadding = padding
        requestLayout()
    }

    /**
     * An indicator only shows its rating; touches leave it alone.
     */
    fun setIsIndicator(indicator: Boolean) {
        isIndicator = indicator
    }

    fun setEmptyDrawableRes(res: Int) {
        emptyDrawable = ContextCompat.getDrawable(context, res)
        invalidate()
    }

    fun setFilledDrawableRes(res: Int) {
        filledDrawable = ContextCompat.getDrawable(context, res)
        invalidate()
    }

    private val cellWidth get() = starWidth + starPadding * 2

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(cellWidth * numStars, widthMeasureSpec),
            resolveSize(starHeight + starPadding * 2, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until numStars) {
            val left = i * cellWidth + starPadding
            val top = starPadding
            // The filled star is clipped to the part of the rating that falls on this star.
            val part = (rating - i).coerceIn(0f, 1f)
            drawStar(canvas, emptyDrawable, emptyPaint, left, top)
            if (part > 0f) {
                canvas.save()
                canvas.clipRect(left.toFloat(), top.toFloat(), left + starWidth * part, (top + starHeight).toFloat())
                drawStar(canvas, filledDrawable, filledPaint, left, top)
                canvas.restore()
            }
        }
    }

    /**
     * Draws the drawable in the star's box, or without one a five-pointed star.
     */
    private fun drawStar(canvas: Canvas, drawable: Drawable?, paint: Paint, left: Int, top: Int) {
        if (drawable != null) {
            drawable.setBounds(left, top, left + starWidth, top + starHeight)
            drawable.draw(canvas)
            return
        }
        val cx = left + starWidth / 2f
        val cy = top + starHeight / 2f
        val outer = minOf(starWidth, starHeight) / 2f
        starPath.reset()
        for (p in 0 until 10) {
            val r = if (p % 2 == 0) outer else outer * 0.4f
            val angle = Math.toRadians(-90.0 + p * 36)
            val x = cx + r * cos(angle).toFloat()
            val y = cy + r * sin(angle).toFloat()
            if (p == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
        canvas.drawPath(starPath, paint)
    }

    /**
     * A touch or drag sets the rating to the star under the finger, counted in whole stars.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isIndicator) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                rating = ceil(event.x / cellWidth)
                if (event.action == MotionEvent.ACTION_UP) {
                    performClick()
                }
            }
        }
        return true
    }
}
