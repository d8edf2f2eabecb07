/*
 * Gson type token subclass that captures the Int type for reflective type lookup.
 */
package com.hd.watermarkcamera

import com.google.gson.reflect.TypeToken

private class FlashModeTypeToken: TypeToken<Int>()
