/*
 * Picks a reachable base URL for each of a set of service domains by probing candidate hosts over
 * HTTP. The constructor fills a table of candidate hosts per domain; callers then choose targets,
 * the scheme and a product id, and call startDomainTest, which probes on a background thread and
 * stores one result per target. After the listener fires, getDomainUrl returns each target's
 * chosen URL and whether a probe actually passed.
 */
package com.bravotra.domain;

import android.util.Pair;
import android.util.SparseArray;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * A single-constant enum, so the table, the settings and the results are one instance shared by
 * every caller.
 */
public enum DomainManager {
    INSTANCE;
    /**
     * 请求 /health 路径，并校验返回的 x-machineid 头
     */
    private final static String STR_X_MACHINE_ID = "20-201";
    /**
     * 只检测返回结果的 code
     */
    private final static String STR_NO_HEALTH = "-1";
    /**
     * 只进行 head 请求
     */
    private final static String STR_NO_HEAD = "-2";
    /**
     * 只检测返回结果的 code，不用检测其它资源
     */
    private final static String STR_NULL = "-3";
    /**
     * Keyed by Domain ordinal; each list holds candidate hosts in preference order, and its last
     * element is the check mode rather than a host.
     */
    private final SparseArray<ArrayList<String>> mDomains = new SparseArray<>();
    private final ArrayList<Domain> mDomainsTarget = new ArrayList<>();
    /**
     * Results keyed by Domain ordinal: the chosen URL with its scheme, and true only if that URL
     * passed its probe.
     */
    private final SparseArray<Pair<String, Boolean>> mDomainsTested = new SparseArray<>();
    private boolean isHttps = true;
    /**
     * Sent as the X-Product request header on every probe.
     */
    private String productId;

