/*
 * Lets the user edit a text watermark while a live EditText shows the result, writing every change
 * straight into the shared watermarkInfo object. onViewCreated wires the keyboard and tab
 * switching, then applyWaterInfo copies the stored style into the controls and preview, initColors
 * builds the four color lists and initAlpha adds the transparency sliders, in that order. Each
 * control updates both watermarkInfo and the preview in the same handler. Confirm hands the cbFull
 * state and the same edited instance to onConfirm, and the X button calls onCancel.
 */
package com.ho.picturewatermark.presentation.fragment

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.ho.baselib.presentation.activity.BaseFragment
import com.ho.baselib.presentation.ext.hideKeyboard
import com.ho.baselib.presentation.ext.onClick
import com.ho.baselib.presentation.ext.setVisible
import com.ho.baselib.presentation.ext.showKeyboard
import com.ho.baselib.presentation.ext.toast
import com.ho.picturewatermark.R
import com.ho.picturewatermark.data.TextSizeSpec
import com.ho.picturewatermark.data.TextWatermarkInfo
import com.ho.picturewatermark.databinding.PwFragmentTextWatermarkSettingsBinding
import com.ho.picturewatermark.ext.setAlpha
import com.ho.picturewatermark.presentation.adapter.ColorAdapter
import com.ho.profilelib.ext.observerKeyboardHeightChanged
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlin.math.roundToInt

/**
 * watermarkInfo is changed in place by the controls, so the caller sees every edit even before
 * confirming; fromFull only seeds the cbFull checkbox.
 */
