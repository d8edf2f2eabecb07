/*
 * Builds the settings screen: a title bar with a back action, a fixed version label, and a
 * vertical list of three SettingItem rows. Each row pairs an icon resource with a name string
 * resource. A row click is matched on that string resource id, not on its position. Because of
 * this, the rows can be reordered or added without touching the handler, as long as each name is
 * unique. Branches whose name is not in the submitted list never fire.
 */
package com.telvora.eggplant.presentation.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ho.baselib.presentation.activity.BaseActivity
import com.ho.profilelib.presentation.activity.SystemPermissionManagerActivity
import com.ho.profilelib.utils.CommonUtil
import com.telvora.eggplant.R
import com.telvora.eggplant.data.model.SettingItem
import com.telvora.eggplant.databinding.ActivitySettingsBinding
import com.telvora.eggplant.presentation.adapter.SettingsAdapter

class SettingsActivity : BaseActivity(R.layout.activity_settings) {
    private val binding: ActivitySettingsBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.titleView.setTitle(R.string.settings).onBack(this)
        binding.tvVersion.text = "v1.0.0.0"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The order of the submitted list is the order shown on screen, top to bottom: permission
        // manager, user agreement, then privacy policy.
        binding.recyclerView.adapter = SettingsAdapter().apply {
            submitList(
                mutableListOf(
                    SettingItem(R.mipmap.ic_sys_permission_manager, R.string.sys_permission_manager),
                    SettingItem(R.mipmap.ic_user_agreement, R.string.user_agreement),
                    SettingItem(R.mipmap.ic_privacy_policy, R.string.privacy_policy),
                )
            )
            // getItem can return null for the given position. The safe call then makes the when
            // match no branch, so that click does nothing.
            setOnItemClickListener { _, _, position ->
                when (getItem(position)?.name) {
                    R.string.sys_permission_manager -> {
                        // Opens the system permission manager screen with an empty extras bundle.
                        // No arguments are passed to it.
                        startActivity(Intent(this@SettingsActivity, SystemPermissionManagerActivity::class.java).apply {
                            putExtras(bundleOf())
                        })
                    }
                    R.string.user_agreement -> CommonUtil.toUserAgreement(this@SettingsActivity)
                    R.string.privacy_policy -> CommonUtil.toPrivacyPolicy(this@SettingsActivity)
                    R.string.privacy_policy_summary -> CommonUtil.toPrivacySummery(this@SettingsActivity)
                    R.string.personal_information_collection_list -> {}
                }
            }
        }
    }
}
