/*
 * Holds an air-quality response as 25 nullable string properties and makes it Parcelable so it can
 * be passed between Android components. writeToParcel writes every property in declaration order,
 * and the nested Creator reads them back in that same order straight into the primary constructor.
 * The companion CREATOR exposes that Creator to the framework, which uses it to rebuild instances.
 */
package com.hd.watermarkcamera.data.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so an empty constructor call is valid, and the data-class
 * equals and copy cover all 25 fields.
 */
data class AqiBean(
    var air: String? = null,
    var air_level: String? = null,
    var air_tips: String? = null,
    var pm25: String? = null,
    var pm25_desc: String? = null,
    var pm10: String? = null,
    var pm10_desc: String? = null,
    var o3: String? = null,
    var o3_desc: String? = null,
    var no2: String? = null,
    var no2_desc: String? = null,
    var so2: String? = null,
    var so2_desc: String? = null,
    var co: String? = null,
    var co_desc: String? = null,
    var kouzhao: String? = null,
    var waichu: String? = null,
    var yundong: String? = null,
    var kaichuang: String? = null,
    var jinghuaqi: String? = null,
    var cityid: String? = null,
    var city: String? = null,
    var cityEn: String? = null,
    var country: String? = null,
    var countryEn: String? = null
) : Parcelable {
    /**
     * The write order must match the constructor parameter order because reading is purely
     * positional; writeString also accepts null, so absent values round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(air)
        parcel.writeString(air_level)
        parcel.writeString(air_tips)
        parcel.writeString(pm25)
        parcel.writeString(pm25_desc)
        parcel.writeString(pm10)
        parcel.writeString(pm10_desc)
        parcel.writeString(o3)
        parcel.writeString(o3_desc)
        parcel.writeString(no2)
        parcel.writeString(no2_desc)
        parcel.writeString(so2)
        parcel.writeString(so2_desc)
        parcel.writeString(co)
        parcel.writeString(co_desc)
        parcel.writeString(kouzhao)
        parcel.writeString(waichu)
        parcel.writeString(yundong)
        parcel.writeString(kaichuang)
        parcel.writeString(jinghuaqi)
        parcel.writeString(cityid)
        parcel.writeString(city)
        parcel.writeString(cityEn)
        parcel.writeString(country)
        parcel.writeString(countryEn)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AqiBean> {
        override fun createFromParcel(parcel: Parcel): AqiBean {
            // Each readString consumes the next written value, so argument i receives the i-th
            // written string. Adding or reordering a field means changing both sides together;
            // otherwise, for example, pm10's value would land in pm25.
            return AqiBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AqiBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AqiBean> = Creator()
    }
}
