/*
 * Describes one watermark category, as listed in a category response.
 */
package com.hd.watermarkcamera.data.network.response

data class WatermarkCategory(
    val id: Int,
    val is_vip: Int,
    val name: String
)
