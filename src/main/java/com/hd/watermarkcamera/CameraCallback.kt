/*
 * Callback contract for reporting camera switch, flash, zoom and captured-picture path changes.
 */
package com.hd.watermarkcamera

interface CameraCallback {
    fun onCameraSwitchStateChanged(enable: Boolean)

    fun onFlashModeChanged(mode: Int)

    fun onPictureSuccess(path: String)

    fun onZoomRatioInit(maxRatio: Float, ratio: Float)

    fun onZoomRatioChanged(ratio: Float)
}
