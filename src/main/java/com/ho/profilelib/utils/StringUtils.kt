/*
 * Stateless string helpers: a sorted key=value string with a fixed suffix, hex MD5 digests, mobile
 * number and URL pattern checks, manifest meta-data lookup, lenient integer parsing and date
 * formatting.
 */
package com.ho.profilelib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

object StringUtils {
    fun appendArgumentMapToMd5String(
        arguments: Map<String, Any?>,
        notSortList: ArrayList<String> = ArrayList()
    ): String {
        // Keys sort by String.compareTo; null values and keys in notSortList are dropped and the
        // rest are joined as &key=value, e.g. {b=2, a=1, c=null} gives a=1&b=2 plus the suffix;
        // with no entries, only the suffix remains.
        val temp = ArrayList(arguments.keys)
        temp.sortWith(Comparator { o1, o2 -> o1.compareTo(o2) })
        val stringBuilder = StringBuilder()
        temp.forEach {
            if (arguments[it] != null && !notSortList.contains(it)) {
                stringBuilder.append("&").append(it).append("=").append(arguments[it])
            }
        }
        stringBuilder.append("SIGN_SALT_PLACEHOLDER")
        var md5Json = stringBuilder.toString()
        if (md5Json.startsWith("&")) {
            md5Json = md5Json.replaceFirst("&".toRegex(), "")
        }
        return md5Json
    }

    /**
     * Returns 32 lowercase hex characters from the UTF-8 bytes; negative bytes are shifted into
     * 0..255 and values below 16 get a leading zero, so -1 gives ff and 10 gives 0a.
     */
    fun md532(sSecret: String): String {
        try {
            val bmd5 = MessageDigest.getInstance("MD5")
            bmd5.update(sSecret.toByteArray())
            var i: Int
            val buf = StringBuffer()
            val b: ByteArray = bmd5.digest()
            for (offset in b.indices) {
                i = b[offset].toInt()
                if (i < 0) i += 256
                if (i < 16) buf.append("0")
                buf.append(Integer.toHexString(i))
            }
            return buf.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }

    fun isPhoneNumberInvalid(number: String): Boolean {
        // Any length other than 11 is invalid before the pattern runs; 13812345678 passes, while a
        // 154 prefix fails because 15 is followed only by 0-3 or 5-9.
        if (TextUtils.isEmpty(number) || number.length != 11) {
            return true
        }
        val p =
            Pattern.compile("^((13\\d)|(14[579])|(15([0-3]|[5-9]))|(166)|(17[01235678])|(18\\d)|(19[0189]))\\d{8}$")
        val m: Matcher = p.matcher(number)
        return !m.matches()
    }

    fun isWebSite(url: String): Boolean {
        // The whole string must fit; the scheme is optional but a dot is required, so example.com
        // passes and localhost fails.
        val p =
            Pattern.compile("((http|https)://)?[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-.,@?^=%&:/~+#]*[\\w\\-@?^=%&/~+#])?")
        val m: Matcher = p.matcher(url)
        return m.matches()
    }

    fun getChanelName(ctx: Context): String {
        return getAppMetaData(ctx, "SENSORS_CHANNEL")?:""
    }

    private fun getAppMetaData(ctx: Context?, key: String): String? {
        if (ctx == null || TextUtils.isEmpty(key)) {
            return null
        }
        var resultData: String? = null
        try {
            val packageManager = ctx.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo =
                    packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
                if (applicationInfo.metaData != null) {
                    // Bundle.getString yields null when the stored value is not a String, such as
                    // a purely numeric meta-data value.
                    resultData = applicationInfo.metaData.getString(key)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resultData
    }

    /**
     * Empty, non-numeric or out-of-range text such as 9999999999 returns 0, which callers cannot
     * tell apart from a real 0.
     */
    fun toInt(text: String): Int {
        return try {
            Integer.parseInt(text)
        } catch (e: NumberFormatException) {
            0
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun format(date: Long): String {
        // Uses the default time zone, so 0 gives 1970-01-01 in UTC but 1969-12-31 west of it.
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }
}
