package com.ho.baselib.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object KotlinViewModelProvider {
    /**
     * The fragment's view model of type [T], made by [factory] the first time.
     */
    inline fun <reified T : ViewModel> of(fragment: Fragment, crossinline factory: () -> T): T =
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = factory() as VM
        }).get(T::class.java)
}
