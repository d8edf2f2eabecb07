package com.ho.profilelib.data.retrofit.exception

import com.ho.baselib.data.retrofit.exception.ApiException

/** The server answered a download with a failed response instead of the file. */
class ApiDownloadException : ApiException("download failed")
