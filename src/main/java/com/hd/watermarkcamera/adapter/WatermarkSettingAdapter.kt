/*
 * Binds watermark setting rows, each showing a name, a toggle that follows isActive, and either a
 * text value or, for one named row, a star rating.
 */
package com.hd.watermarkcamera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.data.WatermarkConfig
import com.hd.watermarkcamera.databinding.WmcTextItemSettingsBinding
import com.ho.baselib.presentation.ext.setVisible

class WatermarkSettingAdapter : BaseQuickAdapter<WatermarkConfig, WatermarkSettingAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: WatermarkConfig?) {
        val binding = holder.binding
        item?.run {
            binding.tvName.text = name
            binding.ivActive.isSelected = isActive
            // Rows that are not editable keep their toggle but draw it at half opacity.
            binding.ivActive.alpha = if (isEditable) 1f else 0.5f

            // Hidden rows show a fixed hidden-state string in place of their value.
            binding.tvValue.text = if (isActive) value else context.getString(R.string.wmc_already_hidden)

            // Only the row whose name equals this literal gets the rating bar; every other row
            // shows the text value, and each bind sets both views' visibility from this one flag.
            val isMood = name == "今日心情"

            binding.tvValue.setVisible(!isMood)
            binding.ratingBar.setVisible(isMood)

            if (isMood) {
                binding.ratingBar.rating = star.toFloat()
            }
        }
    }

    class VH(parent: ViewGroup, val binding: WmcTextItemSettingsBinding = WmcTextItemSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
