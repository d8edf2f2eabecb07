/*
 * Static helpers for report payloads: copying attribute maps into JSON, reading app and device
 * identifiers, hashing text to MD5 hex, formatting millisecond times and reading JSON strings.
 * getVersionName, getIMEI and getMD5 return an empty string when their lookup fails instead of
 * throwing.
 */
package com.solnero.sensors.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsUtil {

    /**
     * 把事件的静态属性加入上报内容
     */
    public static void addAttributes(JSONObject jsonObject, Map<String, Object> attributes) throws JSONException {
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            // put replaces any existing key of the same name. Under org.json, a null value removes
            // that key instead of storing it.
            jsonObject.put(entry.getKey(), entry.getValue());
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            // Flags of 0 ask for no extra package data. A missing package prints the stack trace
            // and returns the empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 没有读取手机状态的权限（或系统不再给出 IMEI）时为空
     */
    public static String getIMEI(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // The catch turns any exception from getDeviceId into the same empty result as a missing
        // grant.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 32 位小写 MD5
     */
    public static String getMD5(String text) {
        try {
            // Null text fails here and is caught, so the method returns the empty string.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into the range 0 to 255, so -1 prints as
                // ff and 10 as 0a. The 16 digest bytes give 32 characters.
                builder.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 毫秒时间按 pattern 格式化
     */
    public static String getDate2String(long time, String pattern) {
        // A new SimpleDateFormat is made on each call, so no instance with mutable state is shared
        // between threads. An invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 本机当前时区的时间，按 pattern 格式化
     */
    public static String getLocalDate2String(long time, String pattern) {
        // Delegates unchanged, because SimpleDateFormat already formats in the default time zone.
        return getDate2String(time, pattern);
    }

    /**
     * 取 JSON 里的字符串，没有该键时为空
     */
    public static String getSensorsJsonStringValue(JSONObject jsonObject, String key) {
        // optString also turns non-string values into text, so a number 5 comes back as "5".
        return jsonObject.optString(key);
    }
}
