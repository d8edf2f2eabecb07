/*
 * Names the three kinds of watermark view as string constants, which lint checks through StringDef
 * wherever the annotation is applied.
 */
package com.hd.watermarkcamera.widget.watermark

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@StringDef(ViewType.TEXT, ViewType.IMAGE, ViewType.RATINGBAR)
@Retention(AnnotationRetention.SOURCE)
annotation class ViewType {
    companion object {
        const val TEXT = "TextView"
        const val IMAGE = "ImageView"
        const val RATINGBAR = "RatingBar"
    }
}
