// Stand-in for the sticker library's BitmapStickerIcon and icon events (com.xiaopo.flying.sticker),
// which no registry here serves: an icon at a corner of the selected sticker that runs its event.
package com.xiaopo.flying.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import kotlin.math.hypot

/**
 * gravity is the corner: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom.
 */
class BitmapStickerIcon(private val drawable: Drawable?, val gravity: Int) {
    var iconEvent: StickerIconEvent? = null

    val radius: Float get() = (drawable?.intrinsicWidth ?: 0) / 2f

    fun draw(canvas: Canvas, x: Float, y: Float) {
        val r = radius.toInt()
        drawable?.setBounds(x.toInt() - r, y.toInt() - r, x.toInt() + r, y.toInt() + r)
        drawable?.draw(canvas)
    }

    /** Touches a little beyond the drawn icon still count. */
    fun isHit(x: Float, y: Float, touchX: Float, touchY: Float) = hypot(touchX - x, touchY - y) <= radius * 1.5f
}

interface StickerIconEvent {
    fun onActionDown(stickerView: StickerView, event: MotionEvent) {}
    fun onActionMove(stickerView: StickerView, event: MotionEvent) {}
    fun onActionUp(stickerView: StickerView, event: MotionEvent) {}
}

class DeleteIconEvent : StickerIconEvent {
    override fun onActionUp(stickerView: StickerView, event: MotionEvent) {
        stickerView.removeCurrentSticker()
    }
}

class EditIconEvent : StickerIconEvent {
    override fun onActionUp(stickerView: StickerView, event: MotionEvent) {
        stickerView.currentSticker?.let { stickerView.onStickerOperationListener?.onStickerEdit(it) }
    }
}

class ZoomIconEvent : StickerIconEvent {
    override fun onActionMove(stickerView: StickerView, event: MotionEvent) {
        stickerView.zoomAndRotateCurrentSticker(event)
    }

    override fun onActionUp(stickerView: StickerView, event: MotionEvent) {
        stickerView.currentSticker?.let { stickerView.onStickerOperationListener?.onStickerZoomFinished(it) }
    }
}
