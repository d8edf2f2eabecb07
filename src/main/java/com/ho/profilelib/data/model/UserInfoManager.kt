/*
 * A lazily built, synchronized singleton keeps the current UserInfo in Sp and mirrors it into one
 * LiveData. Each change writes Sp first and then posts the value that Sp holds, so observers and
 * storage stay in step.
 */
package com.ho.profilelib.data.model

import androidx.lifecycle.MutableLiveData
import com.ho.profilelib.data.global.Sp
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class UserInfoManager private constructor() {

    companion object {

        private val instance: Lazy<UserInfoManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserInfoManager()
        }

        fun getInstance(): UserInfoManager {
            return instance.value
        }

    }

    val userInfoLiveData by lazy {
        MutableLiveData<UserInfo>()
    }

    fun setUserInfo(userInfo: UserInfo) {
        Sp.userInfo = userInfo
        // postValue may be called from any thread; if several posts happen before delivery,
        // observers may see only the last one.
        userInfoLiveData.postValue(userInfo)
    }

    fun update() {
        // Re-posts whatever Sp now holds, so observers see changes made to Sp.userInfo directly.
        userInfoLiveData.postValue(Sp.userInfo)
    }

    fun logout() {
        Sp.userInfo = UserInfo()
        userInfoLiveData.postValue(Sp.userInfo)
    }

}
