/*
 * Wraps a list of filter categories as a parcelable response.
 */
package com.hd.watermarkcamera.data.network.response

import android.os.Parcelable
import com.ho.profilelib.data.retrofit.response.IBaseResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterCategoriesResponse(
    val data: List<FilterCategory>
): IBaseResponse(), Parcelable {
    /**
     * The response counts as successful only when the inherited code equals zero.
     */
    override fun success() = code == 0
}
