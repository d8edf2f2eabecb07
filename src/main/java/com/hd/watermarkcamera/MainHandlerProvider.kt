/*
 * Function object that returns a new Handler bound to the main looper.
 */
package com.hd.watermarkcamera

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

}
