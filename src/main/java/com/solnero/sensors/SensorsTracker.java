/*
 * Declares the reporting contract with one method per event kind. Each method takes the event's
 * fields, either as a bean from the bean package or as separate arguments, plus an
 * HdContextProperties. Overloads of trackActivity, trackOrder, trackPayment and trackTask extend
 * the shortest form with extra arguments such as lowcost_pay, an OCPCCallBack, hd_aname or reason.
 * Every method except trackLaunch, isOpenAdsAnalysMode and getTrackLogger declares throws
 * Exception, so callers must catch or rethrow.
 */
package com.solnero.sensors;

import android.app.Application;

import com.solnero.sensors.bean.HdCashier;
import com.solnero.sensors.bean.HdClick;
import com.solnero.sensors.bean.HdContextProperties;
import com.solnero.sensors.bean.HdEventRefund;
import com.solnero.sensors.bean.HdEventRenew;
import com.solnero.sensors.bean.HdEventUnsubs;
import com.solnero.sensors.bean.HdFile;
import com.solnero.sensors.bean.HdLoginResult;
import com.solnero.sensors.bean.HdLoginType;
import com.solnero.sensors.bean.HdNotifyPlatform;
import com.solnero.sensors.bean.HdOrder;
import com.solnero.sensors.bean.HdPayment;
import com.solnero.sensors.bean.HdShare;
import com.solnero.sensors.bean.HdSubsResult;
import com.solnero.sensors.bean.HdTaskResult;
import com.solnero.sensors.bean.HdView;
import com.solnero.sensors.bean.SensorNotification;
import com.solnero.sensors.bean.SensorsUserProfile;
import com.solnero.sensors.inter.OCPCCallBack;

/**
 * 神策上报接口；实例由 SensorsTrackerFactory.createInstance 创建，getSensorsTracker 取得
 */
public interface SensorsTracker {

    void trackProductId(String productId) throws Exception;

    void trackOAID(String oaid) throws Exception;

    /**
     * Takes the Application itself and declares no checked exception, unlike the track methods
     * around it.
     */
    void trackLaunch(Application application, HdContextProperties hdContextProperties);

    /**
     * The four trackActivity forms all share app_store_key and the context properties, and add
     * lowcost_pay, an OCPCCallBack, or both.
     */
    void trackActivity(String app_store_key, HdContextProperties hdContextProperties) throws Exception;

    void trackActivity(String app_store_key, int lowcost_pay, HdContextProperties hdContextProperties) throws Exception;

    void trackActivity(String app_store_key, OCPCCallBack callBack, HdContextProperties hdContextProperties) throws Exception;

    void trackActivity(String app_store_key, int lowcost_pay, OCPCCallBack callBack, HdContextProperties hdContextProperties) throws Exception;

    /**
     * Login passes its data as separate arguments rather than a bean: the user profile, an
     * HdLoginType, an id, a reason string and an HdLoginResult.
     */
    void trackLogin(SensorsUserProfile sensor, HdLoginType login_type, String login_id, String reason, HdLoginResult login_result, HdContextProperties hdContextProperties) throws Exception;

    void trackOrder(HdOrder order, HdContextProperties hdContextProperties) throws Exception;

    void trackOrder(HdOrder order, int lowcost_pay, HdContextProperties hdContextProperties) throws Exception;

    void trackPayment(HdPayment hdPayment, HdContextProperties hdContextProperties) throws Exception;

    void trackPayment(HdPayment hdPayment, int lowcost_pay, HdContextProperties hdContextProperties) throws Exception;

    /**
     * elapsed is a float; the longer overloads add hd_aname, and then a reason string, to this
     * form.
     */
    void trackTask(String task_name, float elapsed, HdTaskResult result, HdContextProperties hdContextProperties) throws Exception;

    void trackTask(String hd_aname, String task_name, float elapsed, HdTaskResult result, HdContextProperties hdContextProperties) throws Exception;

    void trackTask(String hd_aname, String task_name, float elapsed, HdTaskResult result, String reason, HdContextProperties hdContextProperties) throws Exception;

    /**
     * update_op and hd_update_result are free strings, not enums like the results of login, task
     * and subscription.
     */
    void trackUpdate(String update_op, String hd_update_result, float hd_elapsed, HdContextProperties hdContextProperties) throws Exception;

    void trackAppOpenNotification(SensorNotification sensorNotification, HdContextProperties hdContextProperties) throws Exception;

    /**
     * 是否发送广告转化（OCPC）
     */
    void isOpenAdsAnalysMode(boolean isAdsAnalysCreate);

    /**
     * The only HdEvent-style report without a bean: its fields arrive as arguments, and
     * hd_timestamp is a boxed Long, so it may be null.
     */
    void trackHdEventSubs(HdNotifyPlatform hd_notify_platform, String hd_suit_id, String hd_sku_id,
                          String hd_sku, String hd_reason, HdSubsResult hd_result, Long hd_timestamp, HdContextProperties hdContextProperties) throws Exception;

    void trackHdEventUnsubs(HdEventUnsubs hdEventUnsubs, HdContextProperties hdContextProperties) throws Exception;

    void trackHdEventRenew(HdEventRenew hdEventRenew, HdContextProperties hdContextProperties) throws Exception;

    void trackHdEventRefund(HdEventRefund hdEventRefund, HdContextProperties hdContextProperties) throws Exception;

    TrackLogger getTrackLogger();

    /**
     * From here on, each method pairs exactly one bean with the context properties.
     */
    void trackHdEventClick(HdClick hdClick, HdContextProperties hdContextProperties) throws Exception;

    void trackHdEventView(HdView hdView, HdContextProperties hdContextProperties) throws Exception;

    void trackHdEventCashier(HdCashier hdCashier, HdContextProperties hdContextProperties) throws Exception;

    void trackHdEventShare(HdShare hdShare, HdContextProperties hdContextProperties) throws Exception;

    void trackHdEventFile(HdFile hdFile, HdContextProperties hdContextProperties) throws Exception;
}
