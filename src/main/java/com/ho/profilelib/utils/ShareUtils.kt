/*
 * Builds send intents for one or more local files and launches them through the system chooser,
 * either open or pinned to a fixed target activity. Every public entry point turns its paths into
 * File objects and passes them to getShareIntent. That method resolves each file to a content Uri
 * through getShareUri, which tries an existing or newly inserted MediaStore image row first and
 * falls back to a FileProvider Uri. Exceptions from any step are caught in the entry points and
 * are not thrown to callers.
 */
package com.ho.profilelib.utils

import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.ho.baselib.data.global.AppContextProvider
import com.ho.baselib.presentation.ext.Promise
import com.ho.baselib.presentation.ext.toast
import com.ho.prfilelib.R
import java.io.File
import java.net.URLConnection

object ShareUtils {

    /**
     * Each ComponentName below is a fixed package and activity pair; shareWithComponentName sets
     * it on the send intent so the send goes straight to that activity.
     */
    private val qqComponentName = ComponentName(
        "com.tencent.mobileqq",
        "com.tencent.mobileqq.activity.JumpActivity"
    )

    private val wxFriendsComponentName = ComponentName(
        "com.tencent.mm",
        "com.tencent.mm.ui.tools.ShareImgUI"
    )

    private val wxCircleComponentName = ComponentName(
        "com.tencent.mm",
        "com.tencent.mm.ui.tools.ShareToTimeLineUI"
    )

    private val qZoneComponentName = ComponentName(
        "com.qzone",
        "com.qzone.module.operation.ui.QZonePublishMoodActivity"
    )

    /**
     * Failures are only printed, so the caller gets no signal; for example, an empty path list
     * makes getShareIntent read files[0] and throw.
     */
    fun share(ctx: Context, vararg paths: String) {
        try {
            val files = List(paths.size) {
                File(paths[it])
            }
            ctx.startActivity(
                Intent.createChooser(
                    getShareIntent(ctx, *files.toTypedArray()),
                    ctx.getString(R.string.p_share_to)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getFileProviderAuthority(context: Context): String {
        // Must equal the authority the FileProvider is declared with, e.g. package com.example.app
        // gives com.example.app.fileProvider; getUriForFile throws otherwise.
        return context.applicationContext.packageName + ".fileProvider"
    }

    fun share2Wx(ctx: Context, vararg paths: String) {
        shareWithComponentName(ctx, wxFriendsComponentName, *paths)
    }

    fun share2WxCircle(ctx: Context, vararg paths: String) {
        shareWithComponentName(ctx, wxCircleComponentName, *paths)
    }

    fun share2QQ(ctx: Context, vararg paths: String) {
        shareWithComponentName(ctx, qqComponentName, *paths)
    }

    fun share2QZone(ctx: Context, vararg paths: String) {
        shareWithComponentName(ctx, qZoneComponentName, *paths)
    }

    private fun shareWithComponentName(
        ctx: Context,
        componentName: ComponentName,
        vararg paths: String
    ) {
        // Throwable is caught, so any failure while building or starting the intent yields a
        // Promise holding the error instead of Unit; the handler given to catch toasts through the
        // app-wide context.
        val promise = try {
            val files = List(paths.size) {
                File(paths[it])
            }
            ctx.startActivity(
                Intent.createChooser(
                    getShareIntent(ctx, *files.toTypedArray())
                        .setComponent(componentName),
                    ctx.getString(R.string.p_share_to)
                )
            )
            Promise(Unit, null)
        } catch (e: Throwable) {
            e.printStackTrace()
            Promise<Unit>(null, e)
        }
        promise.catch {
            // 应用未安装
            AppContextProvider.context.toast(ctx.getString(R.string.p_app_not_install))
        }
    }

    private fun getShareIntent(ctx: Context, vararg files: File): Intent {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        // Two or more files use ACTION_SEND_MULTIPLE with an ArrayList extra; a single file uses
        // ACTION_SEND with one Uri extra.
        val intent = Intent(
            if (files.size > 1)
                Intent.ACTION_SEND_MULTIPLE
            else
                Intent.ACTION_SEND
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val uris = ArrayList<Uri>()
        uris.addAll(List(files.size) {
            getShareUri(ctx, files[it])
        })
        if (uris.size > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            intent.type = "image/*"
        } else {
            intent.type = getMimeTypeFromPath(files[0])
            intent.putExtra(Intent.EXTRA_STREAM, uris[0])
        }
        // Lets the receiving app read the content Uris carried in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent
    }


    private fun getMimeTypeFromPath(f: File): String? {
        val fileNameMap = URLConnection.getFileNameMap()
        return fileNameMap.getContentTypeFor(f.name)
    }

    private fun isInvalid(outPath: String): Boolean {
        return TextUtils.isEmpty(outPath) || !File(outPath).exists()
    }

    private fun getShareUri(
        context: Context,
        file: File
    ): Uri {
        // A MediaStore Uri is preferred; FileProvider serves the file only when both lookup and
        // insert yield null, and the file must then lie under a path the provider exposes.
        val contentUri = getImageContentUri(context, file.absolutePath)
        return contentUri ?: FileProvider.getUriForFile(
            context,
            getFileProviderAuthority(context),
            file
        )
    }

    /**
     * Matches on the file's path, so a MediaStore image of another folder with the same file name
     * is not returned.
     */
    private fun getImageContentUri(context: Context, filePath: String): Uri? {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Selects rows whose DATA column equals the absolute path exactly; a null cursor counts as
        // no match, and the first match's _ID is appended to EXTERNAL_CONTENT_URI.
        val cursor = context.contentResolver.query(
            uri, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + " = ?", arrayOf(filePath),
            null
        )
        var result: Uri?
        if (cursor != null) {
            cursor.use {
                if (it.moveToFirst()) {
                    val idIndex =
                        it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val id = it.getLong(idIndex)
                    result = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                    )
                } else {
                    result = null
                }
            }
        } else result = null
        // With no match, a new image row is inserted, keyed by RELATIVE_PATH on Q and later and by
        // DATA before; if insert throws or returns null, result stays null.
        if (result == null) {
            val value = ContentValues()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                value.put(MediaStore.Images.Media.RELATIVE_PATH, filePath)
            else value.put(MediaStore.Images.Media.DATA, filePath)
            value.put(MediaStore.Images.Media.DISPLAY_NAME, File(filePath).name)
            try {
                result = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    value
                )
            } catch (e: Exception) {

            }
        }
        return result
    }

}
