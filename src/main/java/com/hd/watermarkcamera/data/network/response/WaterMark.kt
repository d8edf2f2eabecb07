/*
 * Writes captured values into a watermark template's editor items: time, date, location, notes and
 * a rating. Each string setter skips empty input and passes a match rule to a shared helper that
 * updates only the first matching item; the rating setter scans the items directly. Matched items
 * are frozen and changed in place.
 */
package com.hd.watermarkcamera.data.network.response

data class WaterMark(
    val category_id: Int,
    val cover: String,
    val editor_items: List<EditorItem>,
    val id: Int,
    val image: String,
    val is_vip: Int,
    val last_updated: Int,
    val name: String,
    val sample: String
) {
    fun setTime(time: String) {
        if (time.isNotEmpty())
            setItemContent(
                time,
            ) { editorItem -> editorItem.type == "TextView" && editorItem.textType == "Time" }
    }

    fun setDate(date: String) {
        if (date.isNotEmpty())
            setItemContent(
                date,
            ) { editorItem -> editorItem.type == "TextView" && editorItem.textType == "Date" }
    }

    fun setLocation(location: String) {
        if (location.isNotEmpty())
            setItemContent(
                location,
            ) { editorItem -> editorItem.type == "TextView" && editorItem.textType == "Location" }
    }

    /**
     * Unlike the text setters, any rating including zero is applied, and only to the first
     * RatingBar.
     */
    fun setRating(rating: Int) {
        for (editorItem in editor_items) {
            if (editorItem.type == "RatingBar") {
                editorItem.isFrozen = true
                editorItem.initValue = rating
                break
            }
        }
    }

    /**
     * Mood and WeatherDes items compete: whichever comes first in editor_items takes the notes,
     * and the other stays unchanged.
     */
    fun setNotes(notes: String) {
        if (notes.isNotEmpty()) {
            setItemContent(notes) {
                it.type == "TextView" && (it.textType == "Mood" || it.textType == "WeatherDes")
            }
        }
    }


    private fun setItemContent(
        text: String,
        condition: (EditorItem) -> Boolean
    ) {
        for (editorItem in editor_items) {
            if (condition(editorItem)) {
                editorItem.isFrozen = true
                editorItem.text = text
                break
            }
        }
    }
}
