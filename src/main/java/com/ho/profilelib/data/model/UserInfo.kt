/*
 * Describes a parcelable user profile and derives from it the login state, the trial-account
 * state, a display name and VIP status. Every field has a default, so UserInfo() builds an empty,
 * logged-out user.
 */
package com.ho.profilelib.data.model

import android.os.Parcelable
import android.text.TextUtils
import com.ho.profilelib.data.global.Sp
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat

@Parcelize
data class UserInfo(
        /**
         * 用户登录状态token
         */
        val usertoken: String = "",
        /**
         * 用户昵称
         */
        var nickname: String = "",
        /**
         * 用户头像
         */
        var head_portrait: String = "",
        /**
         * 用户名
         */
        val username: String = "",
        /**
         * 当前时间戳
         */
        val nowtime: Long = 0,
        /**
         * 上次登录IP
         */
        val lastloginip: String = "",
        /**
         * 上次登录时间戳
         */
        val lastlogintime: Long = 0,
        /**
         * 帐号创建时间戳
         */
        val createtime: Long = 0,
        /**
         * 该帐号绑定的手机号
         */
        val bindmobile: String = "",
        /**
         * 用户id
         */
        val uid: Long = 0,
        /**
         * 是否设置了登录密码
         */
        val ispwd: Int = 0,
        /**
         * 账号类型
         * 5：试玩
         */
        val accounttype: Int = 0,
        /**
         * vip是否有效
         */
        val vip_valid: Int = 0,
        /**
         * vip到期时间
         */
        val vip_deadline: Long = 0,
        /**
         * 游娱币余额
         */
        val virtual_money: Int = 0,
        /**
         * vip
         */
        val vip: List<Vip>? = null,
) : Parcelable {

    /**
     * Login is judged only by a non-empty token, so the default UserInfo() counts as logged out.
     */
    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(usertoken)
    }

    /**
     * 用户当前是否为试玩登录状态
     */
    fun isVirtualLogin(): Boolean {
        return accounttype == 5
    }

    /**
     * 优先取nickName,若为空取bindmobile,为空取username
     */
    fun getDisplayName(): String? {
        // Each candidate is skipped when it is empty. For example, with nickname "" and bindmobile
        // "", username is returned even if it is also "".
        if (!TextUtils.isEmpty(nickname)) {
            return nickname
        } else if (!TextUtils.isEmpty(bindmobile)) {
            return bindmobile
        } else {
            return username
        }
    }


    fun isVip(): Boolean {
        // Only the first vip entry counts. Its auth_value, in seconds, must exceed the device
        // clock in whole seconds plus Sp.diffTime. For example, auth_value 1000, clock 900 s and
        // diffTime 50 give 1000 > 950, so the user is a VIP.
        return vip.isNullOrEmpty().not() && (vip!![0].auth_value >  System.currentTimeMillis() / 1000 + Sp.diffTime)
    }

    fun getVipPeriodOfValidity(): String {
        return vip.takeUnless { it.isNullOrEmpty() }
                ?.get(0)
                ?.run {
                    // auth_value is in seconds, so it is multiplied by 1000 to get milliseconds
                    // before it is formatted in the default time zone. A null or empty vip list
                    // yields "".
                    SimpleDateFormat("yyyy-MM-dd")
                            .format(auth_value * 1000)
                } ?: ""
    }

}
