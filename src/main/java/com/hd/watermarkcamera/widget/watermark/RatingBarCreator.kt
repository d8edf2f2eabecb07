/*
 * Builds a read-only heart rating bar for a watermark item, sized by the constructor values and
 * preset from the item's initValue.
 */
package com.hd.watermarkcamera.widget.watermark

import android.content.Context
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.data.network.response.EditorItem
import com.willy.ratingbar.ScaleRatingBar

/**
 * starWidth, starHeight and starPadding are passed unchanged to the star width, height and
 * padding setters.
 */
class RatingBarCreator(
    private val editorItem: EditorItem,
    private val starWidth: Int,
    private val starHeight: Int,
    private val starPadding: Int
) : ViewCreator<ScaleRatingBar>(editorItem) {
    override fun create(context: Context): ScaleRatingBar {
        val ratingBar = ScaleRatingBar(context)
        ratingBar.isClickable = true
        ratingBar.setStarWidth(starWidth)
        ratingBar.setStarHeight(starHeight)
        // As an indicator, the bar shows the rating but does not let the user change it, even
        // though it is clickable.
        ratingBar.setIsIndicator(true)
        ratingBar.setStarPadding(starPadding)
        ratingBar.setEmptyDrawableRes(R.mipmap.wmc_ic_heart_n)
        ratingBar.setFilledDrawableRes(R.mipmap.wmc_ic_heart_s)
        // initValue sets how much of the bar is filled.
        ratingBar.rating = editorItem.initValue.toFloat()
        return ratingBar
    }
}
