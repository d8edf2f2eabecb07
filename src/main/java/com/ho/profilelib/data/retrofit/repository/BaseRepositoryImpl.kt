/*
 * Downloads files and fetches the server clock through BaseService, turning each ApiResult into an
 * IResult success or a typed failure. Downloaded bodies are streamed into a uniquely named file in
 * a downloads folder under the app's files directory, and the path is returned. apiCall wraps
 * other service calls: it first makes sure a server-minus-device offset is stored in Sp.diffTime,
 * then on response codes 11108 or 11120 refreshes that offset and repeats the call once.
 */
package com.ho.profilelib.data.retrofit.repository

import android.webkit.MimeTypeMap
import com.ho.baselib.data.global.AppContextProvider
import com.ho.baselib.data.retrofit.ApiResult
import com.ho.baselib.data.retrofit.BaseResponse
import com.ho.baselib.data.retrofit.exception.NetException
import com.ho.baselib.data.retrofit.exception.ServerException
import com.ho.baselib.result.IResult
import com.ho.profilelib.data.global.Sp
import com.ho.profilelib.data.retrofit.exception.ApiDownloadException
import com.ho.profilelib.data.retrofit.exception.ApiTimeStampException
import com.ho.profilelib.data.retrofit.response.IBaseResponse
import com.ho.profilelib.data.retrofit.response.TimeResponse
import com.ho.profilelib.data.retrofit.services.BaseService
import com.ho.profilelib.domain.repository.BaseRepository
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import okhttp3.MediaType
import okhttp3.ResponseBody

internal open class BaseRepositoryImpl(private val baseService: BaseService) : BaseRepository {

    /**
     * A BaseResponse body is saved only when success() is true, otherwise ApiDownloadException;
     * any other body is saved directly. An IO error while writing propagates out of this function
     * rather than becoming a Failure.
     */
    override suspend fun download(url: String): IResult<String> {
        return when (val result = baseService.download(url)) {
            is ApiResult.Success -> {
                if (result.data is BaseResponse) {
                    if (result.data.success()) {
                        IResult.Success(writeResponseBodyToDisk(result.data))
                    } else {
                        IResult.Failure(ApiDownloadException())
                    }
                } else {
                    IResult.Success(writeResponseBodyToDisk(result.data))
                }
            }
            is ApiResult.Error -> {
                IResult.Failure(ServerException(result.code, result.message))
            }
            is ApiResult.Exception -> {
                IResult.Failure(NetException(result.throwable))
            }
        }
    }

    /**
     * Same branching as download, but the body is cast to TimeResponse to read utctime, which
     * updateTimeStamp treats as seconds.
     */
    override suspend fun getServerTime(): IResult<Long> {
        return when (val result = baseService.getServerTime()) {
            is ApiResult.Success -> {
                if (result.data is BaseResponse) {
                    if ((result.data as BaseResponse).success()) {
                        IResult.Success((result.data as TimeResponse).utctime)
                    } else {
                        IResult.Failure(ApiTimeStampException())
                    }
                } else {
                    IResult.Success((result.data as TimeResponse).utctime)
                }
            }
            is ApiResult.Error -> {
                IResult.Failure(ServerException(result.code, result.message))
            }
            is ApiResult.Exception -> {
                IResult.Failure(NetException(result.throwable))
            }
        }
    }

    /**
     * The recursive call passes false, so a block runs at most twice: if the first reply has code
     * 11108, the offset is forced to refresh and block runs again, and that second result is
     * returned even if it carries the same code. The return inside apply exits apiCall itself.
     */
    suspend fun <T : IBaseResponse> apiCall(
        retryWhenTimeError: Boolean = true,
        block: suspend () -> ApiResult<T>
    ): ApiResult<T> {
        ensureTimeStamp()
        return block().apply {
            when (this) {
                is ApiResult.Success -> when ((data as IBaseResponse).code) {
                    // time-related error codes: refresh the server time offset and optionally retry once
                    11108,
                    11120 -> {
                        ensureTimeStamp(true)
                        if (retryWhenTimeError) return apiCall(false, block)
                    }
                }
                else -> {}
            }
        }
    }

    private suspend fun ensureTimeStamp(forcedUpdate: Boolean = false) {
        // A zero offset counts as never fetched, so a true offset of zero triggers a fetch on
        // every call.
        if (Sp.diffTime != 0L && !forcedUpdate) return
        updateTimeStamp()
    }

    /**
     * 用于手动调用以强制更新时间戳
     */
    suspend fun updateTimeStamp() {
        val result = getServerTime()
        if (result is IResult.Success) {
            // For example, server time 1,700,000,100 and device time 1,700,000,000,000 ms
            // (1,700,000,000 s) give an offset of 100. On failure the old offset is kept.
            Sp.diffTime = result.value - System.currentTimeMillis() / 1000L
        }
    }

    private fun writeResponseBodyToDisk(body: ResponseBody): String {
        val filePath: String = getDownloadFileName(body.contentType())
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val buffer = ByteArray(4096)
            var fileSizeDownloaded: Long = 0
            inputStream = body.byteStream()
            outputStream = FileOutputStream(filePath)
            while (true) {
                // read returns -1 at end of stream; otherwise only the first read bytes of buffer
                // are valid.
                val read: Int = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
                fileSizeDownloaded += read.toLong()
            }
            outputStream.flush()
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
        return filePath
    }

    private fun getDownloadFileName(mediaType: MediaType?): String {
        // Suffix is "0" when there is no content type or no known extension; "image/png" gives
        // "png".
        val suffix = mediaType?.run { MimeTypeMap.getSingleton().getExtensionFromMimeType("$type/$subtype") } ?: "0"
        val file = File(AppContextProvider.context.filesDir, "/downloads")
        if (!file.exists()) {
            file.mkdir()
        }
        // Produces a path such as <filesDir>/downloads/<random UUID>.png, so repeated downloads
        // never overwrite each other.
        return "${file.absolutePath}/${UUID.randomUUID()}.$suffix"
    }
}
