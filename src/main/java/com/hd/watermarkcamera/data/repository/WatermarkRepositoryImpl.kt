/*
 * Fetches watermark categories, paged watermarks, fonts, weather, location, filter categories and
 * filters from WatermarkService, and turns each network outcome into an IResult for the domain
 * layer. Each method runs its service call through apiCall and branches on the ApiResult it
 * returns. On Success, a body that is a BaseResponse is checked with success(). A failed check
 * becomes a Failure carrying either a method-specific exception or a plain ApiException. A passing
 * check, or a body that is not a BaseResponse, yields the payload. ApiResult.Error becomes a
 * ServerException with its code and message, and ApiResult.Exception wraps its throwable in a
 * NetException.
 */
package com.hd.watermarkcamera.data.repository

import com.hd.watermarkcamera.data.network.exception.ApiFilterCategoryException
import com.hd.watermarkcamera.data.network.exception.ApiFilterException
import com.hd.watermarkcamera.data.network.exception.ApiWatermarkCategoryException
import com.hd.watermarkcamera.data.network.exception.ApiWatermarkException
import com.hd.watermarkcamera.data.network.response.FilterBean
import com.hd.watermarkcamera.data.network.response.FilterCategoriesResponse
import com.hd.watermarkcamera.data.network.response.FilterCategory
import com.hd.watermarkcamera.data.network.response.FilterResponse
import com.hd.watermarkcamera.data.network.response.Font
import com.hd.watermarkcamera.data.network.response.FontResponse
import com.hd.watermarkcamera.data.network.response.LocationResponse
import com.hd.watermarkcamera.data.network.response.WaterMark
import com.hd.watermarkcamera.data.network.response.WatermarkCategory
import com.hd.watermarkcamera.data.network.response.WatermarkCategoryResponse
import com.hd.watermarkcamera.data.network.response.WatermarkResponse
import com.hd.watermarkcamera.data.network.response.WeatherBean
import com.hd.watermarkcamera.data.network.response.WeatherResponse
import com.hd.watermarkcamera.data.network.service.WatermarkService
import com.hd.watermarkcamera.domain.WatermarkRepository
import com.ho.baselib.data.retrofit.ApiResult
import com.ho.baselib.data.retrofit.BaseResponse
import com.ho.baselib.data.retrofit.exception.ApiException
import com.ho.baselib.data.retrofit.exception.NetException
import com.ho.baselib.data.retrofit.exception.ServerException
import com.ho.baselib.result.IResult
import com.ho.profilelib.data.retrofit.repository.BaseRepositoryImpl
import com.ho.profilelib.data.retrofit.services.BaseService

/**
 * Keeps watermarkService for its own calls and hands baseService only to the BaseRepositoryImpl
 * constructor. The class holds no mutable state, so its methods may be called in any order and
 * repeated.
 */
