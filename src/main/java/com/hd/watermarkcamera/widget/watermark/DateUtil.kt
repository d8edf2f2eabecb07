/*
 * Formats dates and times through SimpleDateFormat patterns for watermark text, and fills
 * day-of-month labels for the current week. Each call builds its own formatter and Calendar, so
 * calls share no state.
 */
package com.hd.watermarkcamera.widget.watermark

import com.hd.watermarkcamera.data.network.response.EditorItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil {

    //得到当前时间
    fun getCurrentDateStr(format: String): String {
        return getDateStr(format, System.currentTimeMillis())
    }

    /**
     * A bad pattern makes SimpleDateFormat throw, and the catch returns an empty string instead;
     * the Date overload below does the same.
     */
    private fun getDateStr(format: String, timeMills: Long): String {
        return try {
            val dateFormat = SimpleDateFormat(format)
            val result = dateFormat.format(Date(timeMills))
            result ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    fun getDateStr(format: String, date: Date): String {
        return try {
            val dateFormat = SimpleDateFormat(format)
            val result = dateFormat.format(date)
            result ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * There is no catch here, so a bad pattern throws; month is zero-based as in Calendar, and the
     * time of day stays at now.
     */
    fun getDateStr(format: String, year: Int, month: Int, dayOfMonth: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        return SimpleDateFormat(format).format(calendar.time) ?: ""
    }

    fun getDateStr(format: String, hour: Int, min: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, min)
        return SimpleDateFormat(format).format(calendar.time) ?: ""
    }

    fun getDayOfWeekStr(): String {
        val days = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // array from its first entry.
        return days[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    fun getWeekDateStr(): List<String> {
        val calendar = Calendar.getInstance()
        val result = mutableListOf<String>()
        for (i in 0 until 7) {
            // One calendar is moved on each pass; with a Sunday week start and today being
            // Wednesday the 10th, this yields 07 through 13.
            calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek + i
            val date = calendar.time
            result.add(getDateStr("dd", date))
        }
        return result
    }

    fun getTodayStr(): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, 0)
        val date = cal.time
        return getDateStr("dd", date)
    }

    fun fixDays(editor_items: List<EditorItem>): List<EditorItem> {
        val days = getWeekDateStr()
        editor_items.forEachIndexed { index, item ->
            if (item.textType == TextType.DAY) {
                // index counts every item, not only DAY items, so item 9 gets days[2]; the items
                // are changed in place and the same list is returned.
                item.text = days[index % days.size]
            }
        }
        return editor_items
    }
}
