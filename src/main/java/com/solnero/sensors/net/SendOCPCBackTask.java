/*
 * Makes the same SensorsHttpRequest.sendOCPC call as SendOCPCTask, with the thirteen values given
 * to the constructor, but also reports the outcome. The request runs in doInBackground. Its
 * response string, or null if the request threw, is then handed to
 * OCPCCallBack.ocpcActivityCallBack on the main thread in onPostExecute.
 */
package com.solnero.sensors.net;

import android.content.Context;
import android.os.AsyncTask;

import com.solnero.sensors.inter.OCPCCallBack;

public class SendOCPCBackTask extends AsyncTask<Void, Void, String> {


    private String responseBean;

    private Context applicationContext;
    private String hd_app_platform;
    private String imei;
    private String oaid;
    private String android_id;
    private String hd_event_type;
    private String hd_app_id;
    private String distinct_id;
    /**
     * Boxed Float, passed to sendOCPC unchanged, so a null price reaches the request as null.
     */
    private Float price;
    private String hd_app_store;
    private String hd_app_version;
    private boolean adsAnalysisMode;
    private int lowcost_pay;
    /**
     * onPostExecute calls this without a null check, so a null callback would throw on the main
     * thread after the request has already been sent.
     */
    private OCPCCallBack ocpcCallBack;

    public SendOCPCBackTask(Context applicationContext, String hd_app_platform, String imei, String oaid,
                            String android_id, String hd_event_type, String hd_app_id, String distinct_id,
                            Float price, String hd_app_store, String hd_app_version, boolean adsAnalysisMode, int lowcost_pay,
                            OCPCCallBack ocpcCallBack) {
        this.applicationContext = applicationContext;
        this.hd_app_platform = hd_app_platform;
        this.imei = imei;
        this.oaid = oaid;
        this.android_id = android_id;
        this.hd_event_type = hd_event_type;
        this.hd_app_id = hd_app_id;
        this.distinct_id = distinct_id;
        this.price = price;
        this.hd_app_store = hd_app_store;
        this.hd_app_version = hd_app_version;
        this.adsAnalysisMode = adsAnalysisMode;
        this.ocpcCallBack = ocpcCallBack;
        this.lowcost_pay = lowcost_pay;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            responseBean = SensorsHttpRequest.sendOCPC(applicationContext, hd_app_platform, imei, oaid,
                    android_id, hd_event_type, hd_app_id, distinct_id, price, hd_app_store, hd_app_version, adsAnalysisMode, lowcost_pay);

        } catch (Exception e) {
            // responseBean stays null, and onPostExecute hands that null to the callback on the
            // main thread.
            e.printStackTrace();
        }
        return responseBean;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // AsyncTask calls onPostExecute only if the task was not cancelled; a cancelled task calls
        // onCancelled instead, so the callback is then never invoked.
        ocpcCallBack.ocpcActivityCallBack(s);

    }

}
