// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry here serves: a seek bar from
// 0 to 100 with an indicator showing the progress while it is dragged. The layout attribute
// app:isb_ticks_count (declared in res/values/pw_attrs.xml) makes it snap to that many even ticks.
package com.warkiz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

class IndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * The range is fixed at 0 to 100 in this stub, unlike the library, whose minimum and maximum
     * can be set through the isb_min and isb_max attributes or setMin and setMax.
     */
    private val min = 0f
    private val max = 100f
    private val ticksCount: Int
    private val density = resources.displayMetrics.density
    private val thumbRadius = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2 * density
        strokeCap = Paint.Cap.ROUND
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private var indicatorTextFormat = "\${PROGRESS}"
    private var tracking = false

    var onSeekChangeListener: OnSeekChangeListener? = null

    var progressFloat = min
        private set

    /** Reads as the rounded Int progress; takes an Int or a Float. */
    var progress: Number
        get() = progressFloat.roundToInt()
        set(value) = setProgress(value.toFloat(), false)

    init {
        var ticks = 0
        if (attrs != null) {
            // Only isb_ticks_count is read here, matched by its name alone. Every other isb_
            // attribute is ignored, although the library reads them.
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == "isb_ticks_count") ticks = attrs.getAttributeIntValue(i, 0)
            }
        }
        ticksCount = ticks
    }

    /** "${PROGRESS}" in the format is replaced by the progress, e.g. "${PROGRESS}  %" shows "40  %". */
    fun setIndicatorTextFormat(format: String) {
        indicatorTextFormat = format
        invalidate()
    }

    private fun setProgress(value: Float, fromUser: Boolean) {
        var p = value.coerceIn(min, max)
        if (ticksCount >= 2) {
            val step = (max - min) / (ticksCount - 1)
            p = min + ((p - min) / step).roundToInt() * step
        }
        if (p == progressFloat) return
        progressFloat = p
        invalidate()
        onSeekChangeListener?.onSeeking(SeekParams(this, progress.toInt(), progressFloat, fromUser))
    }

    private val trackLeft get() = paddingLeft + thumbRadius
    private val trackRight get() = width - paddingRight - thumbRadius
    private val thumbX get() = trackLeft + (trackRight - trackLeft) * (progressFloat - min) / (max - min)
    private val trackY get() = height - paddingBottom - thumbRadius * 1.5f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (paddingTop + paddingBottom + thumbRadius * 3 + paint.textSize * 1.5f).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = trackY
        paint.color = Color.LTGRAY
        canvas.drawLine(trackLeft, y, trackRight, y, paint)
        paint.color = ACCENT
        canvas.drawLine(trackLeft, y, thumbX, y, paint)
        if (ticksCount >= 2) {
            for (i in 0 until ticksCount) {
                val x = trackLeft + (trackRight - trackLeft) * i / (ticksCount - 1)
                paint.color = if (x <= thumbX) ACCENT else Color.LTGRAY
                canvas.drawCircle(x, y, paint.strokeWidth * 1.5f, paint)
            }
        }
        paint.color = ACCENT
        canvas.drawCircle(thumbX, y, thumbRadius, paint)
        if (tracking) {
            paint.color = Color.DKGRAY
            canvas.drawText(indicatorTextFormat.replace("\${PROGRESS}", progress.toString()), thumbX, y - thumbRadius * 1.5f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                tracking = true
                onSeekChangeListener?.onStartTrackingTouch(this)
                seekTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> seekTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                seekTo(event.x)
                tracking = false
                invalidate()
                onSeekChangeListener?.onStopTrackingTouch(this)
            }
        }
        return true
    }

    private fun seekTo(x: Float) {
        if (trackRight <= trackLeft) return
        setProgress(min + (x - trackLeft) / (trackRight - trackLeft) * (max - min), true)
    }

    private companion object {
        val ACCENT = Color.parseColor("#FA632D")
    }
}
