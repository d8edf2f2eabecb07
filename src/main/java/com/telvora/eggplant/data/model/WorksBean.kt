/*
 * A list row that holds either a date section header or a Works entry.
 */
package com.telvora.eggplant.data.model

import com.ho.profilelib.data.room.Works

data class WorksBean(
    val date: String? = null,
    val data: Works? = null,
    val isSection: Boolean = false
)
