/*
 * Holds one weather record as nullable strings plus an optional nested alarm and aqi object, and
 * converts it to and from an Android Parcel. writeToParcel emits the 24 strings in declaration
 * order. For each nested object it then writes a 0/1 int flag, followed by that object's own
 * parcel data when the flag is 1. CREATOR reads the same sequence back by position into the
 * constructor, so both sides must keep an identical order because a Parcel carries no field names.
 */
package com.hd.watermarkcamera.data.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so WeatherBean() with no arguments is valid; writeString
 * accepts null and readString returns it as null, so empty fields survive a round trip.
 */
data class WeatherBean(
    var cityid: String? = null,
    var date: String? = null,
    var week: String? = null,
    var update_time: String? = null,
    var expiration_time: String? = null,
    var city: String? = null,
    var cityEn: String? = null,
    var country: String? = null,
    var countryEn: String? = null,
    var wea: String? = null,
    var wea_img: String? = null,
    var tem: String? = null,
    var tem1: String? = null,
    var tem2: String? = null,
    var win: String? = null,
    var win_speed: String? = null,
    var win_meter: String? = null,
    var humidity: String? = null,
    var visibility: String? = null,
    var pressure: String? = null,
    var air: String? = null,
    var air_pm25: String? = null,
    var air_level: String? = null,
    var air_tips: String? = null,
    var alarm: AlarmBean? = null,
    var aqi: AqiBean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherBean> = object : Parcelable.Creator<WeatherBean> {
            override fun createFromParcel(source: Parcel): WeatherBean {
                // Arguments are matched by position, so the nth readString fills the nth
                // constructor parameter. Adding a field means inserting one read here and one
                // write in writeToParcel at the same index, or every later value shifts.
                return WeatherBean(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),

                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else AlarmBean.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else AqiBean.CREATOR.createFromParcel(source)

                )
            }

            // Supplies the empty array that the Parcelable machinery needs when unparcelling
            // WeatherBean arrays.
            override fun newArray(size: Int): Array<WeatherBean?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityid)
        parcel.writeString(date)
        parcel.writeString(week)
        parcel.writeString(update_time)
        parcel.writeString(expiration_time)
        parcel.writeString(city)

        parcel.writeString(cityEn)
        parcel.writeString(country)
        parcel.writeString(countryEn)
        parcel.writeString(wea)
        parcel.writeString(wea_img)
        parcel.writeString(tem)
        parcel.writeString(tem1)
        parcel.writeString(tem2)
        parcel.writeString(win)
        parcel.writeString(win_speed)
        parcel.writeString(win_meter)
        parcel.writeString(humidity)
        parcel.writeString(visibility)
        parcel.writeString(pressure)
        parcel.writeString(air)
        parcel.writeString(air_pm25)

        parcel.writeString(air_level)
        parcel.writeString(air_tips)

        // The int marker lets the reader tell an absent alarm from a present one: null writes 0,
        // and the reader returns null without reading nested data, while 1 is followed by
        // AlarmBean's own fields.
        if (alarm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            alarm!!.writeToParcel(parcel, flags)
        }
        // Aqi's flag and data come after alarm's to match the reading order in createFromParcel.
        if (aqi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aqi!!.writeToParcel(parcel, flags)
        }
    }
}
