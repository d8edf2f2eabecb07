/*
 * Holds an alarm's type, level and content as nullable strings and writes them into a Parcel so
 * Android can pass the bean between components.
 */
package com.hd.watermarkcamera.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class AlarmBean(
    var alarm_type: String? = null,
    var alarm_level: String? = null,
    var alarm_content: String? = null
) : Parcelable {
    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because a parcel stores no
     * field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alarm_type)
        parcel.writeString(alarm_level)
        parcel.writeString(alarm_content)
    }

    companion object CREATOR : Parcelable.Creator<AlarmBean> {
        override fun createFromParcel(parcel: Parcel): AlarmBean {
            return AlarmBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AlarmBean?> {
            return arrayOfNulls(size)
        }
    }
}
