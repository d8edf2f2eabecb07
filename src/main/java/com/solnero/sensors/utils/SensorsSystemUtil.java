/*
 * Reads device facts from Build constants and the SIM operator name from the telephony service.
 */
package com.solnero.sensors.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 系统与设备信息（激活 Profile 使用）
 */
public class SensorsSystemUtil {

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 运营商名称，没有 SIM 卡时为空
     */
    public static String getOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A device without a telephony service gets the empty string instead of a null
        // dereference.
        if (telephonyManager == null) {
            return "";
        }
        return telephonyManager.getSimOperatorName();
    }
}
