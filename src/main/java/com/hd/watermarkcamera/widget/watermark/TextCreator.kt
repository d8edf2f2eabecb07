/*
 * Builds the text view for a watermark item from its color and text, using the given pixel font
 * size and an optional typeface.
 */
package com.hd.watermarkcamera.widget.watermark

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.hd.watermarkcamera.data.network.response.EditorItem

class TextCreator(
    private val editorItem: EditorItem,
    private val fontSize: Float,
    private val typeFace: Typeface?
) :
    ViewCreator<AppCompatTextView>(editorItem) {
    override fun create(context: Context): AppCompatTextView {
        val view = WatermarkTextView(context)
        // Color.parseColor throws IllegalArgumentException when fontColor is not a parseable color
        // string.
        view.setTextColor(Color.parseColor(editorItem.fontColor))
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        typeFace?.let {
            view.typeface = it
        }
        // Weather descriptions and mood text may wrap across lines, while every other type is held
        // to one line.
        if (editorItem.textType != TextType.WEATHER_DESC && editorItem.textType != TextType.MOOD) {
            view.maxLines = 1
        }
        view.text = editorItem.text
        return view
    }
}
