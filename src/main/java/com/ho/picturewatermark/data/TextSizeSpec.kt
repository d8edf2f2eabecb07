/*
 * Five text size steps, each holding the id of a dimension resource for its size.
 */
package com.ho.picturewatermark.data

import com.ho.picturewatermark.R

enum class TextSizeSpec(val dimen: Int) {
    Small(R.dimen.sp_12),
    Smaller(R.dimen.sp_13),
    Standard(R.dimen.sp_15),
    Larger(R.dimen.sp_19),
    Large(R.dimen.sp_23),
}
