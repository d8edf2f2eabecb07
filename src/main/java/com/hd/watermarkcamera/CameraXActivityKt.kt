package com.hd.watermarkcamera

internal const val IMMERSIVE_FLAG_TIMEOUT = 50L
