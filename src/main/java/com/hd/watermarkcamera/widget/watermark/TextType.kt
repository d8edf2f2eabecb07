/*
 * Defines the textType values that the creators and DateUtil compare against. Matching uses the
 * string values, so the data must carry, for example, WeatherDes rather than the constant's name.
 */
package com.hd.watermarkcamera.widget.watermark

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@StringDef(
    TextType.TIME,
    TextType.DATE,
    TextType.WEEK,
    TextType.DAY,
    TextType.LOCATION,
    TextType.WEATHER,
    TextType.WEATHER_DESC,
    TextType.MOOD
)
@Retention(AnnotationRetention.SOURCE)
annotation class TextType {
    companion object {
        const val TIME = "Time"
        const val DATE = "Date"
        const val WEEK = "Week"
        const val DAY = "Day"
        const val LOCATION = "Location"
        const val WEATHER = "Weather"
        const val WEATHER_DESC = "WeatherDes"
        const val MOOD = "Mood"
    }
}
