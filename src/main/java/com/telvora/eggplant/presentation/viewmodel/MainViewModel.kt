/*
 * Hands the inherited loading flag and error message streams to one screen, so it can show
 * progress and errors.
 */
package com.telvora.eggplant.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ho.baselib.presentation.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

    /**
     * Both observers are bound to the given owner, so they stop receiving updates once that
     * lifecycle ends.
     */
    fun observer(
        lifecycleOwner: LifecycleOwner,
        loadingObserver: Observer<Boolean>,
        msgObserver: Observer<String>
    ) {
        loading.observe(lifecycleOwner, loadingObserver)
        errMsg.observe(lifecycleOwner, msgObserver)
    }

}
