/*
 * Lists the fixed label strings for watermark setting items. StringDef lets lint flag String
 * values outside this set wherever SettingItemName is applied, and SOURCE retention keeps the
 * annotation out of the compiled classes.
 */
package com.hd.watermarkcamera.widget.watermark

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@StringDef(
    value = [
        SettingItemName.MOOD,
        SettingItemName.NOTES,
        SettingItemName.DATE,
        SettingItemName.TIME,
        SettingItemName.LOCATION
    ]
)
@Retention(AnnotationRetention.SOURCE)
annotation class SettingItemName {
      companion object {
        const val MOOD = "今日心情"
          const val NOTES = "备注"
          const val DATE = "日期"
          const val TIME = "时间"
          const val LOCATION = "位置"
    }
}
