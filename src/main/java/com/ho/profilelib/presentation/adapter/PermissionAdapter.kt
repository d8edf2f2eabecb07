/*
 * Binds a list of PermissionInfo items to rows built from PItemPermissionExplainBinding, each
 * showing a title and a subtitle, for the list inside PermissionExplainDialog.
 */
package com.ho.profilelib.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ho.prfilelib.databinding.PItemPermissionExplainBinding
import com.ho.profilelib.data.PermissionInfo

class PermissionAdapter : BaseQuickAdapter<PermissionInfo, PermissionAdapter.VH>() {

    /**
     * Inflates the row through the binding with parent for layout params but without attaching it,
     * because RecyclerView adds the root itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: PItemPermissionExplainBinding = PItemPermissionExplainBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: PermissionInfo?) {
        holder.binding.apply {
            // A null item leaves the row's texts untouched, so a recycled holder keeps the
            // previous item's title and subtitle.
            item?.let {
                tvSubtitle.text = it.subTitle
                tvTitle.text = it.title
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        // Every view type gets the same kind of holder.
        return VH(parent)
    }
}
