/*
 * Sends the user from the main screen to the camera, resize and watermark features, each behind a
 * camera check or photo pick.
 */
package com.telvora.eggplant.route

import android.content.Context

import com.hd.watermarkcamera.WatermarkCamera
import com.ho.picturewatermark.presentation.activity.PictureWatermarkActivity
import com.ho.pictureresize.presentation.activity.SingleResizeActivity
import com.ho.profilelib.data.retrofit.http.DomainHelper
import com.ho.profilelib.ext.checkCamera
import com.ho.profilelib.ext.takeSinglePhoto

object Router {

    fun toWatermarkCamera(context: Context) {
        // The camera only opens if checkCamera runs this block, with its base URL taken from
        // DomainHelper.
        context.checkCamera {
            WatermarkCamera.builder().setBaseUrl(DomainHelper.getImageSegmentUrl()).start(context)
        }
    }

    fun toSingleResize(context: Context) {
        // The photo picked by takeSinglePhoto is passed on unchanged as the resize screen's input.
        context.takeSinglePhoto {
            SingleResizeActivity.go(context, it)
        }
    }

    fun toPictureAddWatermark(context: Context) {
        context.takeSinglePhoto {
            PictureWatermarkActivity.go(context, it)
        }
    }

}
