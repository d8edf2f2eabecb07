package com.ho.profilelib.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One of UserInfo's vip entries: auth_value is when it ends, in seconds of server time.
 */
@Parcelize
data class Vip(val auth_value: Long = 0) : Parcelable
