package com.hd.watermarkcamera.widget.watermark

import android.content.Context
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.data.network.response.EditorItem
import com.willy.ratingbar.ScaleRatingBar

/**
 * sw, sh and sPadding are passed unchanged to the star width, height and padding setters.
 */
class RatingBarCreator(
    private val editorItem: EditorItem,
    private val sw: Int,
    private val sh: Int,
    private val sPadding: Int
) : ViewCreator<ScaleRatingBar>(editorItem) {
    override fun create(context: Context): ScaleRatingBar {
        val ratingBar = ScaleRatingBar(context)
        ratingBar.isClickable = true
        ratingBar.setStarWidth(sw)
        ratingBar.setStarHeight(sh)
        // Indicator mode stops the user from changing the rating, so the bar only shows initValue.
        ratingBar.setIsIndicator(true)
        ratingBar.setStarPadding(sPadding)
        ratingBar.setEmptyDrawableRes(R.mipmap.wmc_ic_heart_n)
        ratingBar.setFilledDrawableRes(R.mipmap.wmc_ic_heart_s)
        ratingBar.rating = editorItem.initValue.toFloat()
        return ratingBar
    }
}
