package com.ho.profilelib.data.retrofit.exception

import com.ho.baselib.data.retrofit.exception.ApiException

/** The server answered the time request with a failed response. */
class ApiTimeStampException : ApiException("server time unavailable")
