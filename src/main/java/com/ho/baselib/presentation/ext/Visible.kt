/*
 * Reads true only for VISIBLE, so INVISIBLE and GONE both read false. Setting false gives GONE.
 */
package com.ho.baselib.presentation.ext

import android.view.View

var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)
