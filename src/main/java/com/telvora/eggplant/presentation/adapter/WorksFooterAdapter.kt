/*
 * A single-item adapter whose row is inflated from the bottom-holder layout. Implementing
 * FullSpanAdapterType is what makes the row span the grid's columns, and the Any item is never
 * read.
 */
package com.telvora.eggplant.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.chad.library.adapter.base.fullspan.FullSpanAdapterType
import com.telvora.eggplant.databinding.LayoutHomeBottomHolderBinding

/**
 * The works grid's footer: one full-width blank row after the last work.
 */
class WorksFooterAdapter : BaseSingleItemAdapter<Any, WorksFooterAdapter.VH>(), FullSpanAdapterType {

    class VH(val binding: LayoutHomeBottomHolderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToParent is false because RecyclerView adds the item view itself. The parent still
     * supplies layout params.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        VH(LayoutHomeBottomHolderBinding.inflate(LayoutInflater.from(context), parent, false))

    /**
     * Nothing to bind: the row shows only its layout, whatever item is set.
     */
    override fun onBindViewHolder(holder: VH, item: Any?) {}
}
