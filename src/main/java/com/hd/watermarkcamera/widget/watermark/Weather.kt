/*
 * Maps weather key strings to mipmap icons, and several conditions share one icon.
 */
package com.hd.watermarkcamera.widget.watermark

import com.hd.watermarkcamera.R

enum class Weather(private val weather: String, val icon: Int) {
    SNOW("xue", R.mipmap.wmc_ic_weather_snow),
    THUNDER("lei", R.mipmap.wmc_ic_weather_rain),
    DUST("shachen", R.mipmap.wmc_ic_weather_wind),
    FOG("wu", R.mipmap.wmc_ic_weather_overcast),
    HAIL("bingbao", R.mipmap.wmc_ic_weather_rain),
    OVERCAST("yin", R.mipmap.wmc_ic_weather_overcast),
    CLOUDY("yun", R.mipmap.wmc_ic_weather_cloudly),
    RAIN("yu", R.mipmap.wmc_ic_weather_rain),
    FINE("qin", R.mipmap.wmc_ic_weather_sun);

    fun getWeather(): String {
        return weather
    }

    companion object {
        /**
         * Makes an exact, case-sensitive match over all entries and returns null when no key
         * matches, in which case ImageCreator uses FINE.
         */
        fun get(weather: String): Weather? {
            return values().firstOrNull { it.getWeather() == weather }
        }
    }
}
