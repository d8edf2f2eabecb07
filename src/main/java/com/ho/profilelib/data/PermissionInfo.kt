package com.ho.profilelib.data

import android.Manifest
import com.ho.baselib.data.global.AppContextProvider
import com.ho.prfilelib.R

/**
 * A permission the app asks for, with the title and reason shown to the user.
 */
data class PermissionInfo(val permission: String, val title: String, val subTitle: String) {
    companion object {
        /**
         * null for a permission the app does not explain.
         */
        fun asPermissionInfo(permission: String): PermissionInfo? {
            val (title, subTitle) = when (permission) {
                Manifest.permission.CAMERA -> R.string.p_permission_camera to R.string.p_permission_camera_desc
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES -> R.string.p_permission_album to R.string.p_permission_album_desc
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> R.string.p_permission_storage to R.string.p_permission_storage_desc
                else -> return null
            }
            val context = AppContextProvider.context
            return PermissionInfo(permission, context.getString(title), context.getString(subTitle))
        }
    }
}
