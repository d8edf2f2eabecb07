/*
 * Builds the image view for a watermark item, and shows a weather icon only for WEATHER items that
 * have a weather key.
 */
package com.hd.watermarkcamera.widget.watermark

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.hd.watermarkcamera.data.network.response.EditorItem

class ImageCreator(private val editorItem: EditorItem, private val weather: String?) : ViewCreator<ImageView>(editorItem) {

    override fun create(context: Context): ImageView {
        val view = AppCompatImageView(context)
        if (editorItem.textType == TextType.WEATHER && weather != null) {
            // An unknown key gets the FINE icon, and all other items keep a view with no image.
            val weatherType = Weather.get(weather)
            weatherType?.let { view.setImageResource(it.icon) }
                ?: view.setImageResource(Weather.FINE.icon)
        }
        return view
    }
}
