package com.ho.picturewatermark.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import kotlin.math.hypot

/**
 * Tiles the texts over the whole bounds in rows turned by angle degrees, each row taking the next
 * text and every other row shifted by half a tile.
 */
class FullWatermark(
    context: Context,
    private val texts: List<String>,
    private val angle: Int,
    textSize: Float,
    color: Int
) : Drawable() {
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        this.textSize = textSize
    }
    private val gap = 40 * context.resources.displayMetrics.density

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty || texts.isEmpty()) return
        val cx = b.exactCenterX()
        val cy = b.exactCenterY()
        // Rotated rows must still cover the corners, so they span the diagonal both ways.
        val half = hypot(b.width().toFloat(), b.height().toFloat()) / 2
        val rowHeight = paint.textSize + gap
        canvas.save()
        canvas.clipRect(b)
        canvas.rotate(angle.toFloat(), cx, cy)
        var row = 0
        var y = cy - half
        while (y <= cy + half + rowHeight) {
            val text = texts[row % texts.size]
            val tile = paint.measureText(text) + gap
            var x = cx - half - if (row % 2 == 1) tile / 2 else 0f
            while (x <= cx + half) {
                canvas.drawText(text, x, y, paint)
                x += tile
            }
            y += rowHeight
            row++
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
