/*
 * Wraps one WeatherBean as a response type derived from IBaseResponse, and parcels it by handing
 * the work entirely to the bean, so its parcel layout is exactly the bean's.
 */
package com.hd.watermarkcamera.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.ho.profilelib.data.retrofit.response.IBaseResponse

data class WeatherResponse(val data: WeatherBean) : IBaseResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherResponse> = object : Parcelable.Creator<WeatherResponse> {
            override fun createFromParcel(source: Parcel): WeatherResponse {
                return WeatherResponse(
                    WeatherBean.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<WeatherResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Only data is written here, and createFromParcel reads back only a bean. No IBaseResponse
     * state goes into the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }
}
