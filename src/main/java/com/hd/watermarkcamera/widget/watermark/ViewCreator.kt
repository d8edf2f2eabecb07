/*
 * Base for watermark view builders; the constructor copies the item's position into a display
 * rectangle, and subclasses build the view in create.
 */
package com.hd.watermarkcamera.widget.watermark

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.hd.watermarkcamera.data.network.response.EditorItem

abstract class ViewCreator<T : View>(editorItem: EditorItem) {

    private val mDisplayRect: Rect by lazy { Rect() }

    init {
        val position = editorItem.position
        val rect = mDisplayRect
        // Any other number of values leaves the rectangle at all zeros; the four values are read
        // as left, top, right and bottom.
        if (position.size == 4) {
            rect.left = position[0].toInt()
            rect.top = position[1].toInt()
            rect.right = position[2].toInt()
            rect.bottom = position[3].toInt()
        }
    }

    abstract fun create(context: Context): T

    /**
     * Views always wrap their content, and displayRect is not applied here.
     */
    @Keep
    fun generateLayoutParams(): FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )

    val displayRect: Rect
        @Keep get() = mDisplayRect
}
