/*
 * Holds one filter entry with its asset fields and size; @Parcelize generates the Parcelable code
 * so it can be passed in Bundles or Intents.
 */
package com.hd.watermarkcamera.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterBean(
    val appkey: String?,
    val cover: String?,
    val file: String?,
    val height: Int,
    val id: String,
    val name: String,
    val ufid: String?,
    val updatetime: Int,
    val video: String?,
    val width: Int
) : Parcelable
