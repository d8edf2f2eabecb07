package com.hd.watermarkcamera

private const val IMMERSIVE_FLAG_TIMEOUT = 50L
