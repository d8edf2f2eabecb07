/*
 * Builds and holds one process-wide tracker that turns app events into SensorsDataAPI events:
 * launch, activation, login, order, payment, subscription, refund, task, click, view, cashier,
 * share and file. createInstance must run first. It stores the UrlManager, builds
 * SensorsTrackerImpl, starts the SDK and registers the common super properties. In debug mode it
 * keeps the impl as is; otherwise it keeps the impl behind SensorsTrackerWrapper, whose forwarders
 * catch and print most exceptions instead of throwing them. The impl holds device and app fields,
 * two ad-analysis switches and four profile objects that later track calls read, reset and refill.
 */
package com.solnero.sensors;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.solnero.sensors.action.SensorsAdAction;
import com.solnero.sensors.action.SensorsProfileAction;
import com.solnero.sensors.bean.HdCashier;
import com.solnero.sensors.bean.HdClick;
import com.solnero.sensors.bean.HdContextProperties;
import com.solnero.sensors.bean.HdEvent;
import com.solnero.sensors.bean.HdEventRefund;
import com.solnero.sensors.bean.HdEventRenew;
import com.solnero.sensors.bean.HdEventUnsubs;
import com.solnero.sensors.bean.HdFile;
import com.solnero.sensors.bean.HdLoginResult;
import com.solnero.sensors.bean.HdLoginType;
import com.solnero.sensors.bean.HdNotifyPlatform;
import com.solnero.sensors.bean.HdOrder;
import com.solnero.sensors.bean.HdPayment;
import com.solnero.sensors.bean.HdPaymentResult;
import com.solnero.sensors.bean.HdShare;
import com.solnero.sensors.bean.HdSubsResult;
import com.solnero.sensors.bean.HdTaskResult;
import com.solnero.sensors.bean.HdView;
import com.solnero.sensors.bean.ProfileActivity;
import com.solnero.sensors.bean.ProfileLaunch;
import com.solnero.sensors.bean.ProfileLogin;
import com.solnero.sensors.bean.ProfilePayment;
import com.solnero.sensors.bean.SensorNotification;
import com.solnero.sensors.bean.SensorsUserProfile;
import com.solnero.sensors.inter.OCPCCallBack;
import com.solnero.sensors.net.SensorsHttpRequest;
import com.solnero.sensors.utils.AppFrontBackHelper;
import com.solnero.sensors.utils.SensorsSystemUtil;
import com.solnero.sensors.utils.SensorsThreadPoolWrapper;
import com.solnero.sensors.utils.SensorsUtil;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Static entry point: callers create the tracker once through createInstance and then reach it
 * through getSensorsTracker, while the impl reads the stored UrlManager back through the static
 * field.
 */
public class SensorsTrackerFactory {

    /**
     * Stays null until a createInstance call completes, and each later successful call replaces it
     * with a freshly built tracker.
     */
    private static SensorsTracker sensorsTracker;
    /**
     * Starts as a default UrlManager and is replaced by each createInstance call. initSensorsSDK
     * reads its URLs from this field, not from its own parameter.
     */
    private static UrlManager urlManager = new UrlManager();

    /**
     * 创建神策上报实例
     *
     * @param context    上下文对象
     * @param isDebug    是否在开发环境下使用 debug 模式
     * @param urlManager 传递有关于数据url连接的实体类
     */
    public static void createInstance(Context context, boolean isDebug, UrlManager urlManager) throws Exception {
        // This assignment must come before init, because initSensorsSDK picks the SDK server URL
        // from SensorsTrackerFactory.urlManager. If init came first, the SDK would start with the
        // previous or default manager's URLs.
        SensorsTrackerFactory.urlManager = urlManager;
        SensorsTrackerImpl sensorsTrackerImpl = new SensorsTrackerImpl();
        // If init throws, the exception leaves before sensorsTracker is assigned. On a first call
        // getSensorsTracker then still returns null, but the new UrlManager is already stored.
        sensorsTrackerImpl.init(context, isDebug, urlManager.getServiceTestUrl());

        // In debug mode callers get the raw impl, so exceptions from any track method reach them;
        // in release mode the wrapper prints them and the event is dropped.
        if (isDebug) {
            sensorsTracker = sensorsTrackerImpl;
        } else {
            sensorsTracker = new SensorsTrackerWrapper(sensorsTrackerImpl);
        }
    }

    /**
     * 创建神策上报实例
     *
     * @param context     上下文对象
     * @param isDebug     是否在开发环境下使用 debug 模式
     * @param urlManager  传递有关于数据url连接的实体类
     * @param isSensorLog 是否显示神策日志
     */
    public static void createInstance(Context context, boolean isDebug, UrlManager urlManager, boolean isSensorLog) throws Exception {
        SensorsTrackerFactory.urlManager = urlManager;
        SensorsTrackerImpl sensorsTrackerImpl = new SensorsTrackerImpl();
        // Differs from the overload above only in passing isSensorLog. That flag switches the
        // SDK's own log on or off separately from debug mode, while isDebug still chooses the
        // server URL and the wrapper.
        sensorsTrackerImpl.init(context, isDebug, urlManager.getServiceTestUrl(), isSensorLog);
        if (isDebug) {
            sensorsTracker = sensorsTrackerImpl;
        } else {
            sensorsTracker = new SensorsTrackerWrapper(sensorsTrackerImpl);
        }
    }

    /**
     * 返回一个 SensorsTracker 实例，用于上报数据到神策
     */
    public static SensorsTracker getSensorsTracker() {
        // Returns null until createInstance has run, so callers that track during early startup
        // must call createInstance before this.
        return sensorsTracker;
    }

    public static UrlManager getUrlManager() {
        // Before createInstance this returns the default UrlManager created with the class, not
        // one supplied by the app.
        return urlManager;
    }

    /**
     * Release-mode decorator: each event method forwards to the impl inside try/catch and prints
     * the stack trace on failure. The methods shown without try/catch let their exceptions
     * through.
     */
    private static class SensorsTrackerWrapper implements SensorsTracker {

        private SensorsTrackerImpl sensorsTrackerImpl;

        public SensorsTrackerWrapper(SensorsTrackerImpl impl) {
            sensorsTrackerImpl = impl;
        }

        @Override
        public void trackProductId(String productId) throws Exception {
            // Writes the static product id directly instead of forwarding, with the same effect as
            // the impl's own trackProductId.
            SensorsHttpRequest.productId = productId;
        }

        @Override
        public void trackOAID(String oaid) throws Exception {
            // Forwarded without try/catch, so a failure building or registering the oaid super
            // property still throws to the caller in release mode.
            sensorsTrackerImpl.trackOAID(oaid);
        }

