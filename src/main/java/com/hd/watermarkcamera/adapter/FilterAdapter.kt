/*
 * Binds filter items into a list, loading each cover image with Glide and highlighting the one
 * chosen filter. Selection is not held here: a row is marked only when the shared category and
 * position on FiltersDialog match this adapter's categoryId and the row's own position.
 */
package com.hd.watermarkcamera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hd.watermarkcamera.data.network.response.FilterBean
import com.hd.watermarkcamera.databinding.WmcItemFilterBinding
import com.hd.watermarkcamera.fragments.FiltersDialog

/**
 * categoryId tells this list apart from the lists of other categories, so a position match in
 * another category's list does not highlight a row here.
 */
class FilterAdapter(private val categoryId: Int) : BaseQuickAdapter<FilterBean, FilterAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: FilterBean?) {
        val binding = holder.binding
        item?.run {
            Glide.with(binding.ivContent).asDrawable().load(cover).into(binding.ivContent)
            binding.flContent.isSelected = FiltersDialog.sCurrentCategory == this@FilterAdapter.categoryId && (FiltersDialog.sCurrentPosition == position)
        }
    }

    class VH(parent: ViewGroup, val binding: WmcItemFilterBinding = WmcItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
