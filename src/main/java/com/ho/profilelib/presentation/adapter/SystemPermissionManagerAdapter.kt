/*
 * Shows each PermissionBean as a row with its permission's title and subtitle and a status label.
 * The label reads allowed or asks the user to open the permission. The adapter only displays this
 * state and takes it as given from the bean's allowed flag.
 */
package com.ho.profilelib.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ho.prfilelib.R
import com.ho.prfilelib.databinding.PItemSysPermissionManagerBinding
import com.ho.profilelib.data.model.PermissionBean

class SystemPermissionManagerAdapter :
    BaseQuickAdapter<PermissionBean, SystemPermissionManagerAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: PItemSysPermissionManagerBinding = PItemSysPermissionManagerBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: PermissionBean?) {
        holder.binding.apply {
            // A null item leaves the recycled row's previous texts and label state in place.
            item?.let {
                tvTitle.text = it.permissionInfo.title
                tvSubtitle.text = it.permissionInfo.subTitle
                // Both the label's text and its selected state follow allowed, so state-dependent
                // styling on tvInfo changes with it. For example, allowed=false shows p_go_open
                // and leaves the label unselected.
                tvInfo.setText(if (it.allowed) R.string.p_allowed else R.string.p_go_open)
                tvInfo.isSelected = it.allowed
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
