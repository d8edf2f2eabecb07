/*
 * Mutable settings for one text watermark: the text, its fill color (white by default), optional
 * stroke, background and shadow colors that default to null, three style flags, and a size step.
 */
package com.ho.picturewatermark.data

import android.graphics.Color

data class TextWatermarkInfo(
    var text: String = "",
    var color: Int = Color.WHITE,
    var stokeColor: Int? = null,
    var backgroundColor: Int? = null,
    var shadowColor: Int? = null,
    var bold: Boolean = false,
    var underline: Boolean = false,
    var italic: Boolean = false,
    var textSizeSpec: TextSizeSpec = TextSizeSpec.Standard
)
