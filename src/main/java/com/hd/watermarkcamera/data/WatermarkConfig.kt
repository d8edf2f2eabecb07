/*
 * Holds one watermark entry (name, text value, editable and active flags, star count and date-time
 * pattern) and writes it to and reads it from a Parcel. fromEditorItem builds the entry list from
 * editor items. The list always starts with time, date and location and always ends with notes. A
 * mood entry is added between them only when a RatingBar item appears. Each matching item marks
 * its entry active and read-only and copies in its text, format or rating. Unmatched entries keep
 * their defaults.
 */
package com.hd.watermarkcamera.data

import android.os.Parcel
import android.os.Parcelable
import com.hd.watermarkcamera.data.network.response.EditorItem

data class WatermarkConfig(
    var name: String,
    var value: String = "",
    var isEditable: Boolean = true,
    var isActive: Boolean = false,
    var star: Int = 0,
    var format: String = "yyyy:MM:dd",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly, and booleans travel
     * as 1 or 0 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(value)
            writeInt(if (isEditable) 1 else 0)
            writeInt(if (isActive) 1 else 0)
            writeInt(star)
            writeString(format)
        }
    }

    class Creator : Parcelable.Creator<WatermarkConfig> {

        override fun createFromParcel(parcel: Parcel): WatermarkConfig {
            // The reads follow writeToParcel's order; each string read is asserted non-null, so a
            // null there throws.
            return WatermarkConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WatermarkConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WatermarkConfig> = Creator()

        fun fromEditorItem(items: List<EditorItem>): List<WatermarkConfig> {
            val list = ArrayList<WatermarkConfig>()
            val timeConfig = WatermarkConfig(name = "时间", format = "HH:mm")
            val dateConfig = WatermarkConfig(name = "日期", format = "yyyy:MM:dd")
            val locationConfig = WatermarkConfig(name = "位置")
            list.add(timeConfig)
            list.add(dateConfig)
            list.add(locationConfig)
            val notesConfig = WatermarkConfig(name = "备注")
            val moodConfig = WatermarkConfig(name = "今日心情")

            // fixContent runs before type, textType, text or format are read.
            items.forEach { item ->
                item.fixContent()

                // Types other than TextView and RatingBar, and unlisted textType values, are
                // skipped without changing any entry.
                when (item.type) {
                    "TextView" -> {
                        when (item.textType) {
                            "Time" -> {
                                timeConfig.apply {
                                    isEditable = false
                                    isActive = true
                                    // A null format keeps the default, so the time entry stays at
                                    // "HH:mm".
                                    item.format?.let { format = it }
                                    value = item.text ?: ""
                                }
                            }
                            "Date" -> {
                                dateConfig.apply {
                                    isEditable = false
                                    isActive = true
                                    item.format?.let { format = it }
                                    value = item.text ?: ""
                                }
                            }
                            "Location" -> {
                                locationConfig.apply {
                                    isEditable = false
                                    isActive = true
                                    value = item.text ?: ""
                                }
                            }
                            // Weather description and mood text both fill the notes entry
                            "WeatherDes", "Mood" -> {
                                // When both kinds of item appear, the later item's text overwrites
                                // the earlier one.
                                notesConfig.apply {
                                    isEditable = false
                                    isActive = true
                                    value = item.text ?: ""
                                }
                            }
                        }
                    }
                    "RatingBar" -> {
                        moodConfig.apply {
                            isActive = true
                            isEditable = false
                            star = item.initValue
                            // The add happens inside the loop, so two RatingBar items would insert
                            // the same object twice, carrying the last item's star.
                            list.add(this)
                        }
                    }
                }
            }

            // Added after the loop so it is last, and present even when no item matched, in which
            // case it stays inactive and editable.
            list.add(notesConfig)
            return list
        }

    }
}
