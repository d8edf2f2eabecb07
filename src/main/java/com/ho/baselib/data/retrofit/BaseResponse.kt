/*
 * Response bodies implement this to report for themselves whether the server signalled success.
 */
package com.ho.baselib.data.retrofit

interface BaseResponse {
    fun success(): Boolean
}
