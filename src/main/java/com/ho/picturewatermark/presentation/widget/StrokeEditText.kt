package com.ho.picturewatermark.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that can draw its text bold (kept across setTypeface) and with an outline in
 * another colour beneath the text.
 */
class StrokeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private var strokeColor: Int? = null
    private var drawingStroke = false

    var isBold = false
        set(value) {
            field = value
            paint.isFakeBoldText = value
            requestLayout()
            invalidate()
        }

    /** null draws no outline. */
    fun setStrokeColor(color: Int?) {
        strokeColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.isFakeBoldText = isBold
        val stroke = strokeColor
        if (stroke != null) {
            // The outline pass draws the same text with a thick stroke in the outline colour; the
            // colour switch must not schedule another draw.
            val colors = textColors
            drawingStroke = true
            setTextColor(stroke)
            paint.style = Paint.Style.STROKE
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeWidth = textSize / 8
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            setTextColor(colors)
            drawingStroke = false
        }
        super.onDraw(canvas)
    }

    override fun invalidate() {
        if (!drawingStroke) super.invalidate()
    }
}
