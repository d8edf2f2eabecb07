package com.ho.baselib.data.retrofit.exception

/**
 * A failed request; subclasses may give their own message.
 */
open class ApiException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

class ServerException(val code: Int, message: String) : ApiException(message)

class NetException(val throwable: Throwable) : ApiException(throwable.message, throwable)
