/*
 * Declares the remote API for watermark fonts, watermark categories, paged watermarks, media
 * filter categories and filters, IP-based location and live weather as a Retrofit interface. Every
 * endpoint is a form-encoded POST. Each suspend function returns an ApiResult wrapping its
 * response type, so callers run it from a coroutine and branch on the result.
 */
package com.hd.watermarkcamera.data.network.service

import com.hd.watermarkcamera.data.network.response.FilterCategoriesResponse
import com.hd.watermarkcamera.data.network.response.FilterResponse
import com.hd.watermarkcamera.data.network.response.FontResponse
import com.hd.watermarkcamera.data.network.response.LocationResponse
import com.hd.watermarkcamera.data.network.response.WatermarkCategoryResponse
import com.hd.watermarkcamera.data.network.response.WatermarkResponse
import com.hd.watermarkcamera.data.network.response.WeatherResponse
import com.ho.baselib.data.retrofit.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WatermarkService {
    /**
     * The none field sends a fixed placeholder value (0 here, 1 in getFilterCategories and
     * getLocation) so the form body carries a field; callers normally keep the default.
     */
    @FormUrlEncoded
    @POST("/api/v4/sub/material/watermark/fonts")
    suspend fun getFonts(@Field("none") none: Int = 0): ApiResult<FontResponse>

    @FormUrlEncoded
    @POST("/api/v4/sub/material/watermark/category")
    suspend fun getWatermarkCategories(): ApiResult<WatermarkCategoryResponse>

    /**
     * category_id picks the category and page the page to fetch; size defaults to 100 items per
     * page and version to 1 when callers omit them.
     */
    @FormUrlEncoded
    @POST("/api/v4/sub/material/watermark")
    suspend fun getWatermarks(
        @Field("category_id") category_id: Int,
        @Field("page") page: Int,
        @Field("size") size: Int = 100,
        @Field("version") version: Int = 1,
    ): ApiResult<WatermarkResponse>

    @FormUrlEncoded
    @POST("/api/v4/sub/material/ae/media-filter/category")
    suspend fun getFilterCategories(@Field("none") none: Int = 1): ApiResult<FilterCategoriesResponse>

    @FormUrlEncoded
    @POST("/api/v4/sub/material/ae/media-filter")
    suspend fun getFiltersByCategory(@Field("category_id") categoryId: Int): ApiResult<FilterResponse>

    @FormUrlEncoded
    @POST("/api/v4/ipsearch")
    suspend fun getLocation(@Field("none") none: Int = 1): ApiResult<LocationResponse>

    @FormUrlEncoded
    @POST("/api/v4/liveweather")
    suspend fun getWeather(@Field("ip") ip: String): ApiResult<WeatherResponse>
}
