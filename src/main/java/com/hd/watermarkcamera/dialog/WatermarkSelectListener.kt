package com.hd.watermarkcamera.dialog

import com.hd.watermarkcamera.data.network.response.WaterMark

/**
 * Callbacks the host activity implements for watermark choices and for clearing.
 */
interface WatermarkSelectListener {
    fun onWatermarkSelected(waterMark: WaterMark)
    fun onClear()
}
