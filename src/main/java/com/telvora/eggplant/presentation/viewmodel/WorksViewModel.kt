/*
 * Feeds a screen the stored works list from WorksManager together with the inherited error
 * messages, both bound to the caller's lifecycle.
 */
package com.telvora.eggplant.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ho.baselib.presentation.viewmodel.BaseViewModel
import com.ho.profilelib.data.room.Works
import com.ho.profilelib.data.room.WorksManager

class WorksViewModel : BaseViewModel() {

    /**
     * Fetched once when the view model is built, so every later observer call subscribes to this
     * same source.
     */
    private val worksLiveData = WorksManager.getAll()

    fun observer(
        lifecycleOwner: LifecycleOwner,
        msgObserver: Observer<String>,
        worksObserver: Observer<List<Works>>
    ) {
        worksLiveData.observe(lifecycleOwner, worksObserver)
        errMsg.observe(lifecycleOwner, msgObserver)
    }

}
