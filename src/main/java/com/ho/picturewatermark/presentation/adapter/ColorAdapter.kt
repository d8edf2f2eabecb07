/*
 * Shows a list of color strings as swatches in a RecyclerView and marks one of them as selected.
 * Each item is either an opaque #aarrggbb string or the empty string. The empty string shows a
 * grey swatch with a "none" icon and never shows the selected marker. setCurrentColor maps a color
 * int to a list position and requests a partial rebind with a payload. The payload form of
 * onBindViewHolder handles that rebind by updating the stroke, icons and marker without setting
 * the fill again.
 */
package com.ho.picturewatermark.presentation.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ho.baselib.presentation.ext.setVisible
import com.ho.picturewatermark.R
import com.ho.picturewatermark.databinding.PwItemColorBinding
import com.ho.picturewatermark.ext.setAlpha
import okhttp3.internal.toHexString

class ColorAdapter : BaseQuickAdapter<String, ColorAdapter.VH>() {
    companion object {
        /**
         * The entries are lowercase and fully opaque so that they match the string setCurrentColor
         * builds; the leading empty string is the "none" entry.
         */
        val COLORS = arrayOf(
            "",
            "#ffffffff", "#ff000000", "#ffd1d1d1", "#ff5d5d5d",
            "#fffa0000", "#ffffa8a2", "#ffff6c00", "#ffffb47c", "#ffffb100", "#ffffd471",
            "#ff0ad477", "#ff85ebb8", "#ff0be4f5",
            "#ff036ae2", "#ff1abeff",
            "#ff6f4efe", "#ffac7cff", "#fff689ff", "#ff9f00d9",
            "#ffed3172", "#ffff6fa6", "#fffeafc4"
        )
    }

    /**
     * The item binding is inflated into the parent when no binding is passed in.
     */
    class VH(parent: ViewGroup, val binding: PwItemColorBinding = PwItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds -1 until setCurrentColor finds a matching item.
     */
    var selectIndex = -1

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        holder.binding.apply {
            item?.let {
                when (it) {
                    "" -> {
                        // The empty entry gets a 1dp outline and a fixed grey fill.
                        ivColor.setStrokeWidth(context.resources.getDimensionPixelSize(R.dimen.dp_1).toFloat())
                        ivColor.setBackgroundColor(Color.parseColor("#D9D9D9"))
                        ivNone.setVisible(true)
                        ivSelected.setVisible(false)
                    }
                    "#ffffffff" -> {
                        // White keeps the outline and uses its own selected icon.
                        ivColor.setStrokeWidth(context.resources.getDimensionPixelSize(R.dimen.dp_1).toFloat())
                        ivColor.setBackgroundColor(Color.parseColor(it))
                        ivSelected.setImageResource(R.mipmap.pw_ic_white_selected)
                        ivNone.setVisible(false)
                        ivSelected.setVisible(selectIndex == position)
                    }
                    else -> {
                        // The stroke is set back to 0 because a recycled holder may still have the
                        // outline from a white or empty item.
                        ivColor.setStrokeWidth(0f)
                        ivColor.setBackgroundColor(Color.parseColor(it))
                        ivSelected.setImageResource(R.mipmap.pw_ic_color_selected)
                        ivNone.setVisible(false)
                        ivSelected.setVisible(selectIndex == position)
                    }
                }
            }
        }
    }

    /**
     * The payload is not read, so any payload leads to this refresh. Fill colors are left as they
     * were, since selection does not change them.
     */
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: String?,
        payloads: List<Any>
    ) {
        holder.binding.apply {
            item?.let {
                when (it) {
                    "" -> {
                        ivColor.setStrokeWidth(context.resources.getDimensionPixelSize(R.dimen.dp_1).toFloat())
                        ivNone.setVisible(true)
                        ivSelected.setVisible(false)
                    }
                    "#ffffffff" -> {
                        ivColor.setStrokeWidth(context.resources.getDimensionPixelSize(R.dimen.dp_1).toFloat())
                        ivSelected.setImageResource(R.mipmap.pw_ic_white_selected)
                        ivNone.setVisible(false)
                        ivSelected.setVisible(selectIndex == position)
                    }
                    else -> {
                        ivSelected.setImageResource(R.mipmap.pw_ic_color_selected)
                        ivColor.setStrokeWidth(0f)
                        ivNone.setVisible(false)
                        ivSelected.setVisible(selectIndex == position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = VH(parent)

    fun setCurrentColor(color: Int) {
        // Forcing alpha to 255 gives exactly eight hex digits, so a half-transparent white
        // 0x80ffffff becomes "#ffffffff" and matches the white entry.
        val index = items.indexOf("#${color.setAlpha(255).toHexString().lowercase()}")
        // A color that is not in the list leaves the previous selection as it was.
        if (index >= 0) {
            selectIndex = index
            // Every item is rebound with a payload, so both the old marker and the new one are
            // updated.
            notifyItemRangeChanged(0, itemCount, 1)
        }
    }
}
