/*
 * Reports ad-attribution events by normalizing device identifiers and handing them to the shared
 * SensorsThreadPoolWrapper singleton, which does the actual sending. Every method reads the IMEI
 * through SensorsUtil and, when it is non-empty, replaces it with its MD5 digest. Where a method
 * takes an android_id, that value gets the same treatment, while oaid is always forwarded
 * unchanged. An empty or null identifier becomes "" rather than the digest of an empty string. The
 * methods keep no state, so they can be called in any order.
 */
package com.solnero.sensors.action;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.solnero.sensors.inter.OCPCCallBack;
import com.solnero.sensors.utils.SensorsThreadPoolWrapper;
import com.solnero.sensors.utils.SensorsUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class SensorsAdAction {

    /**
     * Adds the analytics distinct id as hd_user_id and a fixed "2" before delegating; no callback
     * is passed, so the caller gets no result back.
     */
    public static void sendOCPC(Context context, String android_id, String hd_app_id, String oaid, Float price, String hd_app_version, String hd_app_store, String OCPCActionType, boolean adsAnalysisMode, int lowcost_pay) {
        String imei = SensorsUtil.getIMEI(context);
        // TextUtils.isEmpty treats null and "" alike, so a device with no readable IMEI sends ""
        // instead of a hash.
        imei = TextUtils.isEmpty(imei) ? "" : SensorsUtil.getMD5(imei);
        android_id = TextUtils.isEmpty(android_id) ? "" : SensorsUtil.getMD5(android_id);
        // Read at call time from the SensorsDataAPI shared instance, so it is whatever distinct id
        // the SDK holds at that moment.
        String hd_user_id =  SensorsDataAPI.sharedInstance().getDistinctId();

        SensorsThreadPoolWrapper.getInstance().sendOCPC(context, "2", imei, oaid, android_id, OCPCActionType, hd_app_id, hd_user_id, price, hd_app_store, hd_app_version, adsAnalysisMode, lowcost_pay);
    }
    /**
     * Same steps as the overload above, but callBack is forwarded as the last argument to the
     * wrapper.
     */
    public static void sendOCPC(Context context, String android_id, String hd_app_id, String oaid, Float price, String hd_app_version, String hd_app_store, String OCPCActionType, boolean adsAnalysisMode, int lowcost_pay,OCPCCallBack callBack) {
        String imei = SensorsUtil.getIMEI(context);
        imei = TextUtils.isEmpty(imei) ? "" : SensorsUtil.getMD5(imei);
        android_id = TextUtils.isEmpty(android_id) ? "" : SensorsUtil.getMD5(android_id);
        String hd_user_id =  SensorsDataAPI.sharedInstance().getDistinctId();

        SensorsThreadPoolWrapper.getInstance().sendOCPC(context, "2", imei, oaid, android_id, OCPCActionType, hd_app_id, hd_user_id, price, hd_app_store, hd_app_version, adsAnalysisMode, lowcost_pay,callBack);
    }

    //頭條官方訂單上報
    public static void sendTouTiaoOrderReport(Application application, String android_id, String hd_app_id, String hd_app_version, String hd_app_store, String oaid, boolean adsAnalysisMode) {
        String imei = SensorsUtil.getIMEI(application);
        imei = TextUtils.isEmpty(imei) ? "" : SensorsUtil.getMD5(imei);
        android_id = TextUtils.isEmpty(android_id) ? "" : SensorsUtil.getMD5(android_id);
        // Passes code 5 and an empty amount string; the activation report below uses code 1 with
        // the same argument layout.
        SensorsThreadPoolWrapper.getInstance().sendTouTiaoMessage(hd_app_id, hd_app_version, hd_app_store, 5, imei, oaid, android_id, "", adsAnalysisMode);
    }

    //頭條官方支付上報
    public static void sendTouTiaoPaySuccessReport(float amount, Application application, String android_id, String hd_app_id, String hd_app_version, String hd_app_store, String oaid, boolean adsAnalysisMode) {
        String imei = SensorsUtil.getIMEI(application);
        imei = TextUtils.isEmpty(imei) ? "" : SensorsUtil.getMD5(imei);
        android_id = TextUtils.isEmpty(android_id) ? "" : SensorsUtil.getMD5(android_id);
        // String.valueOf on the float gives text such as "6.0" for 6f or "12.5" for 12.5f, which
        // travels as the amount argument together with code 6.
        SensorsThreadPoolWrapper.getInstance().sendTouTiaoMessage(hd_app_id, hd_app_version, hd_app_store, 6, imei, oaid, android_id, String.valueOf(amount), adsAnalysisMode);
    }

    //頭條官方激活上報
    public static void sendTouTiaoAcitivity(Application application, String android_id, String hd_app_id, String hd_app_version, String hd_app_store, String oaid, boolean adsAnalysisMode) {
        String imei = SensorsUtil.getIMEI(application);
        imei = TextUtils.isEmpty(imei) ? "" : SensorsUtil.getMD5(imei);
        android_id = TextUtils.isEmpty(android_id) ? "" : SensorsUtil.getMD5(android_id);
        SensorsThreadPoolWrapper.getInstance().sendTouTiaoMessage(hd_app_id, hd_app_version, hd_app_store, 1, imei, oaid, android_id, "", adsAnalysisMode);
    }
    //百度官方激活上报
    public static void sendBaiduAcitivity(Application application, String android_id, String hd_app_id, String hd_app_version, String hd_app_store, String oaid, boolean adsAnalysisMode) {
        String imei = SensorsUtil.getIMEI(application);
        imei = TextUtils.isEmpty(imei) ? "" : SensorsUtil.getMD5(imei);
        android_id = TextUtils.isEmpty(android_id) ? "" : SensorsUtil.getMD5(android_id);
        // This sender's argument order differs from the one above: oaid comes after the amount
        // string instead of before android_id.
        SensorsThreadPoolWrapper.getInstance().sendBaiduMessage(hd_app_id, hd_app_version, hd_app_store, 1, imei,  android_id, "",oaid, adsAnalysisMode);
    }

    //百度官方支付上報
    public static void sendBaiduPaySuccessReport(float amount, Application application, String android_id, String hd_app_id, String hd_app_version, String hd_app_store, String oaid, boolean adsAnalysisMode) {
        String imei = SensorsUtil.getIMEI(application);
        imei = TextUtils.isEmpty(imei) ? "" : SensorsUtil.getMD5(imei);
        android_id = TextUtils.isEmpty(android_id) ? "" : SensorsUtil.getMD5(android_id);
        SensorsThreadPoolWrapper.getInstance().sendBaiduMessage(hd_app_id, hd_app_version, hd_app_store, 6, imei,  android_id, String.valueOf(amount),oaid, adsAnalysisMode);
    }

    //快手官方激活上報
    public static void sendKuaiShouAcitivity(Application application, String hd_app_id, String hd_app_version, String hd_app_store, String oaid, boolean adsAnalysisMode) {
        // No android_id parameter exists here, so only the hashed IMEI and the raw oaid identify
        // the device.
        String imei = SensorsUtil.getIMEI(application);
        imei = TextUtils.isEmpty(imei) ? "" : SensorsUtil.getMD5(imei);
        SensorsThreadPoolWrapper.getInstance().sendKuaiShouMessage(hd_app_id, hd_app_version, hd_app_store, 1, imei,  "",oaid, adsAnalysisMode);
    }

    //快手官方支付上報
    public static void sendKuaiShouPaySuccessReport(float amount, Application application, String hd_app_id, String hd_app_version, String hd_app_store, String oaid, boolean adsAnalysisMode) {
        String imei = SensorsUtil.getIMEI(application);
        imei = TextUtils.isEmpty(imei) ? "" : SensorsUtil.getMD5(imei);
        // Passes code 6 with the amount formatted by String.valueOf, matching the other
        // pay-success reports in this class.
        SensorsThreadPoolWrapper.getInstance().sendKuaiShouMessage(hd_app_id, hd_app_version, hd_app_store, 6, imei, String.valueOf(amount),oaid, adsAnalysisMode);
    }
}
