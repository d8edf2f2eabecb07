/*
 * Renders a flat list of WorksBean entries as two row kinds: date section headers and thumbnail
 * items. The init block registers one listener per view type. onItemViewType then picks the type
 * from each entry's isSection flag, so the list must already place header entries before their
 * items. Headers span the full row in span-based layouts, and items load the entry's data path
 * into a thumbnail through Glide.
 */
package com.telvora.eggplant.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.telvora.eggplant.R
import com.telvora.eggplant.data.model.WorksBean
import com.telvora.eggplant.databinding.LayoutWorksItemBinding
import com.telvora.eggplant.databinding.LayoutWorksTitleBinding

class WorksAdapter : BaseMultiItemAdapter<WorksBean>() {
    companion object {
        /**
         * Type keys passed to addItemType. onItemViewType must return one of them for every valid
         * position.
         */
        private const val ITEM_TYPE = 10
        private const val SECTION_TYPE = 11
    }

    class ItemVH(val viewBinding: LayoutWorksItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class HeaderVH(val viewBinding: LayoutWorksTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    init {
        addItemType(ITEM_TYPE, ItemVH::class.java,
            object : OnMultiItemAdapterListener<WorksBean, ItemVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    val viewBinding = LayoutWorksItemBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemVH(viewBinding)
                }

                override fun onBind(holder: ItemVH, position: Int, item: WorksBean?) {
                    if (item == null) return
                    val works = item.data

                    // Entries with null data trigger no Glide request, so a recycled thumbnail
                    // keeps whatever image it last showed.
                    works?.let {
                        Glide.with(holder.viewBinding.ivThumb)
                            .asDrawable()
                            .placeholder(R.drawable.ps_ic_placeholder)
                            .override(300)
                            .load(it.path)
                            .into(holder.viewBinding.ivThumb)
                    }
                }
            })
            .addItemType(SECTION_TYPE, HeaderVH::class.java,
                object : OnMultiItemAdapterListener<WorksBean, HeaderVH> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): HeaderVH {
                        val viewBinding = LayoutWorksTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                        return HeaderVH(viewBinding)
                    }

                    override fun onBind(holder: HeaderVH, position: Int, item: WorksBean?) {
                        if (item == null) return
                        // Header rows read only the entry's date. Their data field is ignored.
                        holder.viewBinding.tvTitle.text = item.date
                    }

                    // Makes every header occupy a whole row when the layout manager uses spans.
                    override fun isFullSpanItem(itemType: Int) = true

                })
            .onItemViewType { position, list ->
                if (position >= 0 && list.size > position) {
                    return@onItemViewType if (list[position].isSection) SECTION_TYPE else ITEM_TYPE
                }
                // Out-of-range positions fall back to -1, a type with no registered listener.
                return@onItemViewType -1
            }
    }
}
