package com.hd.watermarkcamera.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A filter category from the server; id is what getFiltersByCategory asks for.
 */
@Parcelize
data class FilterCategory(
    val id: Int,
    val name: String
) : Parcelable
