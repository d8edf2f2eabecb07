/*
 * Sends one event through SensorsHttpRequest.sendTouTiaoFromPost on a background thread, using the
 * nine values captured by the constructor. The response ends in onPostExecute and is not passed
 * anywhere, so callers get no result or error.
 */
package com.solnero.sensors.net;

import android.os.AsyncTask;

public class SendTouTiaoTask extends AsyncTask<Void, Void, String> {


    private String responseBean;

    private String hd_app_id;
    private String app_version;
    private String hd_app_store;
    private int hd_event_type;
    private String imei;
    private String oaid;
    private String android_id;
    private String paidAmount;
    private boolean adsAnalysisMode;

    /**
     * The parameter order differs from SendBaiduTask: here oaid comes before android_id and
     * paidAmount, while SendBaiduTask takes android_id, then paidAmount, then oaid. Because all
     * three are Strings, a swapped call still compiles.
     */
    public SendTouTiaoTask(String hd_app_id, String app_version, String hd_app_store, int hd_event_type,
                           String imei, String oaid, String android_id, String paidAmount, boolean adsAnalysisMode) {
        this.app_version = app_version;
        this.hd_app_id = hd_app_id;
        this.hd_app_store = hd_app_store;
        this.hd_event_type = hd_event_type;
        this.imei = imei;
        this.oaid = oaid;
        this.android_id = android_id;
        this.paidAmount = paidAmount;
        this.adsAnalysisMode = adsAnalysisMode;
    }


    @Override
    protected String doInBackground(Void... voids) {
        try {
            responseBean = SensorsHttpRequest.sendTouTiaoFromPost(hd_app_id, app_version, hd_app_store, hd_event_type, imei, oaid, android_id, paidAmount, adsAnalysisMode);
        } catch (Exception e) {
            // Any exception is printed and dropped, and the task returns null.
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
    }
}
