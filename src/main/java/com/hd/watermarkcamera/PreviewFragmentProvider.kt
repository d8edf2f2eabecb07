/*
 * Function object that creates a new PreviewFragment on each invocation.
 */
package com.hd.watermarkcamera

import com.hd.watermarkcamera.fragments.PreviewFragment

/**
 * 预览图片 fragment
 */
internal object PreviewFragmentProvider : () -> PreviewFragment {
    override fun invoke(): PreviewFragment {
        return PreviewFragment()
    }

}
