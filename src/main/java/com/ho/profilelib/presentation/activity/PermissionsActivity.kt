/*
 * Shows a permission explanation dialog, then requests through EasyPermissions the permissions a
 * caller put in the companion fields. On success it runs sAction; on denial it runs sOnDenied or
 * opens the app settings screen. Callers must set sCurPermissions and sAction before starting the
 * activity, or it finishes at once. Every path ends in finish, which clears all three shared
 * fields so the next launch starts empty.
 */
package com.ho.profilelib.presentation.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.ho.profilelib.presentation.dialog.PermissionExplainDialog

import pub.devrel.easypermissions.EasyPermissions

class PermissionsActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    private var requestTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.init()
        immersionBar.init() //状态栏，底部操作栏

        // sAction is required here even though askPermissionsFor never receives it; it is read
        // later in onPermissionsGranted.
        if (sCurPermissions != null && sAction != null) {
            askPermissionsFor(sOnDenied, sCurPermissions!!)
        } else {
            finish()
        }
    }

    /**
     * 动态申请指定权限
     *
     * @param onDenied     拒绝权限后操作
     * @param permissions  权限列表
     */
    private fun askPermissionsFor(onDenied: (() -> Unit)? = null, permissions: List<String>) {
        with(PermissionExplainDialog(permissions)) {
            onConfirm = {
                requestTime = System.currentTimeMillis()
                requestPermissions(permissions = permissions)
            }
            onCancel = {
                onDenied?.invoke()
                finish()
            }
            // The timestamp in the tag gives each dialog its own tag.
            show(supportFragmentManager, "PermissionExplainDialog_${System.currentTimeMillis()}")
        }
    }

    private fun requestPermissions(requestCode: Int = 100, permissions: List<String>) {
        EasyPermissions.requestPermissions(
            this,
            "茄子相机需要以下权限",
            requestCode, // 请求码
            *permissions.toTypedArray()
        )
    }

    /**
     * Always false, so EasyPermissions asks the system directly instead of showing its own
     * rationale on top of PermissionExplainDialog.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean = false

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions sorts the results and calls onPermissionsGranted and/or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A denial within 500 ms of the request is treated as one the user never saw a prompt for.
        // For example, a request at 1000 ms and a denial at 1300 ms gives 300 < 500, so the code
        // may open the settings screen and skips sOnDenied.
        if (System.currentTimeMillis() - requestTime < 500) {
            //永久拒绝权限
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                val intent = Intent().apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
        } else {
            //拒绝权限
            sOnDenied?.invoke()
        }
        finish()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Granted permissions are reported even when others were refused, so every requested
        // permission is checked again. On a partial grant nothing happens here, and
        // onPermissionsDenied finishes the activity.
        if (sAction != null && sCurPermissions != null && EasyPermissions.hasPermissions(
                this,
                *sCurPermissions!!.toTypedArray()
            )
        ) {
            sAction?.invoke()
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Clearing these drops the caller's lambdas, and a later launch without new values
        // finishes immediately.
        sAction = null
        sOnDenied = null
        sCurPermissions = null
    }

    companion object {
        /**
         * These are shared static inputs rather than Intent extras, since lambdas cannot be put in
         * extras.
         */
        var sAction: (() -> Unit)? = null
        var sOnDenied: (() -> Unit)? = null
        var sCurPermissions: List<String>? = null
    }
}
