/*
 * Fluent builder that configures and launches CameraXActivity. Each setter writes a static field
 * (BASE_URL or a CameraXActivity companion field) rather than per-instance state, so the settings
 * outlive the builder and apply to every later launch. They must be set before start() for that
 * launch to use them.
 */
package com.hd.watermarkcamera

import android.app.Activity
import android.content.Context
import android.content.Intent

import java.io.File

class WatermarkCamera private constructor() {
    companion object {
        /**
         * Global, so any later setBaseUrl call overwrites it for all users.
         */
        var BASE_URL: String = ""
        fun builder(): WatermarkCamera {
            return WatermarkCamera()
        }
    }

    fun setBaseUrl(url: String): WatermarkCamera {
        BASE_URL = url
        return this
    }

    fun outPutDir(dirPath: String): WatermarkCamera {
        CameraXActivity.sOutFile = File(dirPath)
        return this
    }

    fun onResult(resultAction: (Context, String) -> Unit): WatermarkCamera {
        CameraXActivity.sResultAction = resultAction
        return this
    }

    fun onCancel(cancelAction: () -> Unit): WatermarkCamera {
        CameraXActivity.sCancelAction = cancelAction
        return this
    }


    /**
     * Starts the activity with whatever static configuration is in place at that moment.
     */
    fun start(context: Context) {
        val intent = Intent(context, CameraXActivity::class.java)
        // Launching an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, because there is no existing task to join.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
