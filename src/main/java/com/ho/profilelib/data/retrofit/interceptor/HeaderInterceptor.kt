package com.ho.profilelib.data.retrofit.interceptor

import android.os.Build
import com.ho.profilelib.data.global.Config
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app and its version in every request's headers (ASCII only, so the package name
 * rather than the app's display name).
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("User-Agent", "${Config.packageName}/${Config.version} (Android ${Build.VERSION.RELEASE})")
            .header("Accept", "application/json")
            .build()
    )
}
