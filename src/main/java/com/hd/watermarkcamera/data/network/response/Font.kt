package com.hd.watermarkcamera.data.network.response

/**
 * name is the file name the font is saved under in the font folder; file is its download URL.
 */
data class Font(
    val name: String,
    val file: String
)