    /**
     * Entries are keyed by ordinal, so each Domain constant that is used as a target needs a row
     * here.
     */
    DomainManager() {
        mDomains.append(Domain.app_xunjiepdf_com.ordinal(), new ArrayList<>(Arrays.asList("app.service-a.example", "app2.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.xunjieoss_xunjiepdf_com.ordinal(), new ArrayList<>(Arrays.asList("oss.service-a.example", "oss2.mirror.example", STR_NO_HEALTH)));
        mDomains.append(Domain.api_shoujihuifu_com.ordinal(), new ArrayList<>(Arrays.asList("api.service-b.example", "api2.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.user_api_hudunsoft_com.ordinal(), new ArrayList<>(Arrays.asList("user.api.service-c.example", "user2.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.voice_xunjiepdf_com.ordinal(), new ArrayList<>(Arrays.asList("voice.service-a.example", "voice2.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.tj_huduntech_com.ordinal(), new ArrayList<>(Arrays.asList("tj.service-d.example", "tj2.mirror.example", STR_NO_HEALTH)));
        mDomains.append(Domain.kuaishouapi_yiyongcad_com.ordinal(), new ArrayList<>(Arrays.asList("ksapi.service-e.example", "ksapi2.mirror.example", STR_NO_HEAD)));
        mDomains.append(Domain.wallpaper_yiyongcad_com.ordinal(), new ArrayList<>(Arrays.asList("wallpaper.service-e.example", "wallpaper.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.iconvert_api_xunjietupian_com.ordinal(), new ArrayList<>(Arrays.asList("iconvert-api.service-f.example", "iconvert-api.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.videoeditor_yiyongcad_com.ordinal(), new ArrayList<>(Arrays.asList("videoeditor.service-e.example", "videoeditor.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.certificate_yiyongcad_com.ordinal(), new ArrayList<>(Arrays.asList("certificate.service-e.example", "certificate.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.vesystem_pptbest_com.ordinal(), new ArrayList<>(Arrays.asList("vesystem.service-g.example", "vesystem.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.aesystem_pptbest_com.ordinal(), new ArrayList<>(Arrays.asList("aesystem.service-g.example", "aesystem.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.pesystem_pptbest_com.ordinal(), new ArrayList<>(Arrays.asList("pesystem.service-g.example", "pesystem.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.paper_xunjiepdf_com.ordinal(), new ArrayList<>(Arrays.asList("paper.service-a.example", "paper.mirror.example", STR_NULL)));
        mDomains.append(Domain.www_xunjiepdf_com.ordinal(), new ArrayList<>(Arrays.asList("www.service-a.example", "www-a.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.www_xunjieshipin_com.ordinal(), new ArrayList<>(Arrays.asList("www.service-i.example", "www-i.mirror.example", STR_X_MACHINE_ID)));
        mDomains.append(Domain.logo_haidongxinxi_com.ordinal(), new ArrayList<>(Arrays.asList("logo.service-h.example", "logo.mirror.example", STR_X_MACHINE_ID)));
    }

    /**
     * Replaces, rather than extends, the set of domains the next startDomainTest will probe.
     */
    public void setDomainTargets(Domain... domains) {
        mDomainsTarget.clear();
        Collections.addAll(mDomainsTarget, domains);
    }

    public void setHttps(boolean https) {
        isHttps = https;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Each target's hosts are tried in order and the loop stops at the first one that passes. For
     * example, if the first host fails and the second passes, the stored pair is the scheme plus
     * the second host, with true. The listener runs on the worker thread, not the caller's thread.
     */
    public void startDomainTest(OnDomainTestFinishListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mDomainsTarget.size(); i++) {
                    boolean bDefault = true;
                    Domain key = mDomainsTarget.get(i);
                    ArrayList<String> listDomain = mDomains.get(key.ordinal());
                    // The mode is read from the last element, which is why the inner loop stops
                    // one short of the list size.
                    String strHealth = listDomain.get(listDomain.size() - 1);
                    for (int j = 0; j < listDomain.size() - 1; j++) {
                        final String strUrl = (isHttps ? "https://" : "http://") + listDomain.get(j);
                        if (isDomainValid(strUrl, productId, strHealth)) {
                            bDefault = false;
                            mDomainsTested.append(key.ordinal(), new Pair<>(strUrl, true));
                            break;
                        }
                    }
                    // No host passed, so the first host is still recorded, flagged false, and
                    // getDomainUrl always has a URL for a tested target.
                    if (bDefault) {
                        mDomainsTested.append(key.ordinal(), new Pair<>((isHttps ? "https://" : "http://") + listDomain.get(0), false));
                    }
                }
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }).start();
    }

    /**
     * Returns null for a domain that was never targeted or whose probe has not yet finished.
     */
    public Pair<String, Boolean> getDomainUrl(Domain domain) {
        return mDomainsTested.get(domain.ordinal());
    }

    private boolean isDomainValid(String strUrl, String product, String health) {
        // Only the X-MachineId mode appends /health; the other three modes probe the bare base URL
        // with the same HEAD request and judge it by status code alone.
        final String url = STR_X_MACHINE_ID.equals(health) ? strUrl + "/health" : strUrl;//校验值为 X-MachineId 时请求 /health 路径
        HttpURLConnection conn = null;
        try {
            URL urlH = new URL(url);
            conn = (HttpURLConnection) urlH.openConnection();
            conn.setConnectTimeout(30000);
            conn.setRequestMethod("HEAD");
            conn.setRequestProperty("X-Product", product);
            conn.connect();
            int code = conn.getResponseCode();
            if (STR_X_MACHINE_ID.equals(health)) {
                String header = conn.getHeaderField("x-machineid");
                // Passes only when the status is 200 and the x-machineid header exactly equals the
                // mode constant itself.
                return 200 == code && (header != null) && header.equals(health);
            }
            return 200 == code;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on both the success and the failure paths, so each probe releases its
            // connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public interface OnDomainTestFinishListener {
        void onFinish();
    }

    /**
     * Only the ordinal of each constant is used, as the key into both the candidate table and the
     * results.
     */
    public enum Domain {
        app_xunjiepdf_com,
        xunjieoss_xunjiepdf_com,
        api_shoujihuifu_com,
        user_api_hudunsoft_com,
        voice_xunjiepdf_com,
        tj_huduntech_com,
        kuaishouapi_yiyongcad_com,
        wallpaper_yiyongcad_com,
        iconvert_api_xunjietupian_com,
        videoeditor_yiyongcad_com,
        certificate_yiyongcad_com,
        vesystem_pptbest_com,
        aesystem_pptbest_com,
        pesystem_pptbest_com,
        paper_xunjiepdf_com,
        www_xunjiepdf_com,
        www_xunjieshipin_com,
        logo_haidongxinxi_com
    }
}
