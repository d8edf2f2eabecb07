package com.ho.pictureresize.presentation.activity

import android.graphics.Bitmap
import com.ho.baselib.presentation.ext.ioExecute
import com.ho.baselib.presentation.ext.toast
import com.ho.pictureresize.R
import com.ho.profilelib.data.global.IFunction
import com.ho.profilelib.data.room.WorksManager
import com.ho.profilelib.ext.notifyAlbumChanged
import com.ho.profilelib.presentation.dialog.SuccessDialog
import com.ho.profilelib.utils.BitmapUtil
import com.ho.profilelib.utils.PathUtil
import com.theartofdev.edmodo.cropper.CropImageView

/**
 * Writes the bitmap as a JPEG into the album and returns its path.
 */
private fun saveToAlbum(bitmap: Bitmap): String =
    PathUtil.randomJpgFile(PathUtil.getCustomAlbum()).also { BitmapUtil.save(bitmap, it) }

/**
 * Writes the activity's picture scaled to exactly w by h into the album and returns its path.
 * Blocks while the picture loads, so call it off the main thread.
 */
internal fun saveScaledCopy(activity: SingleResizeActivity, w: Int, h: Int): String =
    saveToAlbum(Bitmap.createScaledBitmap(BitmapUtil.getBitmap(activity, activity.media.path, w, h), w, h, true))

/**
 * Writes the cropped picture into the album off the main thread, then, as the scale mode's save
 * does, refreshes the album, records the work and shows the success dialog.
 */
internal suspend fun saveCropInBackground(cropResult: CropImageView.CropResult, activity: SingleResizeActivity) {
    val path = try {
        ioExecute { saveToAlbum(cropResult.bitmap) }
    } catch (e: Exception) {
        e.printStackTrace()
        activity.toast(activity.getString(R.string.pr_save_failed))
        return
    }
    path.notifyAlbumChanged()
    val works = WorksManager.add(IFunction.PICTURE_RESIZE.title, path)
    SuccessDialog(works, activity.getString(R.string.pr_make_again)) { activity.finish() }
        .show(activity.supportFragmentManager)
}
