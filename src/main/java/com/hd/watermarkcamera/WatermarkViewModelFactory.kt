/*
 * ViewModel factory that builds WatermarkViewModel with its no-argument constructor.
 */
package com.hd.watermarkcamera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WatermarkViewModelFactory : ViewModelProvider.Factory {

    /**
     * Whatever modelClass is requested, this returns a new WatermarkViewModel; the cast to U is
     * unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        return WatermarkViewModel() as U
    }
}
