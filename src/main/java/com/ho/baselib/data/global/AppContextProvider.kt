package com.ho.baselib.data.global

import android.app.Application
import android.content.Context

/**
 * Holds the application context for code that has none at hand.
 */
object AppContextProvider {
    lateinit var context: Context
        private set

    fun init(application: Application) {
        context = application
    }

    fun getScreenWidth(): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(): Int = context.resources.displayMetrics.heightPixels
}
