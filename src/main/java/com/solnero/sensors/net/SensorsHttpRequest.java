/*
 * Builds form-encoded POST requests for ad conversion reports and a GET for area data, and returns
 * each response body as text. Every request goes through open, which sets the timeouts and the
 * optional X-Product header. Every request then goes through readResponse, which drains the body
 * and always disconnects. The three platform methods share platformParams for their common fields,
 * while sendOCPC builds its own field set and also records a preference flag after an activation
 * report. productId is static state read by each request, so it has to be set before any request
 * that should carry the header.
 */
package com.solnero.sensors.net;

import android.content.Context;

import com.solnero.sensors.SensorsTrackerFactory;
import com.solnero.sensors.UrlManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告转化（OCPC、百度、头条、快手）与地区信息的请求，地址取自 SensorsTrackerFactory 的 UrlManager。
 * 转化请求发往 ocpc 地址（adsAnalysisMode 为 true 时用测试地址）下的 /conversion、/baidu、/toutiao、/kuaishou。
 * 每个方法同步执行（由 net 包里的 AsyncTask 在后台线程调用），返回服务器的响应内容；HTTP 错误抛出异常。
 */
public class SensorsHttpRequest {

    /**
     * 产品 ID，由 trackProductId 设置，随每个请求以 X-Product 头发送
     */
    public static String productId;

    /**
     * 激活（hd_event_type "1"）上报成功后记下 hd_utm_source，之后的 trackActivity 不再发送激活转化
     */
    public static String sendOCPC(Context applicationContext, String hd_app_platform, String imei, String oaid, String android_id,
                                  String hd_event_type, String hd_app_id, String distinct_id, Float price, String hd_app_store,
                                  String hd_app_version, boolean adsAnalysisMode, int lowcost_pay) throws Exception {
        // LinkedHashMap keeps insertion order, so the form body lists the fields exactly in this
        // order, from hd_app_platform to lowcost_pay.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("hd_app_platform", hd_app_platform);
        params.put("imei", imei);
        params.put("oaid", oaid);
        params.put("android_id", android_id);
        params.put("hd_event_type", hd_event_type);
        params.put("hd_app_id", hd_app_id);
        params.put("distinct_id", distinct_id);
        // A null price is sent as an empty value rather than the text "null"; 9.9f is sent as
        // "9.9".
        params.put("price", price == null ? "" : String.valueOf(price));
        params.put("hd_app_store", hd_app_store);
        params.put("hd_app_version", hd_app_version);
        // lowcost_pay is a primitive, so it is always sent, including when it is 0.
        params.put("lowcost_pay", String.valueOf(lowcost_pay));
        String response = post(getOcpcUrl(adsAnalysisMode) + "/conversion", params);
        // This line is reached only when post returned without throwing, so an HTTP failure leaves
        // the flag unwritten. The equals call on the literal also makes a null event type simply
        // skip the write. apply() writes asynchronously, so the method does not wait for the disk.
        if ("1".equals(hd_event_type)) {
            applicationContext.getSharedPreferences("sensors_hd_progress", Context.MODE_PRIVATE).edit().putBoolean("hd_utm_source", true).apply();
        }
        return response;
    }

    //头条
    public static String sendTouTiaoFromPost(String hd_app_id, String app_version, String hd_app_store, int hd_event_type,
                                             String imei, String oaid, String android_id, String paidAmount, boolean adsAnalysisMode) throws Exception {
        // These platform calls send paid_amount rather than price. Here android_id is appended
        // after platformParams, so it comes last in the body.
        Map<String, String> params = platformParams(hd_app_id, app_version, hd_app_store, hd_event_type, imei, paidAmount, oaid);
        params.put("android_id", android_id);
        return post(getOcpcUrl(adsAnalysisMode) + "/toutiao", params);
    }

