// Stand-in for the sticker library's TextSticker (com.xiaopo.flying.sticker), which no registry here
// serves: text laid out at the given size with padding, background, outline, shadow and styles.
package com.xiaopo.flying.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.ceil

class TextSticker(context: Context) : Sticker() {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 24 * context.resources.displayMetrics.scaledDensity
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var text = ""
    private var maxTextSize = textPaint.textSize
    private var textLayout: StaticLayout? = null
    private var strokeLayout: StaticLayout? = null

    var textPadding = 0f
    var textAlign: Layout.Alignment = Layout.Alignment.ALIGN_CENTER
    var backgroundColor = Color.TRANSPARENT

    /** The outline colour; fully transparent draws no outline. */
    var strokeColor = Color.TRANSPARENT

    override var width = 0
        private set
    override var height = 0
        private set

    fun setText(text: String) = apply { this.text = text }

    fun setTextColor(color: Int) = apply { textPaint.color = color }

    fun setMaxTextPxSize(size: Float) = apply { maxTextSize = size }

    fun setShadowLayer(radius: Float, dx: Float, dy: Float, color: Int) = apply { textPaint.setShadowLayer(radius, dx, dy, color) }

    fun setBold() = apply { textPaint.isFakeBoldText = true }

    fun setItalic() = apply { textPaint.textSkewX = -0.25f }

    fun setUnderline() = apply { textPaint.isUnderlineText = true }

    /** Lays the text out at the max size and sizes the sticker to it plus the padding. */
    fun resizeText() = apply {
        // The text size is always reset to the max size, unlike the library's resizeText, which
        // shrinks the text until it fits the sticker's current bounds; here the bounds are set to
        // fit the text instead.
        textPaint.textSize = maxTextSize
        val textWidth = ceil(StaticLayout.getDesiredWidth(text, textPaint)).toInt().coerceAtLeast(1)
        textLayout = layout(textPaint, textWidth)
        val strokePaint = TextPaint(textPaint).apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeWidth = textSize / 8
            color = strokeColor
            clearShadowLayer()
        }
        strokeLayout = if (Color.alpha(strokeColor) == 0) null else layout(strokePaint, textWidth)
        width = ceil(textWidth + textPadding * 2).toInt()
        height = ceil(textLayout!!.height + textPadding * 2).toInt()
    }

    private fun layout(paint: TextPaint, width: Int) =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width).setAlignment(textAlign).setIncludePad(true).build()

    override fun drawContent(canvas: Canvas) {
        if (Color.alpha(backgroundColor) != 0) {
            backgroundPaint.color = backgroundColor
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        }
        canvas.translate(textPadding, textPadding)
        strokeLayout?.draw(canvas)
        textLayout?.draw(canvas)
    }
}
