/*
 * Callback that asks the view model to reload watermarks, passing true.
 */
package com.hd.watermarkcamera

internal class WatermarkRefreshAction(private val activity: CameraXActivity) : () -> Unit {
    override fun invoke() {
        activity.mViewModel.getWatermark(true)
    }

}
