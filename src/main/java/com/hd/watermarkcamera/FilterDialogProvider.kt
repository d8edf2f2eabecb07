/*
 * Function object that builds a new FiltersDialog through its factory method on each call.
 */
package com.hd.watermarkcamera

import com.hd.watermarkcamera.fragments.FiltersDialog

internal object FilterDialogProvider : () -> FiltersDialog {
    override fun invoke(): FiltersDialog {
        return FiltersDialog.newInstance()
    }
}
