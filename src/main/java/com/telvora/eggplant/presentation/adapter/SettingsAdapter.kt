/*
 * Shows a list of SettingItem rows. Each view holder inflates its own ItemSettingsBinding, and
 * binding copies the item's name and icon resource into that row.
 */
package com.telvora.eggplant.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvora.eggplant.data.model.SettingItem
import com.telvora.eggplant.databinding.ItemSettingsBinding

class SettingsAdapter : BaseQuickAdapter<SettingItem, SettingsAdapter.VH>() {

    /**
     * The default argument inflates the binding against parent without attaching it, so
     * RecyclerView can add the root view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemSettingsBinding = ItemSettingsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: SettingItem?) {
        holder.binding.apply {
            // A null item leaves the recycled row's previous text and icon in place, because
            // nothing is reset.
            if (item != null) {
                tvName.setText(item.name)
                ivIcon.setImageResource(item.icon)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)
}
