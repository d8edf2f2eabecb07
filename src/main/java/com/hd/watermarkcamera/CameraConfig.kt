/*
 * Keeps the camera flash mode as a preference that defaults to -1.
 */
package com.hd.watermarkcamera

import com.ho.baselib.delegate.Preference

internal object CameraConfig {
    internal var flashMode by Preference("eggPlantFlashLightMode", -1)
}
