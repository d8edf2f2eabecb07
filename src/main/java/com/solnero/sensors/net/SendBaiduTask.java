/*
 * Sends one event through SensorsHttpRequest.sendBaiduFromPost on a background thread, using the
 * nine values captured by the constructor. The response reaches only onPostExecute, which does
 * nothing with it, so callers get neither the response nor a failure signal.
 */
package com.solnero.sensors.net;

import android.os.AsyncTask;

public class SendBaiduTask extends AsyncTask<Void, Void, String> {


    private String responseBean;

    private String hd_app_id;
    private String app_version;
    private String hd_app_store;
    private int hd_event_type;
    private String imei;
    private String android_id;
    private String paidAmount;
    private String oaid;
    private boolean adsAnalysisMode;

    /**
     * The values are stored unchanged and read later on the worker thread. The parameter order
     * matches the order in which they are passed to sendBaiduFromPost: android_id comes before
     * paidAmount, and oaid comes last.
     */
    public SendBaiduTask(String hd_app_id, String app_version, String hd_app_store, int hd_event_type,
                         String imei, String android_id, String paidAmount, String oaid, boolean adsAnalysisMode) {
        this.app_version = app_version;
        this.hd_app_id = hd_app_id;
        this.hd_app_store = hd_app_store;
        this.hd_event_type = hd_event_type;
        this.imei = imei;
        this.android_id = android_id;
        this.paidAmount = paidAmount;
        this.oaid = oaid;
        this.adsAnalysisMode = adsAnalysisMode;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            responseBean = SensorsHttpRequest.sendBaiduFromPost(hd_app_id, app_version, hd_app_store, hd_event_type, imei, android_id, paidAmount, oaid, adsAnalysisMode);
        } catch (Exception e) {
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