class TextSettingsFragment(
    val watermarkInfo: TextWatermarkInfo = TextWatermarkInfo(), val fromFull: Boolean = false
) : BaseFragment(R.layout.pw_fragment_text_watermark_settings) {
    private val binding by viewBinding<PwFragmentTextWatermarkSettingsBinding>()

    /**
     * Receives the cbFull checked state and the edited info; if it is not set, confirm only hides
     * the keyboard.
     */
    var onConfirm: ((Boolean, TextWatermarkInfo) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rbKeyboard.isSelected = true
        binding.rbFont.isChecked = true

        binding.etText.setText(watermarkInfo.text)
        binding.cbFull.isChecked = fromFull

        // While the keyboard is open, the placeholder height is root.measuredHeight +
        // rgSettings.bottom - value; for example, value 800, measured height 1200 and bottom 100
        // give 500. When the keyboard closes, the height returns to 0 and the settings tab is
        // marked selected.
        requireActivity().window?.observerKeyboardHeightChanged { isOpen, value ->
            val params = binding.softPlaceHolder.layoutParams
            if (isOpen) {
                params.height = -(value - binding.root.measuredHeight - binding.rgSettings.bottom)
                binding.rbKeyboard.isSelected = true
                binding.rbSettings.isSelected = false
            } else {
                params.height = 0
                binding.rbKeyboard.isSelected = false
                binding.rbSettings.isSelected = true
            }
            // The params object is assigned back because changing its height field alone does not
            // request a new layout.
            binding.softPlaceHolder.layoutParams = params
        }

        binding.rbSettings.onClick { // 展开文字设置条目
            binding.rbKeyboard.isSelected = false
            binding.rbSettings.isSelected = true

            binding.etText.hideKeyboard()
        }

        binding.rbKeyboard.onClick { // 展开键盘
            binding.rbKeyboard.isSelected = true
            binding.rbSettings.isSelected = false

            binding.etText.showKeyboard()
        }

        // Every panel is hidden first and then only the checked one is shown; llFont uses
        // INVISIBLE, so it keeps its layout space.
        binding.rgSettings.setOnCheckedChangeListener { group, checkedId ->
            binding.llFont.visibility = View.INVISIBLE
            binding.llColor.setVisible(false)
            binding.llStoke.setVisible(false)
            binding.llBackground.setVisible(false)
            binding.llShadow.setVisible(false)
            // The font tab leaves the keyboard as it is, while each other tab hides it so its
            // panel is not covered.
            if (checkedId == R.id.rb_font) {
                binding.llFont.setVisible(true)
            } else if (checkedId == R.id.rb_color) {
                binding.etText.hideKeyboard()
                binding.llColor.setVisible(true)
            } else if (checkedId == R.id.rb_stoke) {
                binding.etText.hideKeyboard()
                binding.llStoke.setVisible(true)
            } else if (checkedId == R.id.rb_background) {
                binding.etText.hideKeyboard()
                binding.llBackground.setVisible(true)
            } else if (checkedId == R.id.rb_shadow) {
                binding.etText.hideKeyboard()
                binding.llShadow.setVisible(true)
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        // The 100 ms post moves the keyboard request out of onViewCreated so it runs after the
        // view has been attached.
        binding.etText.postDelayed({
            binding.etText.showKeyboard()
        }, 100L)

        binding.btnX.onClick {
            binding.etText.hideKeyboard()
            onCancel?.invoke()
        }

        binding.btnConfirm.onClick {
            // The watcher stores trimmed text, so input made only of spaces counts as empty here
            // and is rejected.
            if (watermarkInfo.text.isEmpty()) {
                requireContext().toast(R.string.pw_pls_input_text)
                return@onClick
            }
            binding.etText.hideKeyboard()
            onConfirm?.invoke(binding.cbFull.isChecked, watermarkInfo)
        }

        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The trimmed string goes into watermarkInfo while the EditText keeps what was typed;
            // this also runs when applyText calls setText.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    watermarkInfo.text = it.toString().trim()
                }
            }
        })

        binding.root.onClick { }

        // applyWaterInfo sets the alpha slider positions before initAlpha installs their
        // listeners, so those first assignments cannot rewrite the stored colors.
        applyWaterInfo()
        initColors()
        initAlpha()
    }

    /**
     * Each checkbox gets its stored value before its listener is attached, so restoring the state
     * does not write back into watermarkInfo.
     */
    private fun applyWaterInfo() {
        binding.cbBold.isChecked = watermarkInfo.bold
        binding.cbBold.setOnCheckedChangeListener { button, isChecked ->
            watermarkInfo.bold = isChecked
            binding.etText.isBold = isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }

        binding.cbItalic.isChecked = watermarkInfo.italic
        binding.cbItalic.setOnCheckedChangeListener { button, isChecked ->
            watermarkInfo.italic = isChecked
            binding.etText.setTypeface(null, if (isChecked) Typeface.ITALIC else Typeface.NORMAL)
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }

        binding.cbUnderline.isChecked = watermarkInfo.underline
        binding.cbUnderline.setOnCheckedChangeListener { button, isChecked ->
            watermarkInfo.underline = isChecked
            // paintFlags is replaced as a whole, so it holds only anti-aliasing plus the optional
            // underline and drops any other flag.
            binding.etText.paintFlags =
                if (isChecked) Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG else Paint.ANTI_ALIAS_FLAG
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }

        // The dimension resource is already converted to pixels, so COMPLEX_UNIT_PX applies it
        // without scaling it a second time.
        binding.etText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(watermarkInfo.textSizeSpec.dimen))
        updateTypeFace()
        applyText()

        binding.isbFontSize.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Only the exact values 0, 25, 50 and 75 map to the smaller specs; any other
                // progress, such as 40, falls through to Large.
                watermarkInfo.textSizeSpec = when (seekParams.progress) {
                    0 -> TextSizeSpec.Small
                    25 -> TextSizeSpec.Smaller
                    50 -> TextSizeSpec.Standard
                    75 -> TextSizeSpec.Larger
                    else -> TextSizeSpec.Large
                }

                binding.etText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(watermarkInfo.textSizeSpec.dimen))
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        }
        binding.etText.setTextColor(watermarkInfo.color)
        // The alpha is the top byte of the ARGB color, and the slider shows it inverted as a
        // transparency percent: alpha 255 gives 0 and alpha 0 gives 100.
        binding.isbColorAlpha.progress = alpha2Progress((watermarkInfo.color shr 24) and 0xFF)

        // A null stroke, background or shadow color means that effect is off, and its slider keeps
        // its layout default.
        watermarkInfo.stokeColor?.let {
            binding.etText.setStrokeColor(it)
            binding.isbStokeAlpha.progress = alpha2Progress((it shr 24) and 0xFF)
        }

        watermarkInfo.backgroundColor?.let {
            binding.etText.setBackgroundColor(it)
            binding.isbBackgroundAlpha.progress = alpha2Progress((it shr 24) and 0xFF)
        }

        watermarkInfo.shadowColor?.let {
            // Shadow radius 1 px, offset 2 px right and 2 px down; the same values are used by the
            // color picker and the alpha slider.
            binding.etText.setShadowLayer(1f, 2f, 2f, it)
            binding.isbShadowAlpha.progress = alpha2Progress((it shr 24) and 0xFF)
        }

        // This is the inverse of the onSeeking mapping. The font listener already exists when
        // progress is set, so a reported change maps back to the same spec.
        val fontSizeProgress = when (watermarkInfo.textSizeSpec) {
            TextSizeSpec.Small -> 0
            TextSizeSpec.Smaller -> 25
            TextSizeSpec.Standard -> 50
            TextSizeSpec.Larger -> 75
            TextSizeSpec.Large -> 100
        }
        binding.isbFontSize.progress = fontSizeProgress
    }

    /**
     * The cursor is placed after the last character; the setText call also passes through the
     * watcher, which re-trims the stored text.
     */
    private fun applyText() {
        binding.etText.setText(watermarkInfo.text)
        binding.etText.setSelection(watermarkInfo.text.length)
    }

    private fun initColors() {
        // 颜色
        binding.llColor.setVisible(false)
        binding.llStoke.setVisible(false)
        binding.llBackground.setVisible(false)
        binding.llShadow.setVisible(false)
        // The text color list drops its first entry (hasNone false) because watermarkInfo.color
        // cannot be null, unlike the other three.
        initColorAdapter(binding.rvColors, false, watermarkInfo.color) { color ->
            color?.let {
                watermarkInfo.color =
                    it.setAlpha(progress2Alpha(binding.isbColorAlpha.progressFloat))
                binding.etText.setTextColor(watermarkInfo.color)
            }
        }

        val stokeColor = watermarkInfo.stokeColor
        initColorAdapter(binding.rvStoke, currentColor = stokeColor) { color ->
            color?.let {
                watermarkInfo.stokeColor =
                    it.setAlpha(progress2Alpha(binding.isbStokeAlpha.progressFloat))
                binding.etText.setStrokeColor(watermarkInfo.stokeColor!!)
            } ?: let {
                watermarkInfo.stokeColor = null
                binding.etText.setStrokeColor(null)
            }
        }

        val backgroundColor = watermarkInfo.backgroundColor
        initColorAdapter(binding.rvBackground, currentColor = backgroundColor) { color ->
            color?.let {
                watermarkInfo.backgroundColor =
                    it.setAlpha(progress2Alpha(binding.isbBackgroundAlpha.progressFloat))
                binding.etText.setBackgroundColor(watermarkInfo.backgroundColor!!)
            } ?: let {
                watermarkInfo.backgroundColor = null
                // Clearing the background restores the default drawable rather than leaving a
                // transparent color.
                binding.etText.setBackgroundResource(R.drawable.pw_shape_edittext_bg)
            }
        }

        val shadowColor = watermarkInfo.shadowColor
        initColorAdapter(binding.rvShadow, currentColor = shadowColor) { color ->
            color?.let {
                watermarkInfo.shadowColor =
                    it.setAlpha(progress2Alpha(binding.isbShadowAlpha.progressFloat))
                binding.etText.setShadowLayer(1f, 2f, 2f, watermarkInfo.shadowColor!!)
            } ?: let {
                watermarkInfo.shadowColor = null
                // A radius of 0 removes the shadow layer from the paint.
                binding.etText.setShadowLayer(0f, 0f, 0f, 0x0)
            }
        }
    }

    /**
     * Each list is horizontal. A tap marks that item, rebinds every row with payload 1, parses its
     * color string (an empty string gives null) and passes the result to block.
     */
    private fun initColorAdapter(recyclerView: RecyclerView, hasNone: Boolean = true, currentColor: Int?, block: (Int?) -> Unit) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = ColorAdapter()
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectIndex = position
            adapter.notifyItemRangeChanged(0, adapter.itemCount, 1)
            // getItem is asserted non-null because the position comes from the adapter's own click
            // callback.
            val colorStr = adapter.getItem(position)!!
            val color = if (colorStr.isEmpty()) null else Color.parseColor(colorStr)
            block(color)
        }
        val colors = ColorAdapter.COLORS.toMutableList().apply {
            if (!hasNone) {
                removeAt(0)
            }
        }
        adapter.submitList(colors)
        DividerDecoration.builder(requireContext()) // space
            .asSpace()
            .size(10, TypedValue.COMPLEX_UNIT_DIP)
            .build()
            .addTo(recyclerView)

        // The restore happens only for a non-null color, so a list whose effect is off starts with
        // no scroll. When the matched index is above 4, the list scrolls so that item sits at the
        // left edge.
        if (currentColor != null) {
            adapter.setCurrentColor(currentColor)
            if (adapter.selectIndex > 4) {
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(adapter.selectIndex, 0)
            }
        }
    }

    private fun initSeekbarTextFormat() {
        // The dollar sign is escaped so Kotlin keeps the literal ${PROGRESS} placeholder, which
        // the seek bar library fills in with the value.
        val indicatorFormat = "\${PROGRESS}  %"
        binding.isbColorAlpha.setIndicatorTextFormat(indicatorFormat)
        binding.isbStokeAlpha.setIndicatorTextFormat(indicatorFormat)
        binding.isbBackgroundAlpha.setIndicatorTextFormat(indicatorFormat)
        binding.isbShadowAlpha.setIndicatorTextFormat(indicatorFormat)
    }

    private fun initAlpha() {
        initSeekbarTextFormat()
        binding.isbColorAlpha.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // The text color is never null, so this slider always applies, unlike the three
                // below.
                watermarkInfo.color = watermarkInfo.color.setAlpha(progress2Alpha(seekParams.progressFloat))
                binding.etText.setTextColor(watermarkInfo.color)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        }

        binding.isbStokeAlpha.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                val stokeColor = watermarkInfo.stokeColor
                // With no stroke color chosen, the slider changes nothing; its position is read
                // later when a color is picked.
                if (stokeColor == null) return// 注意不要在范围内赋值
                watermarkInfo.stokeColor = stokeColor.setAlpha(progress2Alpha(seekParams.progressFloat))
                binding.etText.setStrokeColor(watermarkInfo.stokeColor!!)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        }

        binding.isbBackgroundAlpha.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                val backgroundColor = watermarkInfo.backgroundColor
                // With no background color chosen, the slider has no effect until a color is
                // picked.
                if (backgroundColor == null) return
                watermarkInfo.backgroundColor = backgroundColor.setAlpha(progress2Alpha(seekParams.progressFloat))
                binding.etText.setBackgroundColor( watermarkInfo.backgroundColor!!)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        }

        binding.isbShadowAlpha.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                val shadowColor = watermarkInfo.shadowColor
                // A null shadow color leaves the slider inert; picking a color later reads its
                // position through progress2Alpha.
                if (shadowColor == null) return// 注意不要在范围内赋值
                watermarkInfo.shadowColor = shadowColor.setAlpha(progress2Alpha(seekParams.progressFloat))
                binding.etText.setShadowLayer(1f, 2f, 2f, watermarkInfo.shadowColor!!)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        }
    }

    /**
     * Converts a transparency percent to alpha: 0 gives 255, 100 gives 0, and 50 gives 255 -
     * round(127.5) = 127.
     */
    private fun progress2Alpha(progress: Float): Int {
        return (255 - ((255 * progress) / 100).roundToInt())
    }

    /**
     * Inverse of progress2Alpha, kept as a Float: alpha 127 gives about 50.2, and
     * progress2Alpha(50.2) returns 127 again.
     */
    private fun alpha2Progress(alpha: Int): Float {
        return (100 - (alpha * 100f / 255))
    }

    /**
     * Reads the checkboxes, which applyWaterInfo has just filled from watermarkInfo, so the first
     * preview matches the stored bold, italic and underline flags.
     */
    private fun updateTypeFace() {
        binding.etText.isBold = binding.cbBold.isChecked
        binding.etText.setTypeface(null, if (binding.cbItalic.isChecked) Typeface.ITALIC else Typeface.NORMAL)
        binding.etText.paintFlags =
            if (binding.cbUnderline.isChecked) Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG else Paint.ANTI_ALIAS_FLAG
    }


}
