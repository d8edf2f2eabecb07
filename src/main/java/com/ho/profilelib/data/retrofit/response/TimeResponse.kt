/*
 * Holds the server clock reading, a Long, parsed from a response body.
 */
package com.ho.profilelib.data.retrofit.response

data class TimeResponse(
        val utctime: Long
): IBaseResponse()
