/*
 * Explains runtime permissions before they are requested, listing only those not yet granted, and
 * reports the user's choice through onConfirm or onCancel. The permission strings become
 * PermissionInfo entries, are filtered with EasyPermissions and are handed to a PermissionAdapter.
 * Because getCancelable is false, neither the back key nor an outside touch closes it, so one of
 * the two buttons must.
 */
package com.ho.profilelib.presentation.dialog

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fondesa.recyclerviewdivider.DividerDecoration
import com.ho.baselib.presentation.ext.onClick
import com.ho.prfilelib.R
import com.ho.prfilelib.databinding.PDialogPermissionBinding
import com.ho.profilelib.data.PermissionInfo
import com.ho.profilelib.presentation.adapter.PermissionAdapter

import pub.devrel.easypermissions.EasyPermissions

/**
 * Permissions arrive as a constructor argument, not as fragment arguments, so an instance rebuilt
 * by the system gets the empty default; BaseDialog's onCreate closes such instances.
 */
class PermissionExplainDialog(private val permissions: List<String> = emptyList()) :
    BaseDialog(R.layout.p_dialog_permission) {

    private val binding: PDialogPermissionBinding by viewBinding(R.id.container)

    override fun getCancelable(): Boolean {
        return false
    }

    /**
     * The callbacks live only on this instance and are not restored after recreation.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The format is filled with a fixed string literal.
            tvInfo.text = getString(
                R.string.p_app_request_follow_permission_format,
                "\u8304\u5b50\u76f8\u673a"
            )
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            val adapter = PermissionAdapter()
            // permissionInfo is computed here once. Strings with no PermissionInfo mapping and
            // already granted permissions are dropped, so if all are granted the list is empty but
            // the dialog still shows.
            adapter.submitList(permissionInfo)
            recyclerView.adapter = adapter
            val dividerDecoration =
                DividerDecoration.builder(requireContext()).asSpace().size(10, 1).build()
            dividerDecoration.addTo(recyclerView)
            btnCancel.onClick {
                // Cancel runs its callback before dismissing. Confirm dismisses first and then
                // calls onConfirm, so onConfirm acts after this dialog is already leaving.
                onCancel?.invoke()
                dismissAllowingStateLoss()
            }
            btnConfirm.onClick {
                dismissAllowingStateLoss()
                onConfirm?.invoke()
            }
        }
    }

    // Only the permissions that are not granted yet
    private val permissionInfo: List<PermissionInfo>
        get() = permissions.mapNotNull { PermissionInfo.asPermissionInfo(it) }
            .filter { EasyPermissions.hasPermissions(requireContext(), it.permission).not() }

}