        @Override
        public void trackLaunch(Application application, final HdContextProperties hdContextProperties) {
            try {
                // Any exception thrown while registering the foreground listener is caught and
                // printed here. Exceptions thrown later inside onFront are caught in the impl
                // itself.
                sensorsTrackerImpl.trackLaunch(application, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackActivity(String app_store_key, HdContextProperties hdContextProperties) {
            try {
                // This forwarder and the three below route to the impl's overloads. The overloads
                // without lowcost_pay or a callback end up in the same two full versions, which
                // use lowcost_pay 0.
                sensorsTrackerImpl.trackActivity(app_store_key, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackActivity(String app_store_key, int lowcost_pay, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackActivity(app_store_key, lowcost_pay, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackActivity(String app_store_key, OCPCCallBack callBack, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackActivity(app_store_key, callBack, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackActivity(String app_store_key, int lowcost_pay, OCPCCallBack callBack, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackActivity(app_store_key, lowcost_pay, callBack, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackLogin(SensorsUserProfile sensor, HdLoginType login_type, String login_id, String reason, HdLoginResult login_result, final HdContextProperties hdContextProperties) {
            try {
                // A null login_type or login_result throws inside the impl when toString is called
                // on it; here the exception is only printed and no Login event is sent.
                sensorsTrackerImpl.trackLogin(sensor, login_type, login_id, reason, login_result, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackOrder(HdOrder order, HdContextProperties hdContextProperties) {
            try {
                // Order failures, such as a null currency, are swallowed here, so in release
                // builds the only trace of a lost order event is the printed stack trace.
                sensorsTrackerImpl.trackOrder(order, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackOrder(HdOrder order, int lowcost_pay, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackOrder(order, lowcost_pay, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackPayment(HdPayment hdPayment, final HdContextProperties hdContextProperties) {
            try {
                // Both payment forwarders swallow failures that happen before the event is
                // tracked. A failing OCPC or profile call therefore also loses the Payment event.
                sensorsTrackerImpl.trackPayment(hdPayment, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackPayment(HdPayment hdPayment, int lowcost_pay, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackPayment(hdPayment, lowcost_pay, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackTask(String task_name, float elapsed, HdTaskResult result, HdContextProperties hdContextProperties) {
            try {
                // Each of the three trackTask overloads forwards one to one to the impl overload
                // with the same parameters.
                sensorsTrackerImpl.trackTask(task_name, elapsed, result, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackTask(String hd_aname, String task_name, float elapsed, HdTaskResult result, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackTask(hd_aname, task_name, elapsed, result, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackTask(String hd_aname, String task_name, float elapsed, HdTaskResult result, String reason, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackTask(hd_aname, task_name, elapsed, result, reason, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackUpdate(String update_op, String hd_update_result, float hd_elapsed, HdContextProperties hdContextProperties) {
            try {
                // Forwards update events. The -1 elapsed sentinel is handled in the impl, not
                // here.
                sensorsTrackerImpl.trackUpdate(update_op, hd_update_result, hd_elapsed, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackAppOpenNotification(SensorNotification sensorNotification, HdContextProperties hdContextProperties) {
            try {
                // The impl returns early, without any exception, when a required notification
                // field is empty, so nothing is printed in that case.
                sensorsTrackerImpl.trackAppOpenNotification(sensorNotification, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void isOpenAdsAnalysMode(boolean isAdsAnalysCreate) {
            // Plain setter forward with no try/catch. The switch it sets gates every sendOCPC call
            // in the impl.
            sensorsTrackerImpl.isOpenAdsAnalysMode(isAdsAnalysCreate);
        }

        @Override
        public void trackHdEventSubs(HdNotifyPlatform hd_notify_platform, String hd_suit_id, String hd_sku_id,
                                     String hd_sku, String hd_reason, HdSubsResult hd_result, Long hd_timestamp, HdContextProperties hdContextProperties) {
            try {
                // Subscription events need non-null platform and result enums; a null one throws
                // in the impl and is printed here.
                sensorsTrackerImpl.trackHdEventSubs(hd_notify_platform, hd_suit_id, hd_sku_id, hd_sku, hd_reason, hd_result, hd_timestamp, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackHdEventUnsubs(HdEventUnsubs hdEventUnsubs, HdContextProperties hdContextProperties) {
            try {
                // Unsubscribe, renew and refund events read several enums with toString and no
                // null check, so a missing one drops the event through this catch.
                sensorsTrackerImpl.trackHdEventUnsubs(hdEventUnsubs, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackHdEventRenew(HdEventRenew hdEventRenew, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackHdEventRenew(hdEventRenew, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackHdEventRefund(HdEventRefund hdEventRefund, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackHdEventRefund(hdEventRefund, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public TrackLogger getTrackLogger() {
            // Returns the TrackLogger singleton, the same object in both modes.
            return sensorsTrackerImpl.getTrackLogger();
        }

        @Override
        public void trackHdEventClick(HdClick hdClick, HdContextProperties hdContextProperties) {
            try {
                // The click, view, cashier, share and file forwarders below all follow the same
                // catch-and-print pattern around their impl call.
                sensorsTrackerImpl.trackHdEventClick(hdClick, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackHdEventView(HdView hdView, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackHdEventView(hdView, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackHdEventCashier(HdCashier hdCashier, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackHdEventCashier(hdCashier, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackHdEventShare(HdShare hdShare, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackHdEventShare(hdShare, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void trackHdEventFile(HdFile hdFile, HdContextProperties hdContextProperties) {
            try {
                sensorsTrackerImpl.trackHdEventFile(hdFile, hdContextProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does the real work. Every track method builds a JSONObject, merges the caller's context
     * properties for that event, adds the event-specific keys and sends it through SensorsDataAPI.
     * It also acts as a Handler.Callback so that the location lookup started at login can feed the
     * user profile.
     */
    private static class SensorsTrackerImpl implements SensorsTracker, Handler.Callback {

        /**
         * Set at the end of initCommonAttribute. trackActivity, the sendOCPC calls and
         * handleMessage rely on it, so they fail before init completes.
         */
        private Context applicationContext;

        //通用属性
        private String hd_app_id;
        /**
         * The app id, version and android_id are filled once by initCommonAttribute and then
         * reused by sendOCPC and the activation profile.
         */
        private String app_version;
        /**
         * Stays null until trackActivity reads the channel. Order and payment OCPC calls made
         * before activation pass null for it.
         */
        private String hd_app_store;
        private String android_id;

        //用户数据更新属性
        private ProfileActivity profileActivity;
        private ProfileLaunch profileLaunch;
        private ProfileLogin profileLogin;
        private ProfilePayment profilePayment;

        /**
         * Empty until trackOAID runs. Activation and OCPC calls made earlier send the empty value.
         */
        private String oaid = "";
        /**
         * Saved by trackLogin so that handleMessage, which runs later, can build the user profile
         * from the last logged-in user.
         */
        private SensorsUserProfile sensorsUser;
        private String productId;
        /**
         * Copy of the isDebug flag given to init. It is passed unchanged to every sendOCPC call.
         */
        private boolean adsAnalysisMode = false;
        /**
         * False until isOpenAdsAnalysMode(true) is called. While false, activation, order and
         * payment skip sendOCPC entirely.
         */
        private boolean isOpenAdsAnalysMode = false;

        @Override
        public boolean handleMessage(Message msg) {
            // 1010101 is the same what value trackLogin passes to requestArea, together with this
            // callback. The message object is read as a String.
            switch (msg.what) {
                case 1010101:
                    String ip = (String) msg.obj;
                    // A null or empty string skips the profile update, so a failed lookup leaves
                    // the profile untouched.
                    if (!TextUtils.isEmpty(ip)) {
                        SensorsProfileAction.doSensorsUserProfile(applicationContext, profileLogin, sensorsUser, ip);
                    }
                    break;
                default:
                    break;
            }
            // Returning false tells the Handler the message was not fully consumed, so the
            // Handler's own handleMessage also runs.
            return false;
        }

        /**
         * Order matters. The profiles must exist before any track call, and the SDK must be
         * started before initCommonAttribute registers super properties on the shared instance.
         */
        public void init(Context context, boolean isDebug, String serviceUrl) throws Exception {
            adsAnalysisMode = isDebug;
            profileActivity = new ProfileActivity();
            profileLaunch = new ProfileLaunch();
            profileLogin = new ProfileLogin();
            profilePayment = new ProfilePayment();

            initSensorsSDK(context, isDebug, serviceUrl);
            // The application context is stored, not the caller's context, so holding it for the
            // tracker's lifetime does not keep an Activity alive.
            initCommonAttribute(context.getApplicationContext());

        }

        /**
         * Same sequence as the init above; only the SDK log switch is taken from isSensorLog
         * instead of isDebug.
         */
        public void init(Context context, boolean isDebug, String serviceUrl, boolean isSensorLog) throws Exception {
            adsAnalysisMode = isDebug;
            profileActivity = new ProfileActivity();
            profileLaunch = new ProfileLaunch();
            profileLogin = new ProfileLogin();
            profilePayment = new ProfilePayment();

            initSensorsSDK(context, isDebug, serviceUrl, isSensorLog);
            initCommonAttribute(context.getApplicationContext());

        }

        @Override
        public void trackProductId(String productId) throws Exception {
            SensorsHttpRequest.productId = productId;
        }

        @Override
        public void trackOAID(String oaid) throws Exception {
            // Kept in the field for OCPC and the activation profile. It is also registered as a
            // super property, so only events tracked after this call carry it. Call this before
            // trackActivity when the oaid should appear there.
            this.oaid = oaid;
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("oaid", oaid);
            SensorsDataAPI.sharedInstance().registerSuperProperties(commonAttribute);
        }

        private void initCommonAttribute(Context context) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            // Fixed values registered once: data source, platform, SDK name and SDK version go on
            // every event.
            commonAttribute.put("hd_track_type", "Client");//数据源
            commonAttribute.put("hd_app_platform", "Android");//平台
            hd_app_id = SensorsUtil.getPackageName(context);
            commonAttribute.put("hd_app_id", hd_app_id);//应用ID
            app_version = SensorsUtil.getVersionName(context);
            commonAttribute.put("$app_version", app_version);//应用版本号
            android_id = getAndroidId(context);
            commonAttribute.put("android_id", android_id);
            // The same android_id value is sent under both android_id and hd_device_id.
            commonAttribute.put("hd_device_id", android_id);//设备ID
            commonAttribute.put("hd_sdk", "AndroidJava");//sdk
            commonAttribute.put("hd_sdk_version", "3.3");//sdk版本号

            String language = Locale.getDefault().getLanguage();//语言
            String country = Locale.getDefault().getCountry();//国家
            // Joins the default locale's parts with an underscore, for example language "zh" and
            // country "CN" give "zh_CN". A locale without a country gives "zh_", with the
            // underscore kept.
            String locale = language.concat("_").concat(country);//区域
            commonAttribute.put("hd_l10n_language", language);
            commonAttribute.put("hd_l10n_country", country);
            commonAttribute.put("hd_l10n_locale", locale);

            // Registered as super properties, so the SDK adds them to every later event, including
            // its automatic ones.
            SensorsDataAPI.sharedInstance().registerSuperProperties(commonAttribute);
            // Assigned last. If any put or lookup above throws, applicationContext stays null and
            // the later calls that need it fail.
            this.applicationContext = context;
        }

        private String getAndroidId(Context context) {
            return SensorsUtil.getAndroidId(context);
        }

        private void initSensorsSDK(Context context, boolean isDebug, String serverUrl) {
            // TrackLogger keeps the application context, and trackActivity later reads the package
            // manager through it. That is why trackActivity needs init to have run.
            TrackLogger.getInstance().setContext(context.getApplicationContext());
            TrackLogger.getInstance().setDebugMode(isDebug);

            SAConfigOptions saConfigOptions;
            // The URL comes from the static urlManager: the test URL in debug mode, the production
            // URL otherwise.
            if (isDebug) {
                saConfigOptions = new SAConfigOptions(SensorsTrackerFactory.urlManager.getServiceTestUrl());
            } else {
                saConfigOptions = new SAConfigOptions(SensorsTrackerFactory.urlManager.getServiceUrl());
            }
            // Enables the configured auto-tracked event types and crash tracking. The SDK log here
            // follows isDebug.
            saConfigOptions.setAutoTrackEventType(15)
                    .enableLog(isDebug)
                    .enableTrackAppCrash();
            SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
        }

        private void initSensorsSDK(Context context, boolean isDebug, String serverUrl, boolean isSensorLog) {
            TrackLogger.getInstance().setContext(context.getApplicationContext());
            TrackLogger.getInstance().setDebugMode(isDebug);

            SAConfigOptions saConfigOptions;
            if (isDebug) {
                saConfigOptions = new SAConfigOptions(SensorsTrackerFactory.urlManager.getServiceTestUrl());
            } else {
                saConfigOptions = new SAConfigOptions(SensorsTrackerFactory.urlManager.getServiceUrl());
            }
            // Unlike the overload above, the SDK log follows isSensorLog, so a release build can
            // still show SDK logs, or a debug build can hide them.
            saConfigOptions.setAutoTrackEventType(15)
                    .enableLog(isSensorLog)
                    .enableTrackAppCrash();
            SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
        }

        @Override
        public void trackLaunch(Application application, final HdContextProperties hdContextProperties) {
            // Reset only once, at registration. Each onFront afterwards overwrites the launch
            // profile with fresh values.
            profileLaunch.setNullValue();
            // Each call registers a new AppFrontBackHelper listener on the application. The
            // properties object passed in is captured and read again on every onFront.
            new AppFrontBackHelper().register(application, new AppFrontBackHelper.OnAppStatusListener() {

                @Override
                public void onFront() {
                    // Runs later from the app-status callback, so its exceptions are caught here
                    // even in debug mode and never reach the caller of trackLaunch.
                    try {
                        JSONObject commonAttribute = new JSONObject();
                        commonAttribute.put("$is_first_time", true);

                        // Context properties are read at the moment the app comes to the front, so
                        // changes the caller makes to hdContextProperties after registering still
                        // appear.
                        SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.Launch));

                        SensorsDataAPI.sharedInstance().track(HdEvent.Launch.toString(), commonAttribute);
                        // Both time strings come from the current time in "yyyy-MM-dd HH:mm:ss"
                        // format, and the launch profile is sent right after the Launch event.
                        profileLaunch.setAttribute(SensorsUtil.getLocalDate2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), SensorsUtil.getLocalDate2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1, "");
                        SensorsProfileAction.profileLaunch(profileLaunch);
                        if (TrackLogger.getInstance().isDebugMode()) {
                            TrackLogger.getInstance().log("活跃度统计日志", commonAttribute.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Nothing is tracked when the app goes to the background.
                @Override
                public void onBack() {

                }
            });
        }

        @Override
        public void trackActivity(String app_store_key, HdContextProperties hdContextProperties) throws Exception {
            // Uses lowcost_pay 0 when the caller gives none, then runs the full activation path
            // below.
            trackActivity(app_store_key, 0, hdContextProperties);
        }

        @Override
        public void trackActivity(String app_store_key, int lowcost_pay, HdContextProperties hdContextProperties) throws Exception {
            profileActivity.setNullValue();
            // Reads the app's manifest meta-data through the context TrackLogger received in
            // initSensorsSDK. If the app has no meta-data, metaData is null and this throws.
            ApplicationInfo appInfo = TrackLogger.getInstance().getContext().getPackageManager()
                    .getApplicationInfo(TrackLogger.getInstance().getContext().getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null for a non-String value. A numeric channel such as 1001
            // is therefore read again through get and becomes "1001". A missing key makes get
            // return null, and toString then throws, which ends activation.
            String channel = appInfo.metaData.getString(app_store_key);
            if (channel == null || channel.isEmpty()) {
                channel = appInfo.metaData.get(app_store_key).toString();
            }
            // Saved so that later order and payment OCPC calls report the same channel.
            hd_app_store = channel;

            JSONObject hd_app_store_common = new JSONObject();
            // Only this one literal channel maps to edition "overseas"; every other channel value
            // maps to "china".
            if ("Google".equals(channel)) {
                hd_app_store_common.put("hd_edition", "overseas");//版本
            } else {
                hd_app_store_common.put("hd_edition", "china");//版本
            }
            hd_app_store_common.put("hd_app_store", channel);//应用渠道
            // Registered as super properties, so every event after activation carries the edition
            // and store. Events tracked before this call do not.
            SensorsDataAPI.sharedInstance().registerSuperProperties(hd_app_store_common);

            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.Activity));
            // Put after the merged context properties, so this channel replaces any hd_app_store
            // key those properties supplied.
            commonAttribute.put("hd_app_store", channel);//应用渠道

            // Sent with trackInstallation rather than track, so the SDK handles it as its
            // installation event rather than an ordinary tracked one.
            SensorsDataAPI.sharedInstance().trackInstallation(HdEvent.Activity.toString(), commonAttribute);//上报安装事件
            // This call needs applicationContext, which init sets.
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("sensors_hd_progress", Context.MODE_PRIVATE);
            // The flag is only read in this class, never written, and defaults to false when
            // absent.
            boolean responsed = sharedPreferences.getBoolean("hd_utm_source", false);
            // OCPC runs only when ad analysis was switched on and the stored flag is still false.
            // Either condition alone skips it.
            if (isOpenAdsAnalysMode && !responsed) {
                SensorsAdAction.sendOCPC(applicationContext, android_id, hd_app_id, oaid, null, app_version, channel, "1", adsAnalysisMode, lowcost_pay);//广告转化
            }
            // The activation profile combines OS, device, carrier and IMEI lookups with the fields
            // from init and the oaid, so trackOAID should come first.
            profileActivity.setAttribute("Android", SensorsSystemUtil.getAndroidVersion(),
                    SensorsSystemUtil.getDeviceBrand(), SensorsSystemUtil.getSystemModel(), SensorsSystemUtil.getOperator(applicationContext), hd_app_store,
                    "Android", hd_app_id, app_version, "",
                    SensorsUtil.getIMEI(applicationContext), android_id, oaid);
            SensorsProfileAction.profileSetActivity(profileActivity);//用户数据-激活

            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("激活事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackActivity(String app_store_key, OCPCCallBack ocpcCallBack, HdContextProperties hdContextProperties) throws Exception {
            // Defaults lowcost_pay to 0 and keeps the callback for the full version below.
            trackActivity(app_store_key, 0, ocpcCallBack, hdContextProperties);
        }

        @Override
        public void trackActivity(String app_store_key, int lowcost_pay, OCPCCallBack ocpcCallBack, HdContextProperties hdContextProperties) throws Exception {
            profileActivity.setNullValue();
            ApplicationInfo appInfo = TrackLogger.getInstance().getContext().getPackageManager()
                    .getApplicationInfo(TrackLogger.getInstance().getContext().getPackageName(), PackageManager.GET_META_DATA);
            // Same channel lookup as the overload above: a non-String value falls back to
            // toString, and a missing key throws.
            String channel = appInfo.metaData.getString(app_store_key);
            if (channel == null || channel.isEmpty()) {
                channel = appInfo.metaData.get(app_store_key).toString();
            }
            hd_app_store = channel;

            JSONObject hd_app_store_common = new JSONObject();
            if ("Google".equals(channel)) {
                hd_app_store_common.put("hd_edition", "overseas");//版本
            } else {
                hd_app_store_common.put("hd_edition", "china");//版本
            }
            hd_app_store_common.put("hd_app_store", channel);//应用渠道
            SensorsDataAPI.sharedInstance().registerSuperProperties(hd_app_store_common);

            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.Activity));
            commonAttribute.put("hd_app_store", channel);//应用渠道

            SensorsDataAPI.sharedInstance().trackInstallation(HdEvent.Activity.toString(), commonAttribute);//上报安装事件
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("sensors_hd_progress", Context.MODE_PRIVATE);
            boolean responsed = sharedPreferences.getBoolean("hd_utm_source", false);
            if (isOpenAdsAnalysMode && !responsed) {
                // The only difference from the other full overload is that ocpcCallBack is passed
                // to sendOCPC here.
                SensorsAdAction.sendOCPC(applicationContext, android_id, hd_app_id, oaid, null, app_version, channel, "1", adsAnalysisMode, lowcost_pay, ocpcCallBack);//广告转化
            }
            profileActivity.setAttribute("Android", SensorsSystemUtil.getAndroidVersion(),
                    SensorsSystemUtil.getDeviceBrand(), SensorsSystemUtil.getSystemModel(), SensorsSystemUtil.getOperator(applicationContext), hd_app_store,
                    "Android", hd_app_id, app_version, "",
                    SensorsUtil.getIMEI(applicationContext), android_id, oaid);
            SensorsProfileAction.profileSetActivity(profileActivity);//用户数据-激活

            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("激活事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackUpdate(String update_op, String hd_update_result, float hd_elapsed, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            // Every event in this class carries $is_first_time true, set before the context
            // properties are merged.
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.HdEventUpdate));
            commonAttribute.put("hd_update_op", update_op);
            // An empty or null result is left out rather than sent as an empty value.
            if (!TextUtils.isEmpty(hd_update_result)) {
                commonAttribute.put("hd_update_result", hd_update_result);
            }
            // -1 is the sentinel for "no elapsed time": -1 is omitted, while 0 or any other value,
            // even a negative one, is sent.
            if (hd_elapsed != -1) {
                commonAttribute.put("hd_elapsed", hd_elapsed);
            }
            SensorsDataAPI.sharedInstance().track(HdEvent.HdEventUpdate.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("自动更新事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackAppOpenNotification(SensorNotification sensorNotification, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.AppOpenNotification));
            // Title, plan id and plan type are required. If any of them is empty, the method
            // returns before tracking and nothing is logged.
            if (TextUtils.isEmpty(sensorNotification.getSf_msg_title())) {
                return;
            }
            if (TextUtils.isEmpty(sensorNotification.getSf_plan_id())) {
                return;
            }
            if (TextUtils.isEmpty(sensorNotification.getSf_plan_type())) {
                return;
            }
            commonAttribute.put("$sf_msg_title", sensorNotification.getSf_msg_title());
            // The remaining notification fields are optional and are added only when non-empty.
            if (!TextUtils.isEmpty(sensorNotification.getSf_msg_content())) {
                commonAttribute.put("$sf_msg_content", sensorNotification.getSf_msg_content());
            }
            if (!TextUtils.isEmpty(sensorNotification.getSf_link_url())) {
                commonAttribute.put("$sf_link_url", sensorNotification.getSf_link_url());
            }
            commonAttribute.put("$sf_plan_id", sensorNotification.getSf_plan_id());
            if (!TextUtils.isEmpty(sensorNotification.getSf_audience_id())) {
                commonAttribute.put("$sf_audience_id", sensorNotification.getSf_audience_id());
            }
            if (!TextUtils.isEmpty(sensorNotification.getSf_plan_strategy_id())) {
                commonAttribute.put("$sf_plan_strategy_id", sensorNotification.getSf_plan_strategy_id());
            }
            commonAttribute.put("$sf_plan_type", sensorNotification.getSf_plan_type());
            if (!TextUtils.isEmpty(sensorNotification.getSf_strategy_unit_id())) {
                commonAttribute.put("$sf_strategy_unit_id", sensorNotification.getSf_strategy_unit_id());
            }
            // Unlike most track methods here, this one writes no debug log entry.
            SensorsDataAPI.sharedInstance().track(HdEvent.AppOpenNotification.toString(), commonAttribute);
        }

        @Override
        public void isOpenAdsAnalysMode(boolean isAdsAnalysCreate) {
            // Only sets the flag; it affects the sendOCPC calls made after it and does not resend
            // earlier ones.
            isOpenAdsAnalysMode = isAdsAnalysCreate;
        }

        @Override
        public void trackLogin(SensorsUserProfile sensor, HdLoginType login_type, String login_id, String reason, HdLoginResult login_result, HdContextProperties hdContextProperties) throws Exception {
            // Stored before any checks, so handleMessage uses this user even if tracking below
            // fails.
            sensorsUser = sensor;
            profileLogin.setNullValue();
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.Login));

            if (!TextUtils.isEmpty(sensor.getUid())) {
                commonAttribute.put("hd_user_id", sensor.getUid());
            }
            // login_type and login_result must be non-null, because toString is called on them
            // before the emptiness check.
            if (!TextUtils.isEmpty(login_type.toString())) {
                commonAttribute.put("hd_type", login_type.toString());
            }
            if (!TextUtils.isEmpty(login_id)) {
                commonAttribute.put("hd_login_id", login_id);
            }
            if (!TextUtils.isEmpty(reason)) {
                commonAttribute.put("hd_reason", reason);
            }
            if (!TextUtils.isEmpty(login_result.toString())) {
                commonAttribute.put("hd_result", login_result.toString());
            }

            SensorsDataAPI.sharedInstance().track(HdEvent.Login.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("登录事件日志", commonAttribute.toString());
            }
            // The SDK login and the hd_user_id super property happen only for a non-empty uid.
            // Otherwise the event is still tracked, and any earlier logged-in id stays in place.
            if (!TextUtils.isEmpty(sensor.getUid())) {
                SensorsDataAPI.sharedInstance().login(sensor.getUid());//登录神策
                JSONObject commonAttribute1 = new JSONObject();
                commonAttribute1.put("hd_user_id", sensor.getUid());
                SensorsDataAPI.sharedInstance().registerSuperProperties(commonAttribute1);
            }
            // Starts the location lookup after tracking. Its result comes back through
            // handleMessage with what 1010101 and updates the profile of the user saved above.
            SensorsThreadPoolWrapper.getInstance().requestArea(this, 1010101);

        }

        @Override
        public void trackOrder(HdOrder order, HdContextProperties hdContextProperties) throws Exception {
            // Uses lowcost_pay 0 when the caller gives none.
            trackOrder(order, 0, hdContextProperties);
        }

        @Override
        public void trackOrder(HdOrder order, int lowcost_pay, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            // Because JSONObject.put replaces existing keys, the order keys below override any
            // same-named key the context properties added.
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.Order));

            if (!TextUtils.isEmpty(order.getHd_order_id())) {
                commonAttribute.put("hd_order_id", order.getHd_order_id());
            }
            if (!TextUtils.isEmpty(order.getHd_subitem())) {
                commonAttribute.put("hd_subitem", order.getHd_subitem());
            }
            if (!TextUtils.isEmpty(order.getHd_sku())) {
                commonAttribute.put("hd_sku", order.getHd_sku());
            }
            if (!TextUtils.isEmpty(order.getHd_suit_id())) {
                commonAttribute.put("hd_suit_id", order.getHd_suit_id());
            }
            // hd_currency must be non-null, because toString is called on it before the check. The
            // empty check only drops an empty string.
            if (!TextUtils.isEmpty(order.getHd_currency().toString())) {
                commonAttribute.put("hd_currency", order.getHd_currency().toString());
            }
            // Amounts are checked only for null, so a zero amount is still sent.
            if (order.getHd_original_amount() != null) {
                commonAttribute.put("hd_original_amount", order.getHd_original_amount());
            }
            if (order.getHd_cur_original_amount() != null) {
                commonAttribute.put("hd_cur_original_amount", order.getHd_cur_original_amount());
            }
            if (order.getHd_cur_paid_amount() != null) {
                commonAttribute.put("hd_cur_paid_amount", order.getHd_cur_paid_amount());
            }
            if (!TextUtils.isEmpty(order.getHd_cashier_name())) {
                commonAttribute.put("hd_cashier_name", order.getHd_cashier_name());
            }
            if (!TextUtils.isEmpty(order.getHd_cashier_title())) {
                commonAttribute.put("hd_cashier_title", order.getHd_cashier_title());
            }
            // The voucher id fills both hd_campaign_code and hd_voucher_id whenever it is
            // non-empty.
            if (!TextUtils.isEmpty(order.getHd_voucher_id())) {
                commonAttribute.put("hd_campaign_code", order.getHd_voucher_id());
            }
            if (!TextUtils.isEmpty(order.getHd_voucher_id())) {
                commonAttribute.put("hd_voucher_id", order.getHd_voucher_id());
            }
            if (order.getHd_paid_amount() != null) {
                commonAttribute.put("hd_paid_amount", order.getHd_paid_amount());
            }

            SensorsDataAPI.sharedInstance().track(HdEvent.Order.toString(), commonAttribute);
            if (isOpenAdsAnalysMode) {

                // The paid amount is passed as null here. The store is the one saved by
                // trackActivity, which is null if activation never ran.
                SensorsAdAction.sendOCPC(applicationContext, android_id, hd_app_id, oaid, null, app_version, hd_app_store, "5", adsAnalysisMode, lowcost_pay);//广告转化
            }
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("下单事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackPayment(HdPayment hdPayment, HdContextProperties hdContextProperties) throws Exception {
            trackPayment(hdPayment, 0, hdContextProperties);
        }

        @Override
        public void trackPayment(HdPayment hdPayment, int lowcost_pay, HdContextProperties hdContextProperties) throws Exception {
            // Reset on every payment, but only refilled and sent for a successful result.
            profilePayment.setNullValue();
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.Payment));
            if (!TextUtils.isEmpty(hdPayment.getHd_order_id())) {
                commonAttribute.put("hd_order_id", hdPayment.getHd_order_id());
            }
            // Currency, paid platform and result are dereferenced without a null check, so all
            // three must be set on hdPayment.
            if (!TextUtils.isEmpty(hdPayment.getHd_currency().toString())) {
                commonAttribute.put("hd_currency", hdPayment.getHd_currency().toString());
            }
            if (hdPayment.getHd_paid_amount() != null) {
                commonAttribute.put("hd_paid_amount", hdPayment.getHd_paid_amount());
            }
            if (!TextUtils.isEmpty(hdPayment.getHd_paid_platform().toString())) {
                commonAttribute.put("hd_paid_platform", hdPayment.getHd_paid_platform().toString());
            }
            if (!TextUtils.isEmpty(hdPayment.getHd_suit_id())) {
                commonAttribute.put("hd_suit_id", hdPayment.getHd_suit_id());
            }
            if (!TextUtils.isEmpty(hdPayment.getHd_result().toString())) {
                commonAttribute.put("hd_result", hdPayment.getHd_result().toString());
            }
            if (!TextUtils.isEmpty(hdPayment.getHd_subitem())) {
                commonAttribute.put("hd_subitem", hdPayment.getHd_subitem());
            }
            if (!TextUtils.isEmpty(hdPayment.getHd_sku())) {
                commonAttribute.put("hd_sku", hdPayment.getHd_sku());
            }
            if (hdPayment.getHd_cur_original_amount() != null) {
                commonAttribute.put("hd_cur_original_amount", hdPayment.getHd_cur_original_amount());
            }
            if (hdPayment.getHd_cur_paid_amount() != null) {
                commonAttribute.put("hd_cur_paid_amount", hdPayment.getHd_cur_paid_amount());
            }
            if (!TextUtils.isEmpty(hdPayment.getHd_cashier_name())) {
                commonAttribute.put("hd_cashier_name", hdPayment.getHd_cashier_name());
            }
            if (!TextUtils.isEmpty(hdPayment.getHd_cashier_title())) {
                commonAttribute.put("hd_cashier_title", hdPayment.getHd_cashier_title());
            }
            if (!TextUtils.isEmpty(hdPayment.getHd_original_order_id())) {
                commonAttribute.put("hd_original_order_id", hdPayment.getHd_original_order_id());
            }
            if (hdPayment.getHd_original_amount() != null) {
                commonAttribute.put("hd_original_amount", hdPayment.getHd_original_amount());
            }
            // Checked only for null, so an empty campaign code is still sent, unlike the string
            // fields around it.
            if (hdPayment.getHd_campaign_code() != null) {
                commonAttribute.put("hd_campaign_code", hdPayment.getHd_campaign_code());
            }
            if (!TextUtils.isEmpty(hdPayment.getHd_voucher_id())) {
                commonAttribute.put("hd_voucher_id", hdPayment.getHd_voucher_id());
            }
            if (!TextUtils.isEmpty(hdPayment.getHd_used_voucher_id())) {
                commonAttribute.put("hd_used_voucher_id", hdPayment.getHd_used_voucher_id());
            }
            // The IAP type is the one enum here that may be null; it is then left out.
            if (hdPayment.getHd_iap_type() != null && !TextUtils.isEmpty(hdPayment.getHd_iap_type().toString())) {
                commonAttribute.put("hd_iap_type", hdPayment.getHd_iap_type().toString());
            }

            // Compared by string form, so only a result whose toString equals the Success value's
            // triggers OCPC and the payment profile update.
            if (HdPaymentResult.Success.toString().equals(hdPayment.getHd_result().toString())) {
                if (isOpenAdsAnalysMode) {
                    // Unlike the order conversion, this call passes the paid amount.
                    SensorsAdAction.sendOCPC(applicationContext, android_id, hd_app_id, oaid, hdPayment.getHd_paid_amount(), app_version, hd_app_store, "6", adsAnalysisMode, lowcost_pay);//广告转化
                }
                profilePayment.setAttribute(SensorsUtil.getLocalDate2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), SensorsUtil.getLocalDate2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1, hdPayment.getHd_paid_amount());
                SensorsProfileAction.profilePayment(profilePayment);
            }

            // Tracked after the OCPC and profile steps, so a failure in those steps means the
            // Payment event is never sent.
            SensorsDataAPI.sharedInstance().track(HdEvent.Payment.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("支付事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackHdEventSubs(HdNotifyPlatform hd_notify_platform, String hd_suit_id, String hd_sku_id, String hd_sku,
                                     String hd_reason, HdSubsResult hd_result, Long hd_timestamp, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.HdEventSubs));

            if (!TextUtils.isEmpty(hd_suit_id)) {
                commonAttribute.put("hd_suit_id", hd_suit_id);
            }
            // Platform and result are always sent and must be non-null; the other string fields
            // are optional.
            commonAttribute.put("hd_notify_platform", hd_notify_platform.toString());
            commonAttribute.put("hd_result", hd_result.toString());
            if (!TextUtils.isEmpty(hd_sku_id)) {
                commonAttribute.put("hd_sku_id", hd_sku_id);
            }
            if (!TextUtils.isEmpty(hd_sku)) {
                commonAttribute.put("hd_sku", hd_sku);
            }
            if (!TextUtils.isEmpty(hd_reason)) {
                commonAttribute.put("hd_reason", hd_reason);
            }
            // A null timestamp is left out; any non-null value, including 0, is sent.
            if (hd_timestamp != null) {
                commonAttribute.put("hd_timestamp", hd_timestamp);
            }
            SensorsDataAPI.sharedInstance().track(HdEvent.HdEventSubs.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("订阅事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackHdEventUnsubs(HdEventUnsubs hdEventUnsubs, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.HdEventUnsubs));

            if (!TextUtils.isEmpty(hdEventUnsubs.getHd_suit_id())) {
                commonAttribute.put("hd_suit_id", hdEventUnsubs.getHd_suit_id());
            }
            // The notify platform must be set, because it is sent unconditionally through
            // toString.
            commonAttribute.put("hd_notify_platform", hdEventUnsubs.getHd_notify_platform().toString());
            if (!TextUtils.isEmpty(hdEventUnsubs.getHd_sku_id())) {
                commonAttribute.put("hd_sku_id", hdEventUnsubs.getHd_sku_id());
            }
            if (!TextUtils.isEmpty(hdEventUnsubs.getHd_sku())) {
                commonAttribute.put("hd_sku", hdEventUnsubs.getHd_sku());
            }
            if (!TextUtils.isEmpty(hdEventUnsubs.getHd_original_order_id())) {
                commonAttribute.put("hd_original_order_id", hdEventUnsubs.getHd_original_order_id());
            }
            if (hdEventUnsubs.getHd_timestamp() != null) {
                commonAttribute.put("hd_timestamp", hdEventUnsubs.getHd_timestamp());
            }

            SensorsDataAPI.sharedInstance().track(HdEvent.HdEventUnsubs.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("取消订阅事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackHdEventRenew(HdEventRenew hdEventRenew, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.HdEventRenew));
            // These five enums are required: a null one throws before any optional field is added.
            commonAttribute.put("hd_notify_platform", hdEventRenew.getHd_notify_platform().toString());
            commonAttribute.put("hd_currency", hdEventRenew.getHdCurrency().toString());
            commonAttribute.put("hd_paid_platform", hdEventRenew.getHdPaidPlatform().toString());
            commonAttribute.put("hd_iap_type", hdEventRenew.getHd_iap_type().toString());
            commonAttribute.put("hd_result", hdEventRenew.getHd_result().toString());

            if (!TextUtils.isEmpty(hdEventRenew.getHd_order_id())) {
                commonAttribute.put("hd_order_id", hdEventRenew.getHd_order_id());
            }
            if (!TextUtils.isEmpty(hdEventRenew.getHd_sku_id())) {
                commonAttribute.put("hd_sku_id", hdEventRenew.getHd_sku_id());
            }
            if (!TextUtils.isEmpty(hdEventRenew.getHd_sku())) {
                commonAttribute.put("hd_sku", hdEventRenew.getHd_sku());
            }
            if (!TextUtils.isEmpty(hdEventRenew.getHuawei_pay_type())) {
                commonAttribute.put("huawei_pay_type", hdEventRenew.getHuawei_pay_type());
            }

            if (!TextUtils.isEmpty(hdEventRenew.getHd_suit_id())) {
                commonAttribute.put("hd_suit_id", hdEventRenew.getHd_suit_id());
            }
            if (!TextUtils.isEmpty(hdEventRenew.getHd_original_order_id())) {
                commonAttribute.put("hd_original_order_id", hdEventRenew.getHd_original_order_id());
            }
            if (!TextUtils.isEmpty(hdEventRenew.getHd_cashier_name())) {
                commonAttribute.put("hd_cashier_name", hdEventRenew.getHd_cashier_name());
            }
            if (!TextUtils.isEmpty(hdEventRenew.getHd_cashier_title())) {
                commonAttribute.put("hd_cashier_title", hdEventRenew.getHd_cashier_title());
            }
            if (hdEventRenew.getHd_cur_paid_amount() != null) {
                commonAttribute.put("hd_cur_paid_amount", hdEventRenew.getHd_cur_paid_amount());
            }
            if (hdEventRenew.getHd_paid_amount() != null) {
                commonAttribute.put("hd_paid_amount", hdEventRenew.getHd_paid_amount());
            }

            SensorsDataAPI.sharedInstance().track(HdEvent.HdEventRenew.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("续订事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackHdEventRefund(HdEventRefund hdEventRefund, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.HdEventRefund));
            // Notify platform, currency and paid platform are required for refunds and are always
            // sent.
            commonAttribute.put("hd_notify_platform", hdEventRefund.getHd_notify_platform().toString());
            commonAttribute.put("hd_currency", hdEventRefund.getHdCurrency().toString());
            commonAttribute.put("hd_paid_platform", hdEventRefund.getHdPaidPlatform().toString());

            if (!TextUtils.isEmpty(hdEventRefund.getHd_order_id())) {
                commonAttribute.put("hd_order_id", hdEventRefund.getHd_order_id());
            }
            if (!TextUtils.isEmpty(hdEventRefund.getHd_sku_id())) {
                commonAttribute.put("hd_sku_id", hdEventRefund.getHd_sku_id());
            }
            if (!TextUtils.isEmpty(hdEventRefund.getHd_sku())) {
                commonAttribute.put("hd_sku", hdEventRefund.getHd_sku());
            }
            if (hdEventRefund.getHd_timestamp() != null) {
                commonAttribute.put("hd_timestamp", hdEventRefund.getHd_timestamp());
            }

            if (!TextUtils.isEmpty(hdEventRefund.getHd_suit_id())) {
                commonAttribute.put("hd_suit_id", hdEventRefund.getHd_suit_id());
            }
            if (hdEventRefund.getHd_paid_amount() != null) {
                commonAttribute.put("hd_paid_amount", hdEventRefund.getHd_paid_amount());
            }

            if (hdEventRefund.getHd_cur_paid_amount() != null) {
                commonAttribute.put("hd_cur_paid_amount", hdEventRefund.getHd_cur_paid_amount());
            }

            if (!TextUtils.isEmpty(hdEventRefund.getHd_original_order_id())) {
                commonAttribute.put("hd_original_order_id", hdEventRefund.getHd_original_order_id());
            }

            SensorsDataAPI.sharedInstance().track(HdEvent.HdEventRefund.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                // Writes the debug log entry after the refund event has been tracked.
                TrackLogger.getInstance().log("续订事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackTask(String task_name, float elapsed, HdTaskResult result, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.Task));

            // Only positive times are sent, for example 0 or -1 is left out while 0.5 is sent.
            if (elapsed > 0) {
                commonAttribute.put("hd_task_elapsed", elapsed);
            }
            // A result whose string form is "Unknown" is omitted rather than sent.
            if (!"Unknown".equals(result.toString())) {
                commonAttribute.put("hd_task_result", result.toString());
            }
            // An empty or null name is replaced by a fixed placeholder task name, so hd_task_name
            // is always present.
            if (!TextUtils.isEmpty(task_name)) {
                commonAttribute.put("hd_task_name", task_name);
            } else {
                commonAttribute.put("hd_task_name", "未知任务");
            }
            SensorsDataAPI.sharedInstance().track(HdEvent.Task.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("任务事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackTask(String hd_aname, String task_name, float elapsed, HdTaskResult result, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.Task));

            if (elapsed > 0) {
                commonAttribute.put("hd_task_elapsed", elapsed);
            }
            // Adds the optional hd_aname to the rules of the simpler overload; the other keys
            // follow the same rules.
            if (!TextUtils.isEmpty(hd_aname)) {
                commonAttribute.put("hd_aname", hd_aname);
            }
            if (!"Unknown".equals(result.toString())) {
                commonAttribute.put("hd_task_result", result.toString());
            }
            if (!TextUtils.isEmpty(task_name)) {
                commonAttribute.put("hd_task_name", task_name);
            } else {
                commonAttribute.put("hd_task_name", "未知任务");
            }
            SensorsDataAPI.sharedInstance().track(HdEvent.Task.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("任务事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackTask(String hd_aname, String task_name, float elapsed, HdTaskResult result, String reason, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.Task));

            if (elapsed > 0) {
                commonAttribute.put("hd_task_elapsed", elapsed);
            }
            if (!TextUtils.isEmpty(hd_aname)) {
                commonAttribute.put("hd_aname", hd_aname);
            }

            if (!"Unknown".equals(result.toString())) {
                commonAttribute.put("hd_task_result", result.toString());
            }
            if (!TextUtils.isEmpty(task_name)) {
                commonAttribute.put("hd_task_name", task_name);
            } else {
                commonAttribute.put("hd_task_name", "未知任务");
            }
            // Unlike the other optional fields, hd_reason is always sent; an empty or null reason
            // becomes an empty string.
            if (!TextUtils.isEmpty(reason)) {
                commonAttribute.put("hd_reason", reason);
            } else {
                commonAttribute.put("hd_reason", "");
            }
            SensorsDataAPI.sharedInstance().track(HdEvent.Task.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("任务事件日志", commonAttribute.toString());
            }
        }

        @Override
        public TrackLogger getTrackLogger() {
            // Returns the same singleton that init configured with the context and debug mode.
            return TrackLogger.getInstance();
        }

        @Override
        public void trackHdEventClick(HdClick hdClick, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.HdEventClick));
            if (!TextUtils.isEmpty(hdClick.getHd_aname())) {
                commonAttribute.put("hd_aname", hdClick.getHd_aname());
            }
            if (!TextUtils.isEmpty(hdClick.getHd_name())) {
                commonAttribute.put("hd_name", hdClick.getHd_name());
            }
            // The click type must be non-null, because toString is called on it without a null
            // check.
            if (!TextUtils.isEmpty(hdClick.getHd_click_type().toString())) {
                commonAttribute.put("hd_click_type", hdClick.getHd_click_type().toString());
            }
            if (!TextUtils.isEmpty(hdClick.getHd_title())) {
                commonAttribute.put("hd_title", hdClick.getHd_title());
            }
            if (!TextUtils.isEmpty(hdClick.getHd_module())) {
                commonAttribute.put("hd_module", hdClick.getHd_module());
            }
            if (!TextUtils.isEmpty(hdClick.getHd_position())) {
                commonAttribute.put("hd_position", hdClick.getHd_position());
            }
            // Indexes are boxed numbers checked only for null, so index 0 is still sent.
            if (hdClick.getHd_tab_index() != null) {
                commonAttribute.put("hd_tab_index", hdClick.getHd_tab_index());
            }
            if (!TextUtils.isEmpty(hdClick.getHd_tab_name())) {
                commonAttribute.put("hd_tab_name", hdClick.getHd_tab_name());
            }
            if (hdClick.getHd_banner_index() != null) {
                commonAttribute.put("hd_banner_index", hdClick.getHd_banner_index());
            }
            if (!TextUtils.isEmpty(hdClick.getHd_banner_name())) {
                commonAttribute.put("hd_banner_name", hdClick.getHd_banner_name());
            }
            SensorsDataAPI.sharedInstance().track(HdEvent.HdEventClick.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("点击事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackHdEventView(HdView hdView, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.HdEventView));
            if (!TextUtils.isEmpty(hdView.getHd_aname())) {
                commonAttribute.put("hd_aname", hdView.getHd_aname());
            }
            if (!TextUtils.isEmpty(hdView.getHd_name())) {
                commonAttribute.put("hd_name", hdView.getHd_name());
            }
            if (!TextUtils.isEmpty(hdView.getHd_position())) {
                commonAttribute.put("hd_position", hdView.getHd_position());
            }
            if (!TextUtils.isEmpty(hdView.getHd_title())) {
                commonAttribute.put("hd_title", hdView.getHd_title());
            }
            SensorsDataAPI.sharedInstance().track(HdEvent.HdEventView.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("视图事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackHdEventCashier(HdCashier hdCashier, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.HdEventCashier));
            // The cashier's hd_name and hd_title are sent under the hd_cashier_name and
            // hd_cashier_title keys.
            if (!TextUtils.isEmpty(hdCashier.getHd_name())) {
                commonAttribute.put("hd_cashier_name", hdCashier.getHd_name());
            }
            if (!TextUtils.isEmpty(hdCashier.getHd_title())) {
                commonAttribute.put("hd_cashier_title", hdCashier.getHd_title());
            }
            if (!TextUtils.isEmpty(hdCashier.getHd_subitem())) {
                commonAttribute.put("hd_subitem", hdCashier.getHd_subitem());
            }
            SensorsDataAPI.sharedInstance().track(HdEvent.HdEventCashier.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("收银台事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackHdEventShare(HdShare hdShare, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.HdEventShare));
            if (!TextUtils.isEmpty(hdShare.getHd_aname())) {
                commonAttribute.put("hd_aname", hdShare.getHd_aname());
            }
            if (!TextUtils.isEmpty(hdShare.getHd_channel())) {
                commonAttribute.put("hd_channel", hdShare.getHd_channel());
            }
            if (!TextUtils.isEmpty(hdShare.getHd_shared_name())) {
                commonAttribute.put("hd_shared_name", hdShare.getHd_shared_name());
            }
            // The share result may be null and is then left out.
            if (hdShare.getHd_result() != null && !TextUtils.isEmpty(hdShare.getHd_result().toString())) {
                commonAttribute.put("hd_result", hdShare.getHd_result().toString());
            }
            if (!TextUtils.isEmpty(hdShare.getHd_position())) {
                commonAttribute.put("hd_position", hdShare.getHd_position());
            }

            SensorsDataAPI.sharedInstance().track(HdEvent.HdEventShare.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("分享事件日志", commonAttribute.toString());
            }
        }

        @Override
        public void trackHdEventFile(HdFile hdFile, HdContextProperties hdContextProperties) throws Exception {
            JSONObject commonAttribute = new JSONObject();
            commonAttribute.put("$is_first_time", true);
            SensorsUtil.addAttributes(commonAttribute, hdContextProperties.getEventProperties(HdEvent.HdEventFile));
            if (!TextUtils.isEmpty(hdFile.getHd_aname())) {
                commonAttribute.put("hd_aname", hdFile.getHd_aname());
            }
            if (!TextUtils.isEmpty(hdFile.getHd_name())) {
                commonAttribute.put("hd_name", hdFile.getHd_name());
            }
            if (!TextUtils.isEmpty(hdFile.getHd_ext())) {
                commonAttribute.put("hd_ext", hdFile.getHd_ext());
            }
            // hd_io is optional, while hd_result below must be non-null because it is dereferenced
            // unchecked.
            if (hdFile.getHd_io() != null && !TextUtils.isEmpty(hdFile.getHd_io().toString())) {
                commonAttribute.put("hd_io", hdFile.getHd_io().toString());
            }
            if (!TextUtils.isEmpty(hdFile.getHd_result().toString())) {
                commonAttribute.put("hd_result", hdFile.getHd_result().toString());
            }
            // The media measurements are boxed numbers, each checked only for null, so zero values
            // are still reported.
            if (hdFile.getHd_size() != null) {
                commonAttribute.put("hd_size", hdFile.getHd_size());
            }
            if (hdFile.getHd_duration() != null) {
                commonAttribute.put("hd_duration", hdFile.getHd_duration());
            }
            if (hdFile.getHd_fps() != null) {
                commonAttribute.put("hd_fps", hdFile.getHd_fps());
            }
            if (hdFile.getHd_bps() != null) {
                commonAttribute.put("hd_bps", hdFile.getHd_bps());
            }
            if (hdFile.getHd_width() != null) {
                commonAttribute.put("hd_width", hdFile.getHd_width());
            }
            if (hdFile.getHd_height() != null) {
                commonAttribute.put("hd_height", hdFile.getHd_height());
            }
            if (hdFile.getHd_depth() != null) {
                commonAttribute.put("hd_depth", hdFile.getHd_depth());
            }

            // Tracks the file event with every property collected above, then writes a debug log
            // entry if debug mode is on.
            SensorsDataAPI.sharedInstance().track(HdEvent.HdEventFile.toString(), commonAttribute);
            if (TrackLogger.getInstance().isDebugMode()) {
                TrackLogger.getInstance().log("文件事件日志", commonAttribute.toString());
            }
        }
    }
}
