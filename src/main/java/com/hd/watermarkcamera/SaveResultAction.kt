/*
 * Callback that hands the captured file to the view model's saveResult, along with the current
 * filter, the rotate layout, the activity's current file and its snapped rotation in degrees.
 */
package com.hd.watermarkcamera

import java.io.File

internal class SaveResultAction(private val activity: CameraXActivity, private val file: File) :
    () -> Unit {
    override fun invoke() {
        // A null currentFile is passed as an empty string, and the rotation is converted to Float.
        activity.mViewModel.saveResult(
            file,
            activity.newFilter(),
            activity.binding.rotateLayout,
            activity.currentFile ?: "",
            activity.mCurrentRotation.toFloat()
        )
    }

}
