package com.ho.profilelib.data.retrofit.response

import com.ho.baselib.data.retrofit.BaseResponse

/**
 * The fields every answer of the app's servers carries. code 0 is success; the others name the
 * error (11108 and 11120 are time errors, see BaseRepositoryImpl.apiCall).
 */
open class IBaseResponse : BaseResponse {
    var code: Int = 0
    var message: String? = null

    override fun success(): Boolean = code == 0
}
