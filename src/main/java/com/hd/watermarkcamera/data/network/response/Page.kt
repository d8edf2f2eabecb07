/*
 * Holds the paging counters that accompany a watermark list response.
 */
package com.hd.watermarkcamera.data.network.response

data class Page(
    val count: Int,
    val current: Int,
    val more: Int
)
