package com.hd.watermarkcamera.utils

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object UI {
    /**
     * Hides the status and navigation bars of [window]; a swipe from the edge shows them for a
     * moment.
     */
    fun hideSystemUI(window: Window, view: View) {
        WindowInsetsControllerCompat(window, view).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
