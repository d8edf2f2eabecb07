/*
 * Listens to device orientation and snaps it to 0, 90, 180 or 270 degrees, stored in the
 * activity's mCurrentRotation. When that value changes, it rotates the activity's rotateLayout by
 * the inverse angle so its content turns with the device. It reads the activity's isPreview flag
 * and writes mCurrentRotation, both shared with other users of CameraXActivity.
 */
package com.hd.watermarkcamera

import android.hardware.SensorManager
import android.view.OrientationEventListener

/**
 * 设备方向变化监听
 */
class OrientationListener(private val activity: CameraXActivity) :
    OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
    // The degree of the rotation (clockwise).
    override fun onOrientationChanged(orientation: Int) {
        // While the activity is previewing, orientation changes are ignored, so rotation stays
        // frozen.
        if (activity.isPreview) {
            return
        }
        // Turns the clockwise sensor angle into a counter-clockwise one, e.g. 85 becomes 275.
        val inverseOrientation = 360 - orientation
        var rotation = activity.mCurrentRotation

        // Each band has a half-width of 20 degrees with exclusive bounds. Angles between bands,
        // such as 45 or exactly 20, keep the previous rotation, so small tilts near a boundary do
        // not flip it.
        val degree = 20

        // Snap to the nearest right angle; values outside 0..360 (e.g. ORIENTATION_UNKNOWN) keep the last rotation
        rotation =
            if (inverseOrientation in 0..360) {
                when {
                    // 正常
                    inverseOrientation < degree || inverseOrientation > 360 - degree -> {
                        0
                    }
                    inverseOrientation < 90 + degree && inverseOrientation > 90 - degree -> {
                        90
                    }
                    inverseOrientation < 180 + degree && inverseOrientation > 180 - degree -> {
                        180
                    }
                    inverseOrientation < 270 + degree && inverseOrientation > 270 - degree -> {
                        270
                    }
                    else -> {
                        rotation
                    }
                }
            } else {
                rotation
            }
        // The layout is updated only on a real change, so repeated sensor events within one band
        // cost nothing.
        if (rotation != activity.mCurrentRotation) {
            activity.mCurrentRotation =
                rotation

            // Example: rotation 270 gives (360-270)%360 = 90, and rotation 0 gives 360%360 = 0.
            val angle =
                (360 - rotation) % 360
            activity.binding.rotateLayout.setAngle(angle)
        }
    }
}
