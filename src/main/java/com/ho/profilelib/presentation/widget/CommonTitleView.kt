/*
 * A title bar view that inflates its own layout into itself and offers setters for the title, the
 * back icon and an optional right-hand button. The title setters and setRightButton return the
 * view so calls can be chained. onBack returns nothing, so it has to come last in a chain.
 */
package com.ho.profilelib.presentation.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ho.baselib.presentation.ext.onClick
import com.ho.baselib.presentation.ext.setVisible
import com.ho.prfilelib.R
import com.ho.prfilelib.databinding.PLayoutCommonTitleBinding

class CommonTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflating here attaches the title layout as children of this view, which is where the
     * binding below finds its views.
     */
    init {
        inflate(context, R.layout.p_layout_common_title, this)
    }

    private val binding by viewBinding<PLayoutCommonTitleBinding>()

    fun setTitle(titleRes: Int): CommonTitleView {
        binding.tvTitle.setText(titleRes)
        return this
    }

    fun setTitle(title: String): CommonTitleView {
        binding.tvTitle.text = title
        return this
    }

    /**
     * The icon is replaced only when one is given. A supplied block replaces the default back
     * action of finishing the activity.
     */
    fun onBack(activity: Activity, @DrawableRes icon: Int? = null, block: (() -> Unit)? = null) {
        icon?.let { binding.ivBack.setImageResource(it) }
        binding.ivBack.onClick {
            if (block != null) {
                block.invoke()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * Makes the button visible and sets its look. A click passes the button's selected state at
     * click time to block. Nothing here toggles that state, so it holds whatever the selected
     * argument or later changes through rightButton set. With no block, clicks do nothing.
     */
    fun setRightButton(
        text: String,
        @DrawableRes bgRes: Int? = null,
        selected: Boolean = true,
        block: ((Boolean) -> Unit)? = null
    ) =
        apply {
            binding.btnRight.setVisible(true)
            bgRes?.let { binding.btnRight.setBackgroundResource(it) }
            binding.btnRight.isSelected = selected
            binding.btnRight.text = text
            binding.btnRight.onClick {
                if (block != null) {
                    block(binding.btnRight.isSelected)
                }
            }
        }

    /**
     * Gives direct access to the button for changes setRightButton does not cover, such as
     * flipping isSelected.
     */
    val rightButton get() = binding.btnRight

    val statusViewHolder get() = binding.viewStatusBarHolder
}
