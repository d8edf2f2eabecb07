package com.hd.watermarkcamera.data.network.response

import com.ho.profilelib.data.retrofit.response.IBaseResponse

/**
 * The caller's place as the server finds it from the request's IP address; ip is then used for the
 * weather lookup.
 */
data class LocationResponse(
    val ip: String?,
    val province: String?,
    val city: String?,
    val district: String?
) : IBaseResponse() {
    /**
     * The place as one line for the watermark, e.g. "广东省深圳市南山区"; parts that are missing or
     * repeat the one before are left out.
     */
    fun asString(): String =
        listOf(province, city, district).filterNot { it.isNullOrEmpty() }.distinct().joinToString("")
}
