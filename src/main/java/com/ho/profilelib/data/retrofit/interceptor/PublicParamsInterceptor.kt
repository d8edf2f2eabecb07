package com.ho.profilelib.data.retrofit.interceptor

import com.ho.baselib.data.global.AppContextProvider
import com.ho.profilelib.data.global.Config
import com.ho.profilelib.data.global.Sp
import com.ho.profilelib.utils.CommonUtil
import com.ho.profilelib.utils.StringUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the public parameters to every request, to the form of a form POST and to the query
 * otherwise, and signs all parameters. timestamp is the server's time: local seconds plus
 * Sp.diffTime, which the time sync keeps.
 */
class PublicParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        val params = LinkedHashMap<String, Any?>()
        if (body is FormBody) {
            for (i in 0 until body.size) params[body.name(i)] = body.value(i)
        } else {
            request.url.queryParameterNames.forEach { params[it] = request.url.queryParameter(it) }
        }
        params["package"] = Config.packageName
        params["version"] = Config.version
        params["channel"] = StringUtils.getChanelName(AppContextProvider.context)
        params["deviceid"] = CommonUtil.getAndroidId()
        params["timestamp"] = System.currentTimeMillis() / 1000 + Sp.diffTime
        params["sign"] = StringUtils.md532(StringUtils.appendArgumentMapToMd5String(params))
        val signed = params.filterValues { it != null }
        return chain.proceed(
            if (body is FormBody) {
                val form = FormBody.Builder()
                signed.forEach { (k, v) -> form.add(k, v.toString()) }
                request.newBuilder().method(request.method, form.build()).build()
            } else {
                val url = request.url.newBuilder()
                signed.forEach { (k, v) -> url.setQueryParameter(k, v.toString()) }
                request.newBuilder().url(url.build()).build()
            }
        )
    }
}
