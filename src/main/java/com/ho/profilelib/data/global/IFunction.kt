package com.ho.profilelib.data.global

/**
 * The app's tools; title names a tool on screen and is the name its saved works get.
 */
enum class IFunction(val title: String) {
    WATERMARK_CAMERA("水印相机"),
    PICTURE_ADD_WATERMARK("图片加水印"),
    PICTURE_RESIZE("图片改尺寸")
}
