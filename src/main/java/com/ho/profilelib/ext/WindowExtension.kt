/*
 * Reports keyboard visibility and height by listening to a window's insets, throttled to at most
 * one report per 50 ms.
 */
package com.ho.profilelib.ext

import android.os.Build
import android.view.Window

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A single top-level timestamp shared by every observed window, so reports from one window can
 * suppress another's within 50 ms.
 */
var lastModifyMills = 0L

/**
 * Setting the listener replaces any listener already on decorView. The height reported is the IME
 * bottom inset minus the navigation bar's, for example 900 − 48 = 852.
 */
fun Window.observerKeyboardHeightChanged(block: (visible: Boolean, imeHeight: Int) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        decorView.setOnApplyWindowInsetsListener { v, insets ->
            if (System.currentTimeMillis() - lastModifyMills > 50) {
                lastModifyMills = System.currentTimeMillis()
                // Events within 50 ms of the last report are dropped. With reports at t=0 and
                // t=30, only t=0 reaches block, and the next one can come at t=60.
                block(insets.isVisible(WindowInsetsCompat.Type.ime()), insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            }
            // The insets are always passed on to default handling, even when a report is
            // throttled, so the layout still applies them.
            v.onApplyWindowInsets(insets)
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, insets ->
            if (System.currentTimeMillis() - lastModifyMills > 50) {
                lastModifyMills = System.currentTimeMillis()
                block(insets.isVisible(WindowInsetsCompat.Type.ime()), insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            }
            ViewCompat.onApplyWindowInsets(v, insets)
        }
    }
}
