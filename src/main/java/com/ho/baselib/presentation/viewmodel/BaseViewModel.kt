/*
 * A base view model whose loading and errMsg LiveData can be posted from any thread.
 */
package com.ho.baselib.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val errMsg = MutableLiveData<String>()

    /**
     * postValue allows calls from a background thread. If several values are posted before the
     * main thread runs, only the last one is delivered.
     */
    fun setLoading(isLoading: Boolean) = loading.postValue(isLoading)

    fun handleError(msg: String, throwable: Throwable) {
        throwable.printStackTrace()
        errMsg.postValue(msg)
    }
}
