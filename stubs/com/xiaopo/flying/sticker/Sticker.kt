// Stand-in for the sticker library's Sticker (com.xiaopo.flying.sticker), which no registry here
// serves: only what the app and StickerView call.
package com.xiaopo.flying.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF

/**
 * A thing drawn on a StickerView, placed by its matrix (from its own width x height to the view).
 */
abstract class Sticker {
    val matrix = Matrix()

    /** A hidden sticker is neither drawn nor found by touches. */
    var isHidden = false

    abstract val width: Int
    abstract val height: Int

    /** Draws the sticker in its own coordinates; the matrix is already applied. */
    protected abstract fun drawContent(canvas: Canvas)

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawContent(canvas)
        canvas.restore()
    }

    /** The corners on the view as x,y pairs: left-top, right-top, left-bottom, right-bottom. */
    fun corners(): FloatArray {
        val w = width.toFloat()
        val h = height.toFloat()
        return floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h).also { matrix.mapPoints(it) }
    }

    fun center(): PointF {
        val p = floatArrayOf(width / 2f, height / 2f).also { matrix.mapPoints(it) }
        return PointF(p[0], p[1])
    }

    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val p = floatArrayOf(x, y).also { inverse.mapPoints(it) }
        return p[0] in 0f..width.toFloat() && p[1] in 0f..height.toFloat()
    }
}
