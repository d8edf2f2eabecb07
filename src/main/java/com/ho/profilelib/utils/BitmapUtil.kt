/*
 * Turns image paths into Bitmaps through Glide, rotates a Bitmap about its centre, and writes a
 * Bitmap to a file in a format picked from its extension. The getBitmap calls block the calling
 * thread on submit().get() until Glide finishes. Failures in rotate and save are printed and not
 * rethrown.
 */
package com.ho.profilelib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import com.bumptech.glide.Glide
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

object BitmapUtil {
    /**
     * The override call asks Glide to decode at the given width and height instead of the source
     * size.
     */
    fun getBitmap(context: Context, path: String, width: Int, height: Int): Bitmap {
        return Glide.with(context)
            .asBitmap()
            .load(path)
            .override(width, height)
            .submit()
            .get()
    }
    fun getBitmap(context: Context, path: String): Bitmap {
        return Glide.with(context)
            .asBitmap()
            .load(path)
            .submit()
            .get()
    }

    /**
     * 图像旋转
     * @param degree 角度
     */
    fun rotate(bm: Bitmap, degree: Float): Bitmap? {
        return try {
            val matrix = Matrix()
            // Pivoting on the centre keeps the image centred, and the filter flag set to true
            // smooths the resampled pixels.
            matrix.setRotate(degree, bm.width / 2f, bm.height / 2f)
            Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
        } catch (e: Exception) {
            // Any Exception from building the rotated Bitmap ends here, and the caller gets null
            // instead.
            e.printStackTrace()
            null
        }
    }

    /**
     * Save bitmap to the specified path.
     * @param bitmap The bitmap.
     * @param dstPath The path of the desired image file.
     * @param quality The quality of the saved image, between 0 and 100.
     */
    fun save(bitmap: Bitmap, dstPath: String, quality: Int = 100) {
        var bos: BufferedOutputStream? = null
        try {
            val dstFile = File(dstPath)
            if (!dstFile.exists()) {
                dstFile.createNewFile()
            }
            // The case-insensitive extension picks the format: "A.PNG" gives PNG, ".webp" gives
            // lossless WebP on API 30 and up and plain WEBP below that, and anything else, even
            // ".jpeg" or no extension, gives JPEG.
            val format: Bitmap.CompressFormat = when {
                dstPath.lowercase(Locale.ROOT).endsWith(".png") -> Bitmap.CompressFormat.PNG
                dstPath.lowercase(Locale.ROOT).endsWith(".webp") ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Bitmap.CompressFormat.WEBP_LOSSLESS
                    } else{
                        Bitmap.CompressFormat.WEBP
                    }
                else -> Bitmap.CompressFormat.JPEG
            }
            bos = BufferedOutputStream(FileOutputStream(dstPath))
            bitmap.compress(format, quality, bos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Flush and close run only if the stream was opened, and errors from them are printed,
            // not thrown.
            try {
                bos?.let {
                    it.flush()
                    it.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
