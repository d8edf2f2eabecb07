/*
 * Room row for one saved work, also Parcelable so it can be passed between Android components. The
 * Parcel constructor reads fields back in the order writeToParcel writes them, and CREATOR feeds
 * that constructor.
 */
package com.ho.profilelib.data.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id left at 0, autoGenerate lets Room assign the key on insert.
 */
@Entity
data class Works(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        val name: String,
        val original: String? = null,
        val path: String? = null,
        val create_time: Long,
        val is_draft: Boolean = false
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly; a null name throws here, and any nonzero
     * Int gives is_draft true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(original)
        parcel.writeString(path)
        parcel.writeLong(create_time)
        parcel.writeInt(if (is_draft) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Works> {
        override fun createFromParcel(parcel: Parcel): Works {
            return Works(parcel)
        }

        override fun newArray(size: Int): Array<Works?> {
            return arrayOfNulls(size)
        }
    }
}
