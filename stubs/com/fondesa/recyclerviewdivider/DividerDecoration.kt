// Stand-in for com.fondesa.recyclerviewdivider.DividerDecoration (no registry here serves it): only
// the members the app calls. Puts a gap of the given size between the items of a RecyclerView with
// a LinearLayoutManager (below each item, or after it when horizontal), and fills the gap with the
// colour unless built asSpace().
package com.fondesa.recyclerviewdivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration private constructor(
    private val size: Int,
    color: Int,
    private val asSpace: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    fun addTo(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(this)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDividerAfter(view, parent)) return
        if (isVertical(parent)) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (asSpace) return
        val vertical = isVertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDividerAfter(child, parent)) continue
            if (vertical) {
                val top = child.bottom.toFloat() + child.translationY
                c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + size, paint)
            } else {
                val left = child.right.toFloat() + child.translationX
                c.drawRect(left, child.top.toFloat(), left + size, child.bottom.toFloat(), paint)
            }
        }
    }

    /** Every item but the last has a divider after it. */
    private fun hasDividerAfter(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && position < count - 1
    }

    private fun isVertical(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    class Builder(private val context: Context) {
        private var asSpace = false
        private var color = Color.parseColor("#1F000000")
        private var size = 1f
        private var unit = TypedValue.COMPLEX_UNIT_DIP

        /** No drawing: only the gap. */
        fun asSpace() = apply { asSpace = true }

        fun color(color: Int) = apply { this.color = color }

        /** size in the given TypedValue unit (0 px, 1 dp, ...). */
        fun size(size: Int, unit: Int = TypedValue.COMPLEX_UNIT_DIP) = apply {
            this.size = size.toFloat()
            this.unit = unit
        }

        fun build(): DividerDecoration = DividerDecoration(
            TypedValue.applyDimension(unit, size, context.resources.displayMetrics).toInt(),
            color,
            asSpace
        )
    }

    companion object {
        fun builder(context: Context): Builder = Builder(context)
    }
}
