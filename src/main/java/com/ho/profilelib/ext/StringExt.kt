/*
 * Builds a Retrofit client from a base-URL string and asks the media scanner to index a file path.
 */
package com.ho.profilelib.ext

import android.media.MediaScannerConnection

import com.ho.baselib.data.global.AppContextProvider
import com.ho.baselib.data.retrofit.ApiResultAdapterFactory
import com.ho.prfilelib.BuildConfig
import com.ho.profilelib.data.retrofit.interceptor.HeaderInterceptor
import com.ho.profilelib.data.retrofit.interceptor.PublicParamsInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The receiver string is the base URL; Retrofit rejects one that does not end in '/'. Each call
 * builds a new OkHttpClient, so nothing is shared between the instances it returns.
 */
fun String.asRetrofit(): Retrofit {
    val httpClient = OkHttpClient.Builder()
    // 添加公共额外拦截器 用于打印日志 抓请求包
    val httpLoggingInterceptor = HttpLoggingInterceptor()
    //处理请求头部前置拦截器
    httpClient.addInterceptor(HeaderInterceptor())
    //显示一条日志
    if (BuildConfig.DEBUG) {
        // OkHttp runs application interceptors in the order added. The body log therefore shows
        // requests after HeaderInterceptor runs but before PublicParamsInterceptor adds its
        // parameters.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        // 需要输出日志
        httpClient.addInterceptor(httpLoggingInterceptor)
    }
    // 这个拦截器处理公共参数， 统一插入公共参数
    httpClient.addInterceptor(PublicParamsInterceptor())
    // 设置重连
    httpClient.retryOnConnectionFailure(true)
    // 超时时间
    httpClient.connectTimeout(30, TimeUnit.SECONDS) //连接超时
    httpClient.readTimeout(30, TimeUnit.SECONDS) //读取数据超时
    httpClient.writeTimeout(30, TimeUnit.SECONDS) //写入数据超时
    // Responses are parsed with Moshi, and call adaptation goes through ApiResultAdapterFactory.
    return Retrofit.Builder().baseUrl(this).client(httpClient.build()).addConverterFactory(MoshiConverterFactory.create()).addCallAdapterFactory(ApiResultAdapterFactory()).build()
}

fun String.notifyAlbumChanged(){
    // The receiver is a file path scanned with the application context. No MIME type or completion
    // callback is given, so the caller cannot tell when indexing ends.
    MediaScannerConnection.scanFile(AppContextProvider.context, arrayOf(this), null, null)
}
