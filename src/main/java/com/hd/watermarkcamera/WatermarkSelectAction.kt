/*
 * Callback that takes a chosen watermark and opens its settings through the activity.
 */
package com.hd.watermarkcamera

import com.hd.watermarkcamera.data.network.response.WaterMark

internal class WatermarkSelectAction(private val activity: CameraXActivity) :
    (WaterMark) -> Unit {
    override fun invoke(watermark: WaterMark) {
        activity.toWatermarkSettings(watermark)
    }

}
