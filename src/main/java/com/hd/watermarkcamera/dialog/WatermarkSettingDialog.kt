/*
 * A bottom menu lists watermark configs and lets the user switch each one on or off and edit its
 * value. Tapping an active row, or the toggle of an inactive row, sends the config by its name to
 * a child picker dialog. On confirm, the picker's callback writes the new value or star onto the
 * same config object, marks it active, refreshes that row and forwards the result through the
 * matching public callback. Switching an active row off clears it at once through onHideItem.
 * onResume and onPause report the menu's visibility and height to dialogDisplayListener, so that
 * listener and the value callbacks should be set before the menu is shown.
 */
package com.hd.watermarkcamera.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.adapter.WatermarkSettingAdapter
import com.hd.watermarkcamera.data.WatermarkConfig
import com.hd.watermarkcamera.databinding.WmcDialogWatermarkSettingsBinding
import com.hd.watermarkcamera.utils.UI
import com.hd.watermarkcamera.widget.watermark.DateUtil
import com.ho.baselib.presentation.ext.onClick
import com.ho.baselib.presentation.ext.toast
import com.ho.profilelib.presentation.dialog.BottomMenu
import kotlin.math.roundToInt

/**
 * The configs are read back from the adapter and their isActive, value and star fields are changed
 * in place.
 */
