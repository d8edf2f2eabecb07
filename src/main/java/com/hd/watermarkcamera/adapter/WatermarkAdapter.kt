/*
 * Binds watermark items into a list, showing each cover image through Glide together with its
 * name, and marks the row at selectIndex as chosen.
 */
package com.hd.watermarkcamera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hd.watermarkcamera.data.network.response.WaterMark
import com.hd.watermarkcamera.databinding.WmcItemWatermarkBinding

class WatermarkAdapter : BaseQuickAdapter<WaterMark, WatermarkAdapter.VH>() {
    /**
     * Index of the highlighted row; writing it rebinds nothing, so the highlight moves only when
     * rows are bound again.
     */
    var selectIndex = 0
    override fun onBindViewHolder(holder: VH, position: Int, item: WaterMark?) {
        val binding = holder.binding
        // A null item is skipped, which leaves a recycled row showing its previous content.
        item?.run {
            Glide.with(binding.ivImage).load(cover)
                .into(binding.ivImage)
            binding.viewBg.isSelected = position == selectIndex
            binding.tvName.text = name
        }
    }

    class VH(parent: ViewGroup, val binding: WmcItemWatermarkBinding = WmcItemWatermarkBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
