/*
 * Shows a full-width, bottom-anchored, undimmed dialog that lists watermarks in a two-column grid
 * and reports choices to the hosting activity. A list or loading flag can arrive before the view
 * exists: it is stored in a field and applied in onViewCreated or onResume, or applied at once if
 * the dialog is visible. onResume hides the system UI. After 60 ms it reports the root height
 * through dialogDisplayListener and calls requestData if no list is held. onPause reports false
 * with height 0. The adapter's selectIndex holds the current choice, and -1 means nothing is
 * selected.
 */
package com.hd.watermarkcamera.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.adapter.WatermarkAdapter
import com.hd.watermarkcamera.data.network.response.WaterMark
import com.hd.watermarkcamera.databinding.WmcDialogWatermarkBinding
import com.hd.watermarkcamera.utils.UI
import com.ho.baselib.presentation.ext.onClick
import com.ho.baselib.presentation.ext.setVisible
import com.ho.profilelib.presentation.dialog.BaseDialog

class WatermarkDialog :
    BaseDialog(R.layout.wmc_dialog_watermark) {

    private val binding by viewBinding<WmcDialogWatermarkBinding>(R.id.watermark_container)
    private var mIsLoading: Boolean = false
    private var mData: List<WaterMark>? = null

    var dialogDisplayListener: ((Boolean, Int) -> Unit)? = null

    var onEditWatermark: ((WaterMark) -> Unit)? = null
    var requestData:(() -> Unit)? = null

    /**
     * The cast runs on first use, so the host activity must implement WatermarkSelectListener or a
     * ClassCastException is thrown.
     */
    private val mWatermarkSelectListener: WatermarkSelectListener by lazy { activity as WatermarkSelectListener }
    private val mAdapter: WatermarkAdapter by lazy { WatermarkAdapter() }

    override fun getScaleWidth(): Float {
        return 1f
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    fun hasData(): Boolean {
        return !mData.isNullOrEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies a list that setData stored before the view existed.
        mData?.let { initData(it) }
        binding.btnClear.onClick {
            // Setting -1 removes the highlight, and every item is rebound so the old selection
            // redraws.
            mAdapter.selectIndex = -1
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
            mWatermarkSelectListener.onClear()
            dismissAllowingStateLoss()
        }
        binding.btnClose.onClick { dismissAllowingStateLoss() }
    }

    fun showLoading(loading: Boolean) {
        mIsLoading = loading
        // When the dialog is not visible the flag is only stored, and onResume later applies it
        // through updateLoading.
        if (isVisible) {
            updateLoading()
        }
    }

    private fun updateLoading() {
        binding.progressBar.setVisible(mIsLoading)
    }

    fun setData(data: List<WaterMark>) {
        mData = data
        if (isVisible) {
            initData(data)
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
            UI.hideSystemUI(it, binding.root)
        }
        // The work runs 60 ms later, after the view has had time to be measured, so measuredHeight
        // reflects the laid-out dialog.
        binding.root.postDelayed({
            dialogDisplayListener?.invoke(true, binding.root.measuredHeight)
            updateLoading()
            if (!hasData()) {
                requestData?.invoke()
            }
        }, 60)
    }

    fun showView(show: Boolean) {
        // Nothing is done unless the fragment is attached and shown, because binding needs its
        // view.
        if (!isAdded || isHidden) {
            return
        }
        // Hiding by alpha instead of visibility keeps the dialog's layout size unchanged.
        binding.root.alpha = if (show) {
            1f
        } else {
            0f
        }
        binding.root.isEnabled = show
    }

    override fun onPause() {
        super.onPause()
        dialogDisplayListener?.invoke(false, 0)
    }

    private fun initData(watermarkList: List<WaterMark>) {
        with(binding) {
            recyclerView.run {
                itemAnimator = null
                layoutManager = GridLayoutManager(requireContext(), 2)
                // initData can run twice, from onViewCreated and from setData. Dropping the
                // earlier decoration keeps the spacing from stacking.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                adapter = mAdapter
                mAdapter.submitList(watermarkList)
                mAdapter.setOnItemClickListener { adapter, _, position ->
                    val item = adapter.getItem(position) as WaterMark
                    onItemSelected(item, position)
                }

                mAdapter.addOnItemChildClickListener(R.id.rl_top) { adapter, _, position ->
                    val item = adapter.getItem(position) as WaterMark
                    onEditWatermark?.invoke(item)
                    onItemSelected(item, position)
                }

                val horizontalDivider =
                    DividerDecoration.builder(requireContext())
                        .asSpace()
                        .size(resources.getDimensionPixelSize(R.dimen.dp_14), 0)
                        .build()
                horizontalDivider.addTo(this)
            }
        }
    }

    private fun onItemSelected(item: WaterMark, position: Int) {
        // Only the old and new positions are rebound, for example moving from 2 to 5 redraws just
        // items 2 and 5. Picking the same item again skips this step but still notifies the
        // listener.
        if (mAdapter.selectIndex != position) {
            val last = mAdapter.selectIndex
            mAdapter.selectIndex = position
            mAdapter.notifyItemChanged(last)
            mAdapter.notifyItemChanged(mAdapter.selectIndex)

        }
        mWatermarkSelectListener.onWatermarkSelected(item)
    }
}
