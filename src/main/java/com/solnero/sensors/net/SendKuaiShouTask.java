/*
 * Sends one event through SensorsHttpRequest.sendKuaiShouFromPost on a background thread, using
 * the eight values captured by the constructor. The response ends in onPostExecute and is not
 * passed on, so callers cannot see the result or errors.
 */
package com.solnero.sensors.net;

import android.os.AsyncTask;

public class SendKuaiShouTask extends AsyncTask<Void, Void, String> {


    private String responseBean;

    private String hd_app_id;
    private String app_version;
    private String hd_app_store;
    private int hd_event_type;
    private String imei;
    private String paidAmount;
    private String oaid;
    private boolean adsAnalysisMode;

    /**
     * Unlike the Baidu and TouTiao tasks, this one takes no android_id. Arguments are stored
     * unchanged in the same order they are later passed to sendKuaiShouFromPost.
     */
    public SendKuaiShouTask(String hd_app_id, String app_version, String hd_app_store, int hd_event_type,
                            String imei, String paidAmount, String oaid, boolean adsAnalysisMode) {
        this.app_version = app_version;
        this.hd_app_id = hd_app_id;
        this.hd_app_store = hd_app_store;
        this.hd_event_type = hd_event_type;
        this.imei = imei;
        this.paidAmount = paidAmount;
        this.oaid = oaid;
        this.adsAnalysisMode = adsAnalysisMode;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            responseBean = SensorsHttpRequest.sendKuaiShouFromPost(hd_app_id, app_version, hd_app_store, hd_event_type, imei, paidAmount, oaid, adsAnalysisMode);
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
