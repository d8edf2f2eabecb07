/*
 * Gathers profile-module helpers: screen navigation, a Retrofit service factory, clickable privacy
 * and agreement text, copying media into a custom album, and a cached device id. The privacy,
 * agreement and customer-service entries all go through toWeb, which opens WebActivity with a
 * title and URL. saveMedia2Album relies on the private getFileName, isSpace and copy helpers.
 * getAndroidId keeps its value in Sp.deviceId so it is computed once and reused.
 */
package com.ho.profilelib.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ho.baselib.data.global.AppContextProvider
import com.ho.prfilelib.R
import com.ho.profilelib.data.global.Config
import com.ho.profilelib.data.global.Sp
import com.ho.profilelib.data.retrofit.http.DomainHelper
import com.ho.profilelib.data.retrofit.services.BaseService
import com.ho.profilelib.data.room.Works
import com.ho.profilelib.ext.asRetrofit
import com.ho.profilelib.presentation.activity.PreviewActivity
import com.ho.profilelib.presentation.activity.WebActivity
import com.solnero.sensors.utils.SensorsUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object CommonUtil {

    fun toPreview(context: Context, works: Works) {
        PreviewActivity.go(context, works)
    }

    /**
     * Each call asks the asRetrofit extension for a service bound to DomainHelper.profileUrl and
     * creates a new BaseService proxy.
     */
    fun getBaseServices(): BaseService {
        return DomainHelper.profileUrl.asRetrofit().create(BaseService::class.java)
    }

    fun toPrivacySummery(context: Context) {
        val title = context.getString(R.string.p_privacy)
        toWeb(context, title, PrivacyUtil.getPrivacySummeryUrl(context))
    }

    fun toPrivacyPolicy(context: Context) {
        val title = context.getString(R.string.p_privacy)
        toWeb(context, title, Config.privacyPolicyUrl)
    }

    fun toUserAgreement(context: Context) {
        val title = context.getString(R.string.p_user_agreement)
        toWeb(context, title, Config.userAgreementUrl)
    }

    fun toSystemSettings(context: Context) {
        val intent = android.content.Intent()
        // NEW_TASK lets a non-Activity context start the app-details settings screen for this
        // package.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = android.net.Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    fun consumerServices(context: Context) {
        val title = context.getString(R.string.p_contact_customer_service)
        val customerServices = context.getString(R.string.p_service_url)
        toWeb(context, title, customerServices)
    }

    fun toWeb(context: Context, title: String, url: String) {
        WebActivity.go(context, title, url)
    }

    /**
     * @param ctx Context
     * @param textView TextView
     * @param text String
     * @param highLight Boolean
     */
    fun setupPrivacySpannable(
        ctx: Context,
        textView: TextView,
        text: String,
        highLight: Boolean = true
    ) {
        // Both click handlers capture this one variable, so after either link opens, a click on
        // either link within 600 ms is ignored. The tracking call still runs every time.
        var lastClickMills: Long = 0
        val privacy = ctx.getString(R.string.p_privacy)
        val agreement = ctx.getString(R.string.p_user_agreement)
        // Each span is widened by one character on both sides, such as enclosing brackets: a
        // 7-character title found at index 5 gives start 4 and end 4 + 7 + 2 = 13. A title that is
        // missing (indexOf -1 gives -2) or sits at index 0 (gives -1) fails the start > -1 check,
        // so no span is added.
        val privacyStart = text.indexOf(privacy) - 1
        val privacyEnd = privacy.length + privacyStart + 2
        val agreementStart = text.indexOf(agreement) - 1
        val agreementEnd: Int = agreement.length + agreementStart + 2
        val spanString = SpannableString(text)
        val highLightColor = ContextCompat.getColor(ctx, R.color.blue_238BFF)
        if ((privacyStart > -1 && privacyEnd <= text.length)) {
            if (highLight)
                spanString.setSpan(
                    ForegroundColorSpan(highLightColor),
                    privacyStart,
                    privacyEnd,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

            spanString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val currentTimeMillis: Long = System.currentTimeMillis()
                    if (currentTimeMillis - lastClickMills > 600) {
                        lastClickMills = currentTimeMillis
                        CommonUtil.toPrivacyPolicy(ctx)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                // This drops the link underline and applies the highlight colour only when
                // highLight is true.
                override fun updateDrawState(ds: TextPaint) {
                    if (highLight) {
                        ds.color = highLightColor
                    }
                    ds.isUnderlineText = false
                }

            }, privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        if ((agreementStart > -1 && agreementEnd <= text.length)) {
            if (highLight)
                spanString.setSpan(ForegroundColorSpan(highLightColor), agreementStart, agreementEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spanString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val currentTimeMillis: Long = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickMills > 600) {
                            lastClickMills = currentTimeMillis
                            CommonUtil.toUserAgreement(ctx)
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        if (highLight) {
                            ds.color = highLightColor
                        }
                        ds.isUnderlineText = false
                    }
                },
                agreementStart,
                agreementEnd,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spanString
    }

    /**
     * Returns the album paths that were actually written. An empty vararg, blank entries and
     * failed copies add nothing. With a null suffix the source file name is reused, so an album
     * file of the same name gets overwritten. Otherwise PathUtil.randomFile picks a new name.
     */
    fun saveMedia2Album(suffix: String? = null, vararg path: String): ArrayList<String> {
        val destPaths = ArrayList<String>()
        if (path.isNotEmpty()) {
            val galleryPath = PathUtil.getCustomAlbum().absolutePath
            val galleryDir = File(galleryPath)
            if (!galleryDir.exists()) {
                // mkdir creates only the last directory level, so the parent of the album path
                // must already exist.
                galleryDir.mkdir()
            }
            path.forEach {
                if (!TextUtils.isEmpty(it)) {
                    val file = if (suffix == null) {
                        File(galleryDir, getFileName(it))
                    } else {
                        File(PathUtil.randomFile(galleryDir, suffix))
                    }
                    if (copy(
                            it,
                            file.absolutePath
                        )
                    ) {
                        destPaths.add(file.absolutePath)

                    }
                }
            }
            //媒体库刷新
            if (destPaths.isNotEmpty()) {
                // The scan runs only for copied files, so they appear in the media library.
                MediaScannerConnection.scanFile(
                    AppContextProvider.context,
                    destPaths.toTypedArray(),
                    null,
                    null
                )
            }
        }
        return destPaths
    }

    /**
     * "/a/b/c.jpg" becomes "c.jpg", a path with no separator comes back unchanged, and an empty or
     * all-whitespace path becomes "".
     */
    fun getFileName(filePath: String): String {
        return if (isSpace(filePath)) "" else {
            val lastSep: Int = filePath.lastIndexOf(File.separator)
            if (lastSep == -1) filePath else filePath.substring(lastSep + 1)
        }
    }

    /**
     * Null, empty and all-whitespace strings all count as space.
     */
    private fun isSpace(s: String?): Boolean {
        if (s == null) return true
        var i = 0
        val len = s.length
        while (i < len) {
            if (!Character.isWhitespace(s[i])) {
                return false
            }
            ++i
        }
        return true
    }

    /**
     * Returns true only when the source exists and every byte was written. A missing source or an
     * IOException returns false, and use closes both streams either way.
     */
    private fun copy(oldPath: String, newPath: String): Boolean {
        try {
            var bytesum = 0
            var byteread = 0
            val oldFile = File(oldPath)
            if (oldFile.exists()) { //文件存在时
                FileInputStream(oldPath).use { inStream -> //读入原文件
                    FileOutputStream(newPath).use { fs ->
                        val buffer = ByteArray(1444)
                        while (inStream.read(buffer).also { byteread = it } != -1) {
                            bytesum += byteread //字节数 文件大小
                            fs.write(buffer, 0, byteread)
                        }
                    }
                }
                return true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The id is computed once, hashed with StringUtils.md532, and saved in Sp.deviceId. If the
     * stored value is still empty, the next call computes it again.
     */
    fun getAndroidId(): String {
        if (Sp.deviceId.isEmpty()) {
            Sp.deviceId = StringUtils.md532(SensorsUtil.getAndroidId(AppContextProvider.context))
        }
        return Sp.deviceId
    }
}
