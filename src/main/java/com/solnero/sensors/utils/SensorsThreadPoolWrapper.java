/*
 * Runs background work for the sensors code on one shared cached thread pool. Callers get the
 * wrapper through getInstance. They then either submit a Runnable or call a send method, which
 * builds a task object from its arguments and starts it on that pool via executeOnExecutor. The
 * pool sits in a static field that only the constructor sets, so it exists once any instance has
 * been built.
 */
package com.solnero.sensors.utils;

import android.content.Context;
import android.os.Handler;

import com.solnero.sensors.inter.OCPCCallBack;
import com.solnero.sensors.net.SendAreaTask;
import com.solnero.sensors.net.SendBaiduTask;
import com.solnero.sensors.net.SendKuaiShouTask;
import com.solnero.sensors.net.SendOCPCBackTask;
import com.solnero.sensors.net.SendOCPCTask;
import com.solnero.sensors.net.SendTouTiaoTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description:  使用一个单例管理的线程池来完成事情
 */
public class SensorsThreadPoolWrapper {
    /**
     * volatile lets the unlocked check in getInstance see only a fully built instance.
     */
    private static volatile SensorsThreadPoolWrapper mInstance=null;
    /**
     * Each construction assigns a new cached pool to the static field that all instances share,
     * and that includes direct calls to this public constructor.
     */
    public SensorsThreadPoolWrapper(){
        FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();

    }

    public static SensorsThreadPoolWrapper getInstance() {

        if (mInstance == null) {
            synchronized (SensorsThreadPoolWrapper.class) {
                // This second check runs under the lock, so a thread that waited here finds the
                // instance another thread just built and does not build a second one.
                if (mInstance  == null) {
                    mInstance = new SensorsThreadPoolWrapper();
                }
            }
        }
        return mInstance;
    }


    /**
     * Its null initializer runs once, at class initialization, before any constructor, so it never
     * clears a pool already set. A cached pool creates threads on demand, reuses idle ones and has
     * no limit on their count.
     */
    private static ExecutorService FULL_TASK_EXECUTOR = null;

    /**
     * @Description 执行一个线程
     */
    public void excuseThread(Runnable runnable) {
        FULL_TASK_EXECUTOR.execute(runnable);
    }



    public void sendTouTiaoMessage(String hd_app_id, String app_version, String hd_app_store, int hd_event_type, String imei, String oaid, String android_id, String paidAmount,boolean adsAnalysisMode) {
        // Arguments are passed on by position, and the order differs between send methods. Here
        // oaid comes before android_id and paidAmount, so callers must match each signature
        // exactly.
        SendTouTiaoTask task=new SendTouTiaoTask( hd_app_id,  app_version,  hd_app_store,  hd_event_type,  imei,  oaid,  android_id,  paidAmount,adsAnalysisMode);
        task.executeOnExecutor(FULL_TASK_EXECUTOR);
    }

    public void sendBaiduMessage(String hd_app_id, String app_version, String hd_app_store, int hd_event_type, String imei, String android_id, String paidAmount, String oaid,boolean adsAnalysisMode) {
        SendBaiduTask task=new SendBaiduTask( hd_app_id,  app_version,  hd_app_store,  hd_event_type,  imei,  android_id,  paidAmount, oaid,adsAnalysisMode);
        task.executeOnExecutor(FULL_TASK_EXECUTOR);
    }



    public void sendKuaiShouMessage(String hd_app_id, String app_version, String hd_app_store, int hd_event_type, String imei, String paidAmount,String oaid,boolean adsAnalysisMode) {
        SendKuaiShouTask task=new SendKuaiShouTask( hd_app_id,  app_version,  hd_app_store,  hd_event_type,  imei,  paidAmount,  oaid,adsAnalysisMode);
        task.executeOnExecutor(FULL_TASK_EXECUTOR);
    }

    /**
     * @Description 请求地区信息
     */
    public void requestArea(Handler.Callback callback, int what) {
        SendAreaTask task=new SendAreaTask( callback,  what);
        task.executeOnExecutor(FULL_TASK_EXECUTOR);
    }


    public void sendOCPC(final Context applicationContext, String hd_app_platform, String imei, String oaid, String android_id, String hd_event_type, String hd_app_id, String distinct_id, Float price, String hd_app_store, String hd_app_version, boolean adsAnalysisMode,int lowcost_pay) {
        SendOCPCTask task=new SendOCPCTask( applicationContext,  hd_app_platform,  imei,  oaid,  android_id,  hd_event_type,  hd_app_id,  distinct_id,  price,  hd_app_store, hd_app_version,  adsAnalysisMode,lowcost_pay);
        task.executeOnExecutor(FULL_TASK_EXECUTOR);
    }


    /**
     * Same as the overload above, but builds SendOCPCBackTask so that the given OCPCCallBack is
     * handed to the task.
     */
    public void sendOCPC(final Context applicationContext, String hd_app_platform, String imei, String oaid, String android_id, String hd_event_type, String hd_app_id, String distinct_id, Float price, String hd_app_store, String hd_app_version, boolean adsAnalysisMode, int lowcost_pay, OCPCCallBack ocpcCallBack) {
        SendOCPCBackTask task=new SendOCPCBackTask( applicationContext,  hd_app_platform,  imei,  oaid,  android_id,  hd_event_type,  hd_app_id,  distinct_id,  price,  hd_app_store, hd_app_version,  adsAnalysisMode,lowcost_pay,ocpcCallBack);
        task.executeOnExecutor(FULL_TASK_EXECUTOR);
    }
}
