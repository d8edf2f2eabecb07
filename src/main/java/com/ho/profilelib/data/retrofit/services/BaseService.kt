/*
 * Retrofit endpoints as suspend calls wrapped in ApiResult: one reads server time, one fetches a
 * file body.
 */
package com.ho.profilelib.data.retrofit.services

import com.ho.baselib.data.retrofit.ApiResult
import com.ho.profilelib.data.retrofit.response.TimeResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface BaseService {
    @GET("/api/v4/getutctime")
    suspend fun getServerTime(): ApiResult<TimeResponse>

    @GET
    suspend fun download(@Url fileUrl: String): ApiResult<ResponseBody>
}
