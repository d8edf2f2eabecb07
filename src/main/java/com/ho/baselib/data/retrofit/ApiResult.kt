package com.ho.baselib.data.retrofit

/**
 * A service call's outcome: the body, an HTTP error, or a failure to get an answer at all.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val code: Int, val message: String) : ApiResult<Nothing>()
    data class Exception(val throwable: Throwable) : ApiResult<Nothing>()
}
