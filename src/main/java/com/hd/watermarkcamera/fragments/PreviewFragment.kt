/*
 * Shows the host activity's currentFile in a GPUImageView, with the filter from host.newFilter().
 * showPicture() runs when the view is created and can be called again by the host. setFilter()
 * swaps only the filter. Both methods return early when there is no view.
 */
package com.hd.watermarkcamera.fragments

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hd.watermarkcamera.CameraXActivity
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.databinding.WmcFragmentPreviewBinding
import com.ho.baselib.presentation.activity.BaseFragment
import com.ho.baselib.presentation.ext.toast
import com.ho.profilelib.ext.getBitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Shows the taken or picked photo (the host's currentFile) with the chosen filter.
 */
class PreviewFragment : BaseFragment(R.layout.wmc_fragment_preview) {

    private val binding by viewBinding<WmcFragmentPreviewBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scales the picture down to fit, so the whole photo stays visible.
        binding.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
        showPicture()
    }

    /**
     * Loads the host's current photo; does nothing until the view exists.
     */
    fun showPicture() {
        if (view == null) return
        val host = requireActivity() as CameraXActivity
        // The filter is set even when there is no file to show.
        binding.gpuImageView.filter = host.newFilter()
        // With no current file, the view is left without an image.
        val path = host.currentFile ?: return
        requireContext().getBitmap(path, { requireContext().toast(R.string.wmc_picture_load_failed) }) {
            // The bitmap arrives later, and the view may have been destroyed in the meantime.
            if (view != null) {
                // Gives the view the picture's aspect; for example, a 4000 by 3000 bitmap gives a
                // ratio of 1.333.
                binding.gpuImageView.setRatio(it.width.toFloat() / it.height)
                binding.gpuImageView.setImage(it)
            }
        }
    }

    fun setFilter(filter: GPUImageFilter) {
        if (view == null) return
        binding.gpuImageView.filter = filter
    }
}
