package com.hd.watermarkcamera.widget.watermark

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view TextCreator builds for each text item of a watermark.
 */
class WatermarkTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
