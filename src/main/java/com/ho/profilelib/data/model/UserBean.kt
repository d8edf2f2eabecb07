package com.ho.profilelib.data.model

import java.io.Serializable

/**
 * The user part of PersonalInfoBean; "/" stands for a value the app does not have.
 */
class UserBean : Serializable {
    var avatar: String? = null
    var nickname: String? = null
    var sex: String? = null
    var birthday: String? = null

    override fun toString(): String {
        return "UserBean(avatar=$avatar, nickname=$nickname, sex=$sex, birthday=$birthday)"
    }
}
