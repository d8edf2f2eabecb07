/*
 * Runs SensorsHttpRequest.sendAreaDatas off the main thread and posts the returned string to the
 * caller's Handler.Callback as a Message carrying the caller-chosen what code.
 */
package com.solnero.sensors.net;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

public class SendAreaTask extends AsyncTask<Void, Void, String> {


    private String responseBean;

    private Handler handler ;
    private int what;

    public SendAreaTask(Handler.Callback callback,int what) {
        this.what = what;
        // Handler(Callback) binds to the current thread's Looper, so the task must be constructed
        // on a thread that has one, and the callback later runs on that thread.
        handler = new Handler(callback);
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            responseBean = SensorsHttpRequest.sendAreaDatas();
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
        // Delivered with this what and obj=s. s is null when the request threw.
        Message message = Message.obtain(handler,what,s);
        message.sendToTarget();
    }
}
