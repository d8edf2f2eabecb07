/*
 * Retrofit asks this factory about each service method's return type. The factory claims only
 * Call<ApiResult<X>>, which is the form a suspend function returning ApiResult<X> takes. It tells
 * Retrofit to convert the body as X, and wraps the real call in ApiResultCall. The wrapper turns
 * every outcome into a successful Response that carries an ApiResult. Callers therefore branch on
 * the result instead of catching exceptions.
 */
package com.ho.baselib.data.retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets suspend service functions return [ApiResult] instead of throwing.
 */
class ApiResultAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null leaves every other return type to the other call adapter factories.
        if (getRawType(returnType) != Call::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != ApiResult::class.java) return null
        // For example, ApiResult<User> gives User, which is the type the converter parses.
        val bodyType = getParameterUpperBound(0, resultType as ParameterizedType)
        return object : CallAdapter<Any, Call<ApiResult<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<ApiResult<Any>> = ApiResultCall(call)
        }
    }

    private class ApiResultCall<T : Any>(private val delegate: Call<T>) : Call<ApiResult<T>> {

        override fun enqueue(callback: Callback<ApiResult<T>>) = delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                // A non-2xx status and a 2xx response with no body both become Error, each with
                // the HTTP code and message; for example, a 204 gives Error(204, ...).
                val result = if (response.isSuccessful && body != null) ApiResult.Success(body)
                else ApiResult.Error(response.code(), response.message())
                callback.onResponse(this@ApiResultCall, Response.success(result))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A failure to get any answer, such as a network error, is wrapped as Exception
                // and still delivered through onResponse.
                callback.onResponse(this@ApiResultCall, Response.success(ApiResult.Exception(t)))
            }
        })

        /**
         * Only the asynchronous enqueue path is supported.
         */
        override fun execute(): Response<ApiResult<T>> = throw UnsupportedOperationException()
        /**
         * The clone wraps the delegate's clone, so a retried call still yields ApiResult.
         */
        override fun clone(): Call<ApiResult<T>> = ApiResultCall(delegate.clone())
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
