/*
 * Builds file locations for the app: a public DCIM album folder and named subfolders of the app's
 * internal files directory, plus random UUID-based file names and paths inside them. The directory
 * getters call mkdirs as a side effect, so asking for a folder is enough to create it, while the
 * random path helpers only build strings and create no file. It also classifies names as image,
 * video, GIF, PNG, JPG or web URL, either by the MIME type the JDK file-name map guesses from the
 * extension or by a lowercase suffix check.
 */
package com.ho.profilelib.utils

import android.os.Environment
import android.text.TextUtils
import com.ho.baselib.data.global.AppContextProvider
import java.io.File
import java.net.URLConnection
import java.util.Locale
import java.util.UUID

object PathUtil {

    /**
     * The album sits under the shared DCIM directory, and the File is returned whether or not
     * mkdirs succeeded.
     */
    fun getCustomAlbum(): File {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            getCustomAlbumName()
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    private fun getCustomAlbumName(): String {
        return "Eggplant"
    }

    private fun getRootDir(): File {
        return AppContextProvider.context.filesDir
    }

    /**
     * Gives a path under imgCache whose name is a bare UUID with no extension; nothing is created
     * at that path.
     */
    fun getRandomImgTmpDir(): File {
        return File(getImageCacheDir(), getUniqueFileName())
    }

    fun getImageCacheDir(): File {
        return getCacheDir("imgCache")
    }

    fun getSampleDir(): File {
        return getCacheDir("samples")
    }

    fun getWatermarkFontDir(): File {
        return getCacheDir("watermarkFonts")
    }

    /**
     * Shared by the cache getters: resolves name under filesDir and creates it along with any
     * missing parents, e.g. "samples" gives filesDir/samples.
     */
    private fun getCacheDir(name: String): File {
        val cacheDir = File(getRootDir(), "/$name")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    fun getUniqueFileName(suffix: String): String {
        return "${UUID.randomUUID()}.$suffix"
    }

    fun getUniqueFileName(): String {
        return UUID.randomUUID().toString()
    }

    private fun getMimeType(fileName: String): String {
        val fileNameMap = URLConnection.getFileNameMap()
        val type = fileNameMap.getContentTypeFor(fileName)
        return type ?: ""
    }

    /**
     * getMimeType turns an unmapped extension into an empty string, so unknown names give false,
     * and any exception also leaves false.
     */
    fun isVideoFile(fileName: String): Boolean {
        var bool = false
        try {
            val mimeType = getMimeType(fileName)
            bool = !TextUtils.isEmpty(fileName) && mimeType.contains(PREFIX_VIDEO)
        } catch (e: Exception) {

        }
        return bool
    }

    /**
     * Same test as isVideoFile but without the try: true only for a non-empty name whose guessed
     * type contains "image/", so an unmapped extension gives false.
     */
    fun isImage(fileName: String): Boolean {
        val mimeType = getMimeType(fileName)
        return (TextUtils.isEmpty(fileName) || !mimeType.contains(PREFIX_IMAGE)).not()
    }

    fun isGif(fileName: String): Boolean {
        return fileName.lowercase(Locale.ROOT).endsWith(".gif")
    }

    /**
     * Null or empty gives false; otherwise any string starting with "http", including "https",
     * counts.
     */
    fun isWebUrl(url: String?): Boolean {
        return if (TextUtils.isEmpty(url)) {
            false
        } else {
            url!!.startsWith("http")
        }
    }

    fun randomJpgFile(): String {
        return randomFile(getImageCacheDir(), "jpg")
    }

    fun randomPngFile(): String {
        return randomFile(getImageCacheDir(), "png")
    }

    fun randomPngFile(f: File): String {
        return randomFile(f, "png")
    }

    fun randomJpgFile(f: File): String {
        return randomFile(f, "jpg")
    }

    fun randomWebpFile(): String {
        return randomFile(getImageCacheDir(), "webp")
    }

    /**
     * Joins with "/" to give a plain path string, e.g. dir /data/x with suffix "png" gives
     * /data/x/<uuid>.png.
     */
    fun randomFile(dir: File, suffix: String): String {
        return dir.absolutePath + "/" + getUniqueFileName(suffix)
    }

    fun isPng(path: String): Boolean {
        return path.lowercase(Locale.ROOT).endsWith(".png")
    }

    /**
     * Lowercasing first lets ".JPG" and ".JPEG" match as well.
     */
    fun isJpg(path: String): Boolean {
        return path.lowercase(Locale.ROOT).endsWith(".jpg")
                || path.lowercase(Locale.ROOT).endsWith(".jpeg")
    }

    private const val PREFIX_IMAGE = "image/"
    private const val PREFIX_VIDEO = "video/"
}
