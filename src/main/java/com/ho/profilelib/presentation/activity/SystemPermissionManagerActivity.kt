/*
 * Shows the permissions the app uses on this Android version, each marked granted or not, and
 * sends every tap to the app's system settings page. onCreate sets up the title, list and click
 * handler once, while the rows themselves are only built in onResume.
 */
package com.ho.profilelib.presentation.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.app.ActivityCompat
import com.ho.baselib.presentation.activity.BaseActivity
import com.ho.prfilelib.R
import com.ho.profilelib.data.PermissionInfo
import com.ho.profilelib.data.model.PermissionBean
import com.ho.profilelib.presentation.adapter.SystemPermissionManagerAdapter
import com.ho.profilelib.presentation.widget.CommonTitleView
import com.ho.profilelib.utils.CommonUtil
import pub.devrel.easypermissions.EasyPermissions

/**
 * The permissions the app asks for (those of ContextExtension's checks on this Android version),
 * each allowed or not; a tap opens the app's page in the system settings.
 */
class SystemPermissionManagerActivity : BaseActivity(R.layout.p_activity_sys_permission_manager) {

    private val adapter = SystemPermissionManagerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCompat.requireViewById<CommonTitleView>(this, R.id.title_view).setTitle(R.string.p_sys_permission_manager).onBack(this)
        val recyclerView = ActivityCompat.requireViewById<RecyclerView>(this, R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The row and position are ignored: every row opens the same settings page.
        adapter.setOnItemClickListener { _, _, _ -> CommonUtil.toSystemSettings(this) }
    }

    /** Read again on every return, e.g. from the settings page. */
    override fun onResume() {
        super.onResume()
        // Permissions PermissionInfo has no text for are dropped before each remaining one is
        // paired with its current grant state.
        adapter.submitList(appPermissions().mapNotNull { PermissionInfo.asPermissionInfo(it) }
            .map { PermissionBean(it, EasyPermissions.hasPermissions(this, it.permission)) })
    }

    /**
     * From Android 13 (TIRAMISU) image access is READ_MEDIA_IMAGES and the storage write row is
     * left out, so newer devices show two rows and older ones three.
     */
    private fun appPermissions(): List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
