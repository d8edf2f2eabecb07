/*
 * Wraps the category list in the shared IBaseResponse base type.
 */
package com.hd.watermarkcamera.data.network.response

import com.ho.profilelib.data.retrofit.response.IBaseResponse

data class WatermarkCategoryResponse(
    val data: List<WatermarkCategory>
) : IBaseResponse()
