/*
 * Collects the current user's profile fields and device details into a PersonalInfoBean and turns
 * it into a URL parameter for the privacy pages. The three public getters share one path:
 * getPersonalInfo fills the bean, getPersonalInfoStr serializes it with Gson, Base64-encodes it on
 * one line and URL-encodes the result, and that string goes into a DomainHelper format string
 * after the package name. Device fields are read fresh on every call from Build, the screen size,
 * TelephonyManager and ConnectivityManager. Absent values are mostly shown as "/", which is also
 * what gender and birthday default to.
 */
package com.ho.profilelib.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import com.ho.baselib.data.global.AppContextProvider
import com.ho.profilelib.data.global.Sp
import com.ho.profilelib.data.model.InfosBean
import com.ho.profilelib.data.model.PersonalInfoBean
import com.ho.profilelib.data.model.UserBean
import com.ho.profilelib.data.retrofit.http.DomainHelper
import java.net.URLEncoder

/**
 * Des 这里显示隐私相关数据集
 */
object PrivacyUtil {
    /**
     * String.format gets the package name as its first argument and the encoded info as its
     * second, so the format string's placeholders take them in that order.
     */
    fun getPrivacySummeryUrl(ctx: Context,gender:String="/",birthday:String="/"):String{
        val personalInfo = getPersonalInfoStr(ctx,gender,birthday)
        return String.format(DomainHelper.privacySummaryUrlFormat,ctx.applicationContext.packageName,personalInfo)
    }
    fun getPersonInfoListUrl(ctx: Context,gender:String="/",birthday:String="/"):String{
        val personalInfo = getPersonalInfoStr(ctx,gender,birthday)
        return String.format(DomainHelper.personalInfoListUrlFormat,ctx.applicationContext.packageName,personalInfo)
    }
    fun getThirdPartInfoListUrl(ctx: Context,gender:String="/",birthday:String="/"):String{
        val personalInfo = getPersonalInfoStr(ctx,gender,birthday)
        return String.format(DomainHelper.thirdPartInfoListUrlFormat,ctx.applicationContext.packageName,personalInfo)
    }
    private fun getPersonalInfoStr(ctx: Context,gender:String="/",birthday:String="/"):String{
        val info = getPersonalInfo(ctx,gender,birthday)
        val gson = Gson()
        val json = gson.toJson(info)
        // NO_WRAP keeps the Base64 text free of line breaks, and the URL encoding after it escapes
        // the '+', '/' and '=' that Base64 can produce, so the value can travel as a query
        // parameter.
        val encode64str = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        //先base64，再urlencode
        return URLEncoder.encode(encode64str,"UTF-8")
    }
    private fun getPersonalInfo(ctx: Context,gender:String="/",birthday:String="/"):PersonalInfoBean{
        val personalBean = PersonalInfoBean()
        //app用户信息
        val userInfo = Sp.userInfo
        val user = UserBean()
        // Logged-in users get their avatar, or an empty string when none is set, and their display
        // name; guests get "/" in both fields.
        if(userInfo.isLogin()){
            user.avatar = if(TextUtils.isEmpty(userInfo.head_portrait)) {
                ""
            }else{
                userInfo.head_portrait
            }
            user.nickname = userInfo.getDisplayName()
        }else{
            user.avatar = "/"
            user.nickname = "/"
        }
        // Gender and birthday are copied whether or not the user is logged in.
        user.sex = gender
        user.birthday = birthday
        personalBean.user = user
        // 手机品牌
        personalBean.infos.add(InfosBean.getInstance("手机品牌：",Build.BRAND,"适配你当前设备","使用APP过程中"))
        // 机型代码
        personalBean.infos.add(InfosBean.getInstance("机型代码：",Build.MODEL,"适配你当前设备","使用APP过程中"))
        // 操作系统
        personalBean.infos.add(InfosBean.getInstance("操作系统版本：",sdkIntToText(Build.VERSION.SDK_INT),"适配你当前设备","使用APP过程中"))
        // 屏幕分辨率
        personalBean.infos.add(InfosBean.getInstance("屏幕分辨率：",AppContextProvider.getScreenWidth().toString()+"*"+AppContextProvider.getScreenHeight(),"适配你当前设备","使用APP过程中"))
        // 运营商信息
        personalBean.infos.add(InfosBean.getInstance("运营商：",getSimOperatorName(ctx),"帮助实现手机运营商提供的一键登录功能","使用APP过程中"))
        // 联网信息
        personalBean.infos.add(InfosBean.getInstance("网络类型：",getNetworkType(ctx),"帮助识别网络状态和排查故障","使用APP过程中"))
        return personalBean
    }
    private fun sdkIntToText(sdkVersion:Int):String{
        // The OS brand check takes precedence over the SDK number: when it succeeds, the text is
        // the brand plus the version read from system properties, which may be empty.
        if(isHarmonyOs()){
            return "HarmonyOS "+getHarmonyVersion()
        }
        // SDK levels 19 to 33 map to release names, and any other level falls back to the bare
        // number, e.g. 34 gives "34".
        return when(sdkVersion){
            19->"Android 4.4"
            20->"Android 4.4W"
            21->"Android 5.0"
            22->"Android 5.1"
            23->"Android 6.0"
            24->"Android 7.0"
            25->"Android 7.1.1"
            26->"Android 8.0"
            27->"Android 8.1"
            28->"Android 9.0"
            29->"Android 10"
            30->"Android 11"
            31->"Android 12"
            32->"Android 12L"
            33->"Android 13"
            else->""+sdkVersion
        }
    }
    /**
     * @return 是否为 鸿蒙系统 true|false
     */
    private fun isHarmonyOs(): Boolean {
        // Looks up a vendor build class by reflection and invokes getOsBrand with the class as
        // receiver; any Throwable, such as a missing class or method, gives false.
        return try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            "Harmony".equals(osBrand.toString(), ignoreCase = true)
        } catch (e: Throwable) {
            false
        }
    }
    private fun getHarmonyVersion(): String {
        return getProp("hw_sc.build.platform.version", "")
    }
    /**
     * Reads the property through reflection on android.os.SystemProperties.get. An empty result
     * gives defaultValue, and any failure also keeps defaultValue, including a null result that
     * fails the String cast, after printing the stack trace.
     */
    private fun getProp(property: String, defaultValue: String): String {
        var value: String = defaultValue
        try {
            val spClz = Class.forName("android.os.SystemProperties")
            val method = spClz.getDeclaredMethod("get", String::class.java)
            value = method.invoke(spClz, property) as String
            if (TextUtils.isEmpty(value)) {
                value = defaultValue
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return value
    }

    private fun getSimOperatorName(context: Context): String{
        // Null or empty operator names become "/", matching the other absent-value placeholders.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var simOperatorName: String? = tm.simOperatorName
        if (simOperatorName == null || simOperatorName.isEmpty()) {
            simOperatorName = "/"
        }
        return simOperatorName
    }
    private fun getNetworkType(context: Context): String {
        // Stays empty when there is no active connected network, or when the type is neither Wi-Fi
        // nor mobile.
        var strNetworkType = ""
        val connectMgr = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectMgr.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {

            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "WIFI"
            } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                val subtypeName = networkInfo.subtypeName
                // TD-SCDMA   networkType is 17
                val networkType = networkInfo.subtype
                // Known mobile subtypes map to a generation label by TelephonyManager constant.
                // Any other subtype falls through to a name check, where the three listed 3G
                // standards give "3G" and any other name, such as "NR", is returned as it is.
                strNetworkType = when (networkType) {
                    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN
                    -> "2G"
                    TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP ->
                        "3G"
                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                    else ->                         // 中国移动 联通 电信 三种3G制式
                        if (subtypeName.equals("TD-SCDMA", ignoreCase = true) || subtypeName.equals("WCDMA", ignoreCase = true) || subtypeName.equals("CDMA2000", ignoreCase = true)) {
                            "3G"
                        } else {
                            subtypeName
                        }
                }
            }
        }
        return strNetworkType
    }
}
