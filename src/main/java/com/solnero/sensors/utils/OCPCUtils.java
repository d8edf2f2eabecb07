/*
 * Static helpers that supply app and device values: a fixed platform code, the app id from the
 * package name, a hashed IMEI and Android ID, and the OS release, model and brand from Build.
 * Nothing is cached, so each call reads its source again.
 */
package com.solnero.sensors.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class OCPCUtils {

    public static int getHD_APP_PLATFORM(){
        return 2;
    }

    public static String getHD_APP_ID(Context context){
        return SensorsUtil.getPackageName(context);
    }

    public static String getIMEI_MD5(Context context){
        String imei=SensorsUtil.getIMEI(context);
        // TextUtils.isEmpty treats null like empty, so a missing IMEI gives an empty string and is
        // never hashed.
        if(TextUtils.isEmpty(imei)){
            imei="";
        }else {
            imei= SensorsUtil.getMD5(imei);
        }
        return imei;
    }

    public static String getAndroidID_MD5(Context context){
        String android_id="";
        if(TextUtils.isEmpty(getAndroidId(context))){
            android_id="";
        }else {
            android_id= SensorsUtil.getMD5(getAndroidId(context));
        }
        return android_id;
    }


    private static  String getAndroidId(Context context) {
        return SensorsUtil.getAndroidId(context);

    }
    public static String getSystemVersion(){
        return  Build.VERSION.RELEASE;
    }
    public static String getSystemModel(){
        return Build.MODEL;
    }
    public static String getDeviceBrand(){
        return Build.BRAND;
    }



}
