/*
 * Small view and context helpers: click handling, visibility, the soft keyboard, and toasts.
 */
package com.ho.baselib.presentation.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes

fun View.onClick(block: (View) -> Unit) = setOnClickListener(block)

fun View.setVisible(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes up no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.showKeyboard() {
    // Takes focus first, so the input method attaches to this view.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun Context.toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

/**
 * Resolves the string resource, then shows it as a short toast.
 */
fun Context.toast(@StringRes msg: Int) = toast(getString(msg))
