/*
 * Holds app-wide settings as one object whose properties are delegated to Preference, each given a
 * string key and a default value.
 */
package com.ho.profilelib.data.global

import com.ho.baselib.delegate.Preference
import com.ho.profilelib.data.model.UserInfo

object Sp {

    var isAgreed: Boolean by Preference("isAgreed", false)

    var deviceId: String by Preference("deviceId", "")

    /**
     * Internal, so only code in this module can read or write it.
     */
    internal var diffTime: Long by Preference("diffTime", 0L)

    internal var userInfo: UserInfo by Preference("userInfo", UserInfo())

    var oaId: String by Preference("oaId", "")

}
