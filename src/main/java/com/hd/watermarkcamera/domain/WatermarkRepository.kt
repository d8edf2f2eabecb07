/*
 * Declares suspending server calls, each wrapping its outcome in an IResult.
 */
package com.hd.watermarkcamera.domain

import com.hd.watermarkcamera.data.network.response.FilterBean
import com.hd.watermarkcamera.data.network.response.FilterCategory
import com.hd.watermarkcamera.data.network.response.Font
import com.hd.watermarkcamera.data.network.response.LocationResponse
import com.hd.watermarkcamera.data.network.response.WaterMark
import com.hd.watermarkcamera.data.network.response.WatermarkCategory
import com.hd.watermarkcamera.data.network.response.WeatherBean
import com.ho.baselib.result.IResult

/**
 * The watermark camera's content from the server: templates, fonts, place, weather and filters.
 */
interface WatermarkRepository {
    suspend fun getWatermarkCategories(): IResult<List<WatermarkCategory>>

    /**
     * page selects a page of templates within the category given by category_id.
     */
    suspend fun getWatermarks(category_id: Int, page: Int): IResult<List<WaterMark>>

    suspend fun getFonts(): IResult<List<Font>>

    /**
     * ip is the address that getLocation returns in LocationResponse.ip.
     */
    suspend fun getWeather(ip: String): IResult<WeatherBean>

    suspend fun getLocation(): IResult<LocationResponse>

    suspend fun getFilterCategories(): IResult<List<FilterCategory>>

    /**
     * categoryId is the id of a FilterCategory from getFilterCategories.
     */
    suspend fun getFiltersByCategory(categoryId: Int): IResult<List<FilterBean>>
}
