/*
 * Carries watermarks with paging info; data defaults to an empty list.
 */
package com.hd.watermarkcamera.data.network.response

import com.ho.profilelib.data.retrofit.response.IBaseResponse

data class WatermarkResponse(
    val data: List<WaterMark> = mutableListOf(),
    val page: Page
) : IBaseResponse()
