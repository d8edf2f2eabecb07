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
     * The place as one line for the watermark, e.g. "广东省广州天河区"; a part that is missing or
     * already said (the city "北京" after "北京市") is left out.
     */
    fun asString(): String = listOf(province, city, district).fold("") { place, part ->
        if (part.isNullOrEmpty() || place.contains(part)) place else place + part
    }
}
