/*
 * Replaces the alpha channel of a color int, keeping its red, green and blue.
 */
package com.ho.picturewatermark.ext

import android.graphics.Color

fun Int.setAlpha(alpha: Int): Int {
    return Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
}
