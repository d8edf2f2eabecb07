/*
 * Repository contract: server time as a Long, and a download giving a String result.
 */
package com.ho.profilelib.domain.repository

import com.ho.baselib.result.IResult

interface BaseRepository {
    suspend fun getServerTime(): IResult<Long>

    suspend fun download(url: String): IResult<String>
}
