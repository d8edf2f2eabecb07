/*
 * Signals a failed watermark-category fetch; the message is always a fixed Chinese string meaning
 * "failed to get watermark categories."
 */
package com.hd.watermarkcamera.data.network.exception

import com.ho.baselib.data.retrofit.exception.ApiException

class ApiWatermarkCategoryException : ApiException() {
    override val message: String
        get() {
            return "获取水印分类失败"
        }
}
