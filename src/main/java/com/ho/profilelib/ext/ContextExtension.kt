/*
 * Context extensions that gate work behind runtime permissions and help pick and load images.
 * checkPermission runs the action at once when EasyPermissions reports that every permission is
 * granted. Otherwise it hands the callbacks and the permission list to PermissionsActivity through
 * static fields and starts that activity. The read, write and camera checks only choose which
 * permissions to pass. takeSinglePhoto chains them: it gates the picker on read access, then
 * answers the picker's camera request through checkCamera. getBitmap wraps a Glide bitmap load,
 * and getPictureSelectorUIStyle supplies the picker's look.
 */
package com.ho.profilelib.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ho.prfilelib.R
import com.ho.profilelib.engine.GlideEngine
import com.ho.profilelib.presentation.activity.PermissionsActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

import pub.devrel.easypermissions.EasyPermissions

/**
 * 判断权限
 */
fun Context.checkPermission(permissions: List<String>, onDenied: (() -> Unit)? = null, block: (() -> Unit)?) {
    // The spread operator turns the list into the vararg EasyPermissions expects. An empty list
    // has nothing missing, so block runs at once.
    if (EasyPermissions.hasPermissions(this, *permissions.toTypedArray())) {
        block?.invoke()
    } else {
        // Lambdas cannot travel in an Intent extra, so the callbacks and permissions are stored in
        // static fields before the activity starts. A second call made before the first finishes
        // overwrites them.
        PermissionsActivity.sAction = block
        PermissionsActivity.sOnDenied = onDenied
        PermissionsActivity.sCurPermissions = permissions
        startActivity(Intent(this, PermissionsActivity::class.java).apply {
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK or the start fails.
            if (this@checkPermission !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        })
    }
}

/**
 * 读取图片数据权限判断
 */
fun Context.checkReadImageMedia(onDenied: (() -> Unit)? = null, block: (() -> Unit)?) {
    // From TIRAMISU on, image reading uses READ_MEDIA_IMAGES; older releases ask for
    // READ_EXTERNAL_STORAGE. Exactly one permission is ever checked.
    checkPermission(
        mutableListOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE),
        onDenied,
        block
    )
}

/**
 * 写入外部存储的权限判断
 */
fun Context.checkWriteImageMedia(onDenied: (() -> Unit)? = null, block: (() -> Unit)?) {
    // On TIRAMISU and later, block runs directly with no request, so onDenied is never called on
    // that path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        block?.invoke()
    } else {
        checkPermission(mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), onDenied, block)
    }
}

/**
 * 相机权限判断
 */

fun Context.checkCamera(onDenied: (() -> Unit)? = null, block: (() -> Unit)?) {
    checkPermission(mutableListOf(Manifest.permission.CAMERA), onDenied, block)
}


/**
 * The picker opens only after read access is granted. No onDenied is passed, so a refusal ends
 * silently. Camera permission is asked for only when the picker requests it, through the intercept
 * listener below.
 */
fun Context.takeSinglePhoto(block: (media: LocalMedia) -> Unit) {
    checkReadImageMedia {
        // 进行拍摄时，需要相机权限
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setImageSpanCount(3)
            .setSelectorUIStyle(this.getPictureSelectorUIStyle())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                override fun requestPermission(fragment: Fragment, permissionArray: Array<String>, call: OnRequestPermissionListener) {
                    // The camera check's outcome is reported back to the picker for the whole
                    // requested array: true on grant, false on denial.
                    if (permissionArray.contains(Manifest.permission.CAMERA)) {
                        this@takeSinglePhoto.checkCamera(
                            onDenied = { call.onCall(permissionArray, false) }
                        ) { call.onCall(permissionArray, true) }
                    }
                }

                // Only reports the current grant state and never shows a request, so the picker
                // can skip asking when access is already held.
                override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>): Boolean {
                    return EasyPermissions.hasPermissions(fragment.requireContext(), *permissionArray)
                }

            })
            .isSelectZoomAnim(false)//关闭选择动画
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result is ignored. Otherwise only the first selected item reaches
                    // block, matching the single-selection mode set above.
                    if (result.isNotEmpty()) {
                        block(result[0])
                    }
                }

                // A cancelled pick does nothing, so block is simply never called.
                override fun onCancel() {

                }
            })
    }
}

