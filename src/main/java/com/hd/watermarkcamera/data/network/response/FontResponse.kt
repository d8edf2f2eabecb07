/*
 * Wraps the font list in the server's common response type.
 */
package com.hd.watermarkcamera.data.network.response

import com.ho.profilelib.data.retrofit.response.IBaseResponse

data class FontResponse(
    val data: List<Font>
) : IBaseResponse()
