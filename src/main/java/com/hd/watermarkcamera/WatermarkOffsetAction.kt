/*
 * Callback that forwards the watermark's shown state and height to the activity's offset logic.
 */
package com.hd.watermarkcamera

internal class WatermarkOffsetAction(private val activity: CameraXActivity) :
    (Boolean, Int) -> Unit {
    override fun invoke(isShown: Boolean, height: Int) {
        activity.applyWatermarkOffset(isShown, height)
    }

}