internal class WatermarkRepositoryImpl(
    private val watermarkService: WatermarkService,
    baseService: BaseService
) : BaseRepositoryImpl(baseService), WatermarkRepository {
    /**
     * A false success() flag maps to ApiWatermarkCategoryException, so callers can tell this
     * failure from the other endpoints by its type.
     */
    override suspend fun getWatermarkCategories(): IResult<List<WatermarkCategory>> {
        // Binding apiResult in the when subject lets each branch read the smart-cast fields of its
        // own ApiResult case: data, code and message, or throwable.
        return when (val apiResult = apiCall { watermarkService.getWatermarkCategories() }) {
            is ApiResult.Success -> {
                val data = apiResult.data
                // Only a BaseResponse body has its success flag checked. Any other body skips the
                // check and is passed through as a Success without validation.
                if (data is BaseResponse) {
                    data.let {
                        // The returned value is the inner data field of the body, not the response
                        // wrapper. For example, a body whose success() is true yields Success
                        // wrapping its list of categories.
                        if (it.success()) IResult.Success(apiResult.data.data)
                        else IResult.Failure(ApiWatermarkCategoryException())
                    }
                } else
                    IResult.Success(apiResult.data.data)

            }

            is ApiResult.Error ->
                IResult.Failure(
                    ServerException(
                        apiResult.code,
                        apiResult.message
                    )
                )

            is ApiResult.Exception ->
                IResult.Failure(
                    NetException(
                        apiResult.throwable
                    )
                )
        }
    }


    /**
     * category_id and page are forwarded to the service unchanged. No range or sign check happens
     * here, so a page of zero or a negative id reaches the server as given.
     */
    override suspend fun getWatermarks(category_id: Int, page: Int): IResult<List<WaterMark>> {
        return when (val apiResult = apiCall { watermarkService.getWatermarks(category_id, page) }) {
            is ApiResult.Success -> {
                val data = apiResult.data
                if (data is BaseResponse) {
                    data.let {
                        if (it.success()) IResult.Success(apiResult.data.data)
                        else {
                            // A false flag maps to ApiWatermarkException, which carries none of
                            // the response body's fields.
                            IResult.Failure(ApiWatermarkException())
                        }
                    }
                } else
                    IResult.Success(apiResult.data.data)

            }

            is ApiResult.Error ->
                IResult.Failure(
                    ServerException(
                        apiResult.code,
                        apiResult.message
                    )
                )

            is ApiResult.Exception ->
                IResult.Failure(
                    NetException(
                        apiResult.throwable
                    )
                )
        }

    }

    /**
     * A false flag maps to the generic ApiException rather than a font-specific type. Callers
     * therefore cannot tell a failed font call from a failed weather or location call by exception
     * type alone.
     */
    override suspend fun getFonts(): IResult<List<Font>> {
        return when (val apiResult = apiCall { watermarkService.getFonts() }) {
            is ApiResult.Success -> {
                val data = apiResult.data
                if (data is BaseResponse) {
                    data.let {
                        if (it.success()) IResult.Success(apiResult.data.data)
                        else IResult.Failure(ApiException())
                    }
                } else
                    IResult.Success(apiResult.data.data)

            }

            is ApiResult.Error ->
                IResult.Failure(
                    ServerException(
                        apiResult.code,
                        apiResult.message
                    )
                )

            is ApiResult.Exception ->
                IResult.Failure(
                    NetException(
                        apiResult.throwable
                    )
                )
        }
    }

    /**
     * The ip string is forwarded unchanged, and an empty string is not rejected here. A false flag
     * also maps to the generic ApiException.
     */
    override suspend fun getWeather(ip: String): IResult<WeatherBean> {
        return when (val apiResult = apiCall { watermarkService.getWeather(ip) }) {
            is ApiResult.Success -> {
                val data = apiResult.data
                if (data is BaseResponse) {
                    data.let {
                        if (it.success()) IResult.Success(apiResult.data.data)
                        else IResult.Failure(ApiException())
                    }
                } else
                    IResult.Success(apiResult.data.data)

            }

            is ApiResult.Error ->
                IResult.Failure(
                    ServerException(
                        apiResult.code,
                        apiResult.message
                    )
                )

            is ApiResult.Exception ->
                IResult.Failure(
                    NetException(
                        apiResult.throwable
                    )
                )
        }
    }

    /**
     * Unlike the other methods, this one returns the whole response object as the payload instead
     * of its inner data field, so callers read location values from LocationResponse itself.
     */
    override suspend fun getLocation(): IResult<LocationResponse> {
        return when (val apiResult = apiCall { watermarkService.getLocation() }) {
            is ApiResult.Success -> {
                val data = apiResult.data
                if (data is BaseResponse) {
                    data.let {
                        // Here apiResult.data is wrapped directly. A passing body is therefore
                        // delivered whole, including whatever status fields it carries alongside
                        // the location.
                        if (it.success()) IResult.Success(apiResult.data)
                        else IResult.Failure(ApiException())
                    }
                } else
                    IResult.Success(apiResult.data)

            }

            is ApiResult.Error ->
                IResult.Failure(
                    ServerException(
                        apiResult.code,
                        apiResult.message
                    )
                )

            is ApiResult.Exception ->
                IResult.Failure(
                    NetException(
                        apiResult.throwable
                    )
                )
        }
    }

    /**
     * A false flag maps to ApiFilterCategoryException. The other branches follow the same
     * ServerException and NetException mapping as every other method.
     */
    override suspend fun getFilterCategories(): IResult<List<FilterCategory>> {
        return when (val apiResult = apiCall { watermarkService.getFilterCategories() }) {
            is ApiResult.Success -> {
                val data = apiResult.data
                if (data is BaseResponse) {
                    data.let {
                        if (it.success()) IResult.Success(apiResult.data.data)
                        else IResult.Failure(ApiFilterCategoryException())
                    }
                } else
                    IResult.Success(apiResult.data.data)

            }

            is ApiResult.Error ->
                IResult.Failure(
                    ServerException(
                        apiResult.code,
                        apiResult.message
                    )
                )

            is ApiResult.Exception ->
                IResult.Failure(
                    NetException(
                        apiResult.throwable
                    )
                )
        }
    }

    /**
     * categoryId is forwarded as-is, with no check for zero or negative values. A false flag maps
     * to ApiFilterException, kept distinct from the category-level failure above.
     */
    override suspend fun getFiltersByCategory(categoryId: Int): IResult<List<FilterBean>> {
        // The service call stays inside apiCall, so thrown errors surface as ApiResult.Exception
        // and become NetException rather than propagating out of this suspend function.
        return when (val apiResult =
            apiCall { watermarkService.getFiltersByCategory(categoryId) }) {
            is ApiResult.Success -> {
                val data = apiResult.data
                if (data is BaseResponse) {
                    data.let {
                        if (it.success()) IResult.Success(apiResult.data.data)
                        else IResult.Failure(ApiFilterException())
                    }
                } else
                    IResult.Success(apiResult.data.data)

            }

            is ApiResult.Error ->
                IResult.Failure(
                    ServerException(
                        apiResult.code,
                        apiResult.message
                    )
                )

            is ApiResult.Exception ->
                IResult.Failure(
                    NetException(
                        apiResult.throwable
                    )
                )
        }
    }


}
