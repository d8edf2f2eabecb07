/*
 * Describes one watermark element; fixContent refreshes its text from the current date, the
 * weekday or an escaped literal unless the element is frozen.
 */
package com.hd.watermarkcamera.data.network.response

import com.hd.watermarkcamera.widget.watermark.DateUtil

data class EditorItem(
    val format: String? = null,
    val fontColor: String,
    var fontSize: Int = 0,
    val fontType: String,
    val initDate: String,
    var initValue: Int = 1,
    val lookType: Int,
    val position: List<Int>,
    var text: String? = null,
    val textType: String? = "",
    val type: String,
    var isFrozen: Boolean = false
) {
    fun fixContent() {
        // Frozen items keep whatever text they last had.
        if (isFrozen) return
        if (type == "TextView") {
            when (textType) {
                "Time", "Date" -> {
                    // With a null format, the previous text stays unchanged.
                    format?.let {
                        text = DateUtil.getCurrentDateStr(it)
                    }
                }
                "Week" -> {
                    text = DateUtil.getDayOfWeekStr()
                }
                else -> {
                    // Turns the two-character sequence backslash-n into a real line break; null
                    // text becomes an empty string.
                    text = text?.replace("\\n", "\n") ?: ""
                }
            }
        }
    }
}