class WatermarkSettingDialog(private val watermarkConfigs: List<WatermarkConfig> = emptyList()) :
    BottomMenu(R.layout.wmc_dialog_watermark_settings) {
    override fun getDimAmount(): Float = 0f
    private val binding: WmcDialogWatermarkSettingsBinding by viewBinding(R.id.watermark_settings_container)
    private val mAdapter by lazy { WatermarkSettingAdapter() }
    /**
     * Receives (shown, height): true with the root's measured height shortly after resume, and
     * false with 0 on pause.
     */
    var dialogDisplayListener: ((Boolean, Int) -> Unit)? = null
    /**
     * Each value callback receives (active, value); when a row is switched off it gets false and
     * an empty string.
     */
    var onDateSet: ((Boolean, String) -> Unit)? = null
    var onTimeSet: ((Boolean, String) -> Unit)? = null
    /**
     * Only ever invoked with true, because onHideItem has no branch that calls it.
     */
    var onMoodSet: ((Boolean, Int) -> Unit)? = null
    var onNotesSet: ((Boolean, String) -> Unit)? = null
    var onLocationSet: ((Boolean, String) -> Unit)? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.onClick { dismissAllowingStateLoss() }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter
        mAdapter.submitList(watermarkConfigs)
        // A row tap opens the editor only for active rows; inactive rows are turned on through the
        // toggle instead.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val watermarkConfig = adapter.getItem(position)!!
            if (watermarkConfig.isActive)
                toSettings(watermarkConfig, position)
        }
        // For a non-editable row the toggle only shows a toast. An active row is switched off at
        // once, but an inactive row stays off until its picker confirms, so cancelling the picker
        // leaves it off.
        mAdapter.addOnItemChildClickListener(R.id.iv_active) { adapter, view, position ->
            val watermarkConfig = adapter.getItem(position)!!
            if (watermarkConfig.isEditable) {
                if (watermarkConfig.isActive) {
                    watermarkConfig.isActive = false
                    mAdapter.notifyItemChanged(position)
                    onHideItem(watermarkConfig)
                } else toSettings(watermarkConfig, position)
            } else requireContext().toast(getString(R.string.wmc_unsupport_hide, watermarkConfig.name))

        }

        // Removes an already attached decoration first, so dividers do not stack if the view is
        // set up again.
        if (binding.recyclerView.itemDecorationCount > 0) binding.recyclerView.removeItemDecorationAt(
            0
        )
        val itemDecoration =
            DividerDecoration.builder(requireContext()).color(Color.parseColor("#19FFFFFF"))
                .size(1, 1).build()
        itemDecoration.addTo(binding.recyclerView)
    }

    /**
     * Names with no branch here switch off without notifying any callback.
     */
    private fun onHideItem(watermarkConfig: WatermarkConfig) {
        when (watermarkConfig.name) {
            "时间" -> {
                onTimeSet?.invoke(false, "")
            }
            "日期" -> {
                onDateSet?.invoke(false, "")
            }
            "位置" -> {
                onLocationSet?.invoke(false, "")
            }
            "备注" -> {
                onNotesSet?.invoke(false, "")
            }
        }
    }

    /**
     * A name that matches no branch opens nothing, so that row can be toggled off but never
     * edited.
     */
    private fun toSettings(watermarkConfig: WatermarkConfig, position: Int) {
        when (watermarkConfig.name) {
            "时间" -> {
                setTime(watermarkConfig, position)
            }
            "日期" -> {
                setDate(watermarkConfig, position)
            }
            "位置" -> {
                setLocation(watermarkConfig, position)
            }
            "备注" -> {
                setNotes(watermarkConfig, position)
            }
            "今日心情" -> {
                setMood(watermarkConfig, position)
            }
            else -> {
                return
            }
        }
    }

    /**
     * The picker's hour and minute are formatted with the config's own format string. Nothing
     * changes unless a time is actually selected.
     */
    private fun setTime(watermarkConfig: WatermarkConfig, position: Int) {
        TimePickerDialog().apply {
            onTimeSelected = { h, m ->
                watermarkConfig.value = DateUtil.getDateStr(watermarkConfig.format, h, m)
                watermarkConfig.isActive = true
                mAdapter.notifyItemChanged(position)
                onTimeSet?.invoke(true, watermarkConfig.value)
            }
        }.show(childFragmentManager)
    }

    private fun setDate(watermarkConfig: WatermarkConfig, position: Int) {
        DatePickerDialog().apply {
            onDateSelected = { y, m, d ->
                watermarkConfig.value =
                    DateUtil.getDateStr(watermarkConfig.format, y, m, d)
                watermarkConfig.isActive = true
                mAdapter.notifyItemChanged(position)
                onDateSet?.invoke(true, watermarkConfig.value)
            }
        }.show(childFragmentManager)
    }

    /**
     * The outer callback needs the this@WatermarkSettingDialog qualifier, because inside apply an
     * unqualified onLocationSet refers to the child dialog's own property.
     */
    private fun setLocation(watermarkConfig: WatermarkConfig, position: Int) {
        CustomLocationDialog(watermarkConfig.value).apply {
            onLocationSet = {
                watermarkConfig.value = it
                watermarkConfig.isActive = true
                mAdapter.notifyItemChanged(position)
                this@WatermarkSettingDialog.onLocationSet?.invoke(true, it)
            }
        }.show(childFragmentManager)
    }

    private fun setNotes(watermarkConfig: WatermarkConfig, position: Int) {
        NotesDialog(watermarkConfig.value).apply {
            onNotesSet = {
                watermarkConfig.value = it
                watermarkConfig.isActive = true
                mAdapter.notifyItemChanged(position)
                this@WatermarkSettingDialog.onNotesSet?.invoke(true, it)
            }
        }.show(childFragmentManager)
    }

    /**
     * The stored int star becomes the picker's start value, and the chosen float is rounded half
     * up, so 3.5 is saved as 4.
     */
    private fun setMood(watermarkConfig: WatermarkConfig, position: Int) {
        RatingBarDialog(watermarkConfig.star.toFloat()).apply {
            onRatingSet = {
                watermarkConfig.star = it.roundToInt()
                watermarkConfig.isActive = true
                mAdapter.notifyItemChanged(position)
                onMoodSet?.invoke(true, watermarkConfig.star)
            }
        }.show(childFragmentManager)

    }

    /**
     * The height is read 60 ms later in a posted task, so that layout has a chance to measure the
     * root first.
     */
    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        if (null != window) {
            UI.hideSystemUI(window, binding.root)
        }
        binding.root.postDelayed({
            dialogDisplayListener?.invoke(true, binding.root.measuredHeight)
        }, 60)
    }

    /**
     * Tells the listener the menu is gone, passing 0 as the height.
     */
    override fun onPause() {
        super.onPause()
        dialogDisplayListener?.invoke(false, 0)
    }
}