    //百度
    public static String sendBaiduFromPost(String hd_app_id, String app_version, String hd_app_store, int hd_event_type,
                                           String imei, String android_id, String paidAmount, String oaid, boolean adsAnalysisMode) throws Exception {
        // The argument order differs between the three platform methods (imei, android_id,
        // paidAmount, oaid here; imei, oaid, android_id, paidAmount for the /toutiao call). All of
        // these are Strings, so a swapped argument still compiles.
        Map<String, String> params = platformParams(hd_app_id, app_version, hd_app_store, hd_event_type, imei, paidAmount, oaid);
        params.put("android_id", android_id);
        return post(getOcpcUrl(adsAnalysisMode) + "/baidu", params);
    }

    //快手
    public static String sendKuaiShouFromPost(String hd_app_id, String app_version, String hd_app_store, int hd_event_type,
                                              String imei, String paidAmount, String oaid, boolean adsAnalysisMode) throws Exception {
        // This call has no android_id field, so the body ends with oaid.
        Map<String, String> params = platformParams(hd_app_id, app_version, hd_app_store, hd_event_type, imei, paidAmount, oaid);
        return post(getOcpcUrl(adsAnalysisMode) + "/kuaishou", params);
    }

    /**
     * 地区信息：返回的 JSON 含 ip、country、country_code、province、city
     */
    public static String sendAreaDatas() throws Exception {
        // Goes through open, so the X-Product header and the timeouts apply here too. No request
        // body is written.
        HttpURLConnection connection = open(SensorsTrackerFactory.getUrlManager().getAreaUrl());
        connection.setRequestMethod("GET");
        return readResponse(connection);
    }

    private static String getOcpcUrl(boolean adsAnalysisMode) {
        UrlManager urlManager = SensorsTrackerFactory.getUrlManager();
        // true selects the test address and false the live one. Each caller's path, such as
        // /baidu, is appended to the result.
        return adsAnalysisMode ? urlManager.getOcpcTestUrl() : urlManager.getOcpcUrl();
    }

    private static Map<String, String> platformParams(String hd_app_id, String app_version, String hd_app_store, int hd_event_type,
                                                      String imei, String paidAmount, String oaid) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("hd_app_id", hd_app_id);
        params.put("app_version", app_version);
        params.put("hd_app_store", hd_app_store);
        // An event type of 2 is sent as "2".
        params.put("hd_event_type", String.valueOf(hd_event_type));
        params.put("imei", imei);
        // A null paidAmount or oaid is still put here and later sent as an empty value by post.
        params.put("paid_amount", paidAmount);
        params.put("oaid", oaid);
        return params;
    }

    private static String post(String url, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Adds a separator before every pair except the first, so {a="x y", b=null} becomes
            // a=x+y&b=. Only the values are URL-encoded, so keys must stay URL-safe as written.
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("POST");
        // setDoOutput(true) must come before getOutputStream, or the connection refuses to send a
        // body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // Getting the output stream opens the connection. The body is sent as UTF-8 bytes to match
        // the charset declared in Content-Type.
        OutputStream outputStream = connection.getOutputStream();
        outputStream.write(body.toString().getBytes("UTF-8"));
        outputStream.close();
        return readResponse(connection);
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both limits are 15000 ms, that is 15 seconds for connecting and 15 seconds for each read
        // wait.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // While productId is null, the header is left out entirely rather than sent empty.
        if (productId != null) {
            connection.setRequestProperty("X-Product", productId);
        }
        return connection;
    }

    /**
     * HTTP 错误码时 getInputStream 抛出 IOException
     */
    private static String readResponse(HttpURLConnection connection) throws Exception {
        try {
            InputStream inputStream = connection.getInputStream();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Bytes are collected first and decoded once at the end. A multi-byte UTF-8 character
            // split across two 4096-byte reads therefore still decodes correctly.
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            inputStream.close();
            return outputStream.toString("UTF-8");
        } finally {
            // The finally block releases the connection whether reading succeeded or threw.
            connection.disconnect();
        }
    }
}