/**
 * 通过 url 获取 bitmap
 */
fun Context.getBitmap(uri: String, onFailed: (() -> Unit)? = null, onReady: (loadedBitmap: Bitmap) -> Unit) {
    // The string goes to Glide as the load model. On success onReady gets the decoded bitmap; on
    // failure the optional onFailed runs.
    Glide.with(this).asBitmap().load(uri).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            onReady(resource)
        }

        // Nothing is released here, because the bitmap handed to onReady is not kept by this
        // target.
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        // The super call keeps CustomTarget's default failure handling before onFailed is
        // notified.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            onFailed?.invoke()
        }

    })
}

/**
 * Each call builds a fresh white-theme style. The title bar, bottom bar and main selection styles
 * are set up separately and then attached to one PictureSelectorStyle, which takeSinglePhoto
 * passes to the picker.
 */
fun Context.getPictureSelectorUIStyle(): PictureSelectorStyle {
    val style = PictureSelectorStyle()
    val whiteTitleBarStyle = TitleBarStyle()
    whiteTitleBarStyle.titleBackgroundColor = ContextCompat.getColor(this, R.color.ps_color_white)
    whiteTitleBarStyle.titleDrawableRightResource = R.mipmap.p_ic_arrow_down
    whiteTitleBarStyle.titleLeftBackResource = R.drawable.ps_ic_black_back
    whiteTitleBarStyle.titleTextColor = ContextCompat.getColor(this, R.color.ps_color_black)
    whiteTitleBarStyle.titleCancelTextColor = ContextCompat.getColor(this, R.color.ps_color_53575e)
    whiteTitleBarStyle.isDisplayTitleBarLine = true
    val whiteBottomNavBarStyle = BottomNavBarStyle()
    // This grey is parsed from a literal rather than read from resources, unlike the other colours
    // here.
    whiteBottomNavBarStyle.bottomNarBarBackgroundColor = Color.parseColor("#EEEEEE")
    whiteBottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(this, R.color.ps_color_53575e)
    whiteBottomNavBarStyle.bottomPreviewNormalTextColor = ContextCompat.getColor(this, R.color.ps_color_9b)
    whiteBottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(this, R.color.ps_color_fa632d)
    whiteBottomNavBarStyle.setCompleteCountTips(false)
    whiteBottomNavBarStyle.bottomEditorTextColor = ContextCompat.getColor(this, R.color.ps_color_53575e)
    whiteBottomNavBarStyle.bottomOriginalTextColor = ContextCompat.getColor(this, R.color.ps_color_53575e)
    val selectMainStyle = SelectMainStyle()
    selectMainStyle.statusBarColor = ContextCompat.getColor(this, R.color.ps_color_white)
    selectMainStyle.isDarkStatusBarBlack = true
    selectMainStyle.selectNormalTextColor = ContextCompat.getColor(this, R.color.ps_color_9b)
    selectMainStyle.selectTextColor = ContextCompat.getColor(this, R.color.ps_color_fa632d)
    selectMainStyle.previewSelectBackground = R.drawable.p_white_preview_selector
    selectMainStyle.selectBackground = R.drawable.ps_checkbox_selector
    // The selection label comes from a string resource rather than literal text.
    selectMainStyle.setSelectText(R.string.ps_done_front_num)
    selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(this, R.color.ps_color_white)
    style.titleBarStyle = whiteTitleBarStyle
    style.bottomBarStyle = whiteBottomNavBarStyle
    style.selectMainStyle = selectMainStyle
    return style
}
