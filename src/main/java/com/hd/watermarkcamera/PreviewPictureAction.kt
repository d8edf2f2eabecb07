/*
 * Callback that asks the activity to preview the picture, passing false.
 */
package com.hd.watermarkcamera

internal class PreviewPictureAction(private val activity: CameraXActivity) : () -> Unit {
    override fun invoke() {
        activity.previewPicture(false)
    }

}
