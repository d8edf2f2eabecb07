/*
 * Gson type token subclass that captures the Boolean type for reflective type lookup.
 */
package com.hd.watermarkcamera

import com.google.gson.reflect.TypeToken

private class WatermarkTipTypeToken: TypeToken<Boolean>()
