/*
 * Stand-in for GPUImage's OpenGL ES renderer, which Robolectric can't run: a Robolectric shadow of
 * jp.co.cyberagent.android.gpuimage.GPUImage (robolectric.properties names it for the tests and the
 * start), so the camera's save code runs. Filters are not drawn.
 */
package com.telvora.standin

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GPUImage::class)
class ShadowGPUImage {

    /** The picture unfiltered, at its own size, in a new bitmap that can be drawn on. */
    @Implementation
    fun getBitmapWithFilterApplied(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
}
