/*
 * Callback that stores a new rating on its watermark and then refreshes the watermark view.
 */
package com.hd.watermarkcamera

import com.hd.watermarkcamera.data.network.response.WaterMark

internal class WatermarkSettingsAction(
    private val waterMark: WaterMark,
    private val activity: CameraXActivity
) : (Boolean, Int) -> Unit {



    override fun invoke(
        active: Boolean,
        rating: Int
    ) {

        // The rating is set before updateMood so the view redraws with the new value.
        waterMark.setRating(rating)
        activity.binding.watermarkView.updateMood()

    }

}
