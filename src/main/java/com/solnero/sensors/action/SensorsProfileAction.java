/*
 * Builds user-profile property sets for the Sensors analytics SDK from plain profile objects and
 * submits them through its shared instance. Each setter copies only non-empty fields into a
 * JSONObject. It then calls profileSet for values that should be overwritten, profileSetOnce for
 * first-seen values and profileIncrement for counters. doSensorsUserProfile fills a ProfileLogin
 * from a SensorsUserProfile and an area JSON string, then hands it to profileSetLogin, which drops
 * the fields left empty. Every method catches Exception and only prints it, so a failure stops the
 * remaining steps of that call without reaching the caller.
 */
package com.solnero.sensors.action;

import android.content.Context;
import android.text.TextUtils;

import com.solnero.sensors.bean.ProfileActivity;
import com.solnero.sensors.bean.ProfileLaunch;
import com.solnero.sensors.bean.ProfileLogin;
import com.solnero.sensors.bean.ProfilePayment;
import com.solnero.sensors.bean.SensorsUserProfile;
import com.solnero.sensors.utils.SensorsUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class SensorsProfileAction {
    //创建读取上次启动profile
    public static void profileSetActivity(ProfileActivity mProfile) {
        // A null mProfile throws inside this try and is only printed, so nothing is sent.
        try {
            JSONObject mProfileJSON = new JSONObject();
            // Each guard skips null and "" alike, so an unset field is omitted and the value
            // already stored in the profile stays as it was.
            if (!TextUtils.isEmpty(mProfile.getOs())) {
                mProfileJSON.put("hd_os", mProfile.getOs());
            }
            if (!TextUtils.isEmpty(mProfile.getOs_version())) {
                mProfileJSON.put("hd_os_version", mProfile.getOs_version());
            }
            if (!TextUtils.isEmpty(mProfile.getManufacturer())) {
                mProfileJSON.put("hd_manufacturer", mProfile.getManufacturer());
            }
            if (!TextUtils.isEmpty(mProfile.getModel())) {
                mProfileJSON.put("hd_model", mProfile.getModel());
            }
            if (!TextUtils.isEmpty(mProfile.getCarrier())) {
                mProfileJSON.put("hd_carrier", mProfile.getCarrier());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_app_store())) {
                mProfileJSON.put("hd_app_store", mProfile.getHd_app_store());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_app_platform())) {
                mProfileJSON.put("hd_app_platform", mProfile.getHd_app_platform());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_last_app_id())) {
                mProfileJSON.put("hd_last_app_id", mProfile.getHd_last_app_id());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_last_app_version())) {
                mProfileJSON.put("hd_last_app_version", mProfile.getHd_last_app_version());
            }
            if (!TextUtils.isEmpty(mProfile.getIdfa())) {
                mProfileJSON.put("idfa", mProfile.getIdfa());
            }
            if (!TextUtils.isEmpty(mProfile.getImei())) {
                mProfileJSON.put("imei", mProfile.getImei());
            }
            if (!TextUtils.isEmpty(mProfile.getAndroid_id())) {
                mProfileJSON.put("android_id", mProfile.getAndroid_id());
            }
            if (!TextUtils.isEmpty(mProfile.getOaid())) {
                mProfileJSON.put("oaid", mProfile.getOaid());
            }
            // Runs even when every guard failed, in which case an empty object is passed.
            SensorsDataAPI.sharedInstance().profileSet(mProfileJSON);

            //l10n
            String language = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
            // For language "en" and country "US" this gives "en_US"; a default locale without a
            // country yields "en_".
            String locale = language.concat("_").concat(country);
            JSONObject localeJSON = new JSONObject();
            localeJSON.put("hd_l10n_language", language);
            localeJSON.put("hd_l10n_country", country);
            localeJSON.put("hd_l10n_locale", locale);
            // Set once, so the locale recorded first is kept and a later change of device locale
            // does not replace it; this step is skipped entirely if the profileSet above throws.
            SensorsDataAPI.sharedInstance().profileSetOnce(localeJSON);

        } catch (Exception ex) {
            // Printing is the only handling, so callers never learn that the profile was not sent.
            ex.printStackTrace();
        }
    }

    public static void profileSetVIPEndTime(long mVipEndTime) {
        try {
            JSONObject vipEndDateObj = new JSONObject();
            // Formatted with the same "yyyy-MM-dd HH:mm:ss" pattern that doSensorsUserProfile uses
            // for its dates, and overwritten on every call.
            vipEndDateObj.put("hd_user_vip_enddate", SensorsUtil.getDate2String(mVipEndTime, "yyyy-MM-dd HH:mm:ss"));
            SensorsDataAPI.sharedInstance().profileSet(vipEndDateObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //创建用户Profile
    public static void profileSetLogin(ProfileLogin mProfile) {
        try {
            JSONObject mProfileJSON = new JSONObject();

            if (!TextUtils.isEmpty(mProfile.getHd_user_id())) {
                mProfileJSON.put("hd_user_id", mProfile.getHd_user_id());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_user_name())) {
                mProfileJSON.put("hd_user_name", mProfile.getHd_user_name());
            }
            // User type is numeric, so 0 or a negative value counts as unset and is left out.
            if (mProfile.getHd_user_type() > 0) {
                mProfileJSON.put("hd_user_type", mProfile.getHd_user_type());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_user_nickname())) {
                mProfileJSON.put("hd_user_nickname", mProfile.getHd_user_nickname());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_user_portrait())) {
                mProfileJSON.put("hd_user_portrait", mProfile.getHd_user_portrait());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_user_mobilephone())) {
                mProfileJSON.put("hd_user_mobilephone", mProfile.getHd_user_mobilephone());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_user_email())) {
                mProfileJSON.put("hd_user_email", mProfile.getHd_user_email());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_user_weixin())) {
                mProfileJSON.put("hd_user_weixin", mProfile.getHd_user_weixin());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_user_qq())) {
                mProfileJSON.put("hd_user_qq", mProfile.getHd_user_qq());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_user_did())) {
                mProfileJSON.put("hd_user_did", mProfile.getHd_user_did());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_user_created())) {
                mProfileJSON.put("hd_user_created", mProfile.getHd_user_created());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_user_last_login())) {
                mProfileJSON.put("hd_user_last_login", mProfile.getHd_user_last_login());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_user_last_ip())) {
                mProfileJSON.put("hd_user_last_ip", mProfile.getHd_user_last_ip());
            }

            // Unlike the other fields this one is always written, so a level of 0 overwrites any
            // earlier level.
            mProfileJSON.put("hd_user_vip_level", mProfile.getHd_user_vip_level());

            if (!TextUtils.isEmpty(mProfile.getHd_user_vip_enddate())) {
                mProfileJSON.put("hd_user_vip_enddate", mProfile.getHd_user_vip_enddate());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_ip())) {
                mProfileJSON.put("hd_ip", mProfile.getHd_ip());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_country_code())) {
                mProfileJSON.put("hd_country_code", mProfile.getHd_country_code());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_country())) {
                mProfileJSON.put("hd_country", mProfile.getHd_country());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_province())) {
                mProfileJSON.put("hd_province", mProfile.getHd_province());
            }
            if (!TextUtils.isEmpty(mProfile.getHd_city())) {
                mProfileJSON.put("hd_city", mProfile.getHd_city());
            }
            // The location fields just above come from the area JSON parsed in
            // doSensorsUserProfile.
            SensorsDataAPI.sharedInstance().profileSet(mProfileJSON);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void profileLaunch(ProfileLaunch mProfile) {
        try {
            // 上次启动App时间
            JSONObject mProfileJSON = new JSONObject();
            if (!TextUtils.isEmpty(mProfile.getHd_last_visit_date())) {
                mProfileJSON.put("hd_last_visit_date", mProfile.getHd_last_visit_date());
            }
            if (!TextUtils.isEmpty(mProfile.getAurora_pushid())) {
                mProfileJSON.put("aurora_pushid", mProfile.getAurora_pushid());
            }
            SensorsDataAPI.sharedInstance().profileSet(mProfileJSON);

            JSONObject mProfileFirstJSON = new JSONObject();
            if (!TextUtils.isEmpty(mProfile.getHd_first_visit_date())) {
                mProfileFirstJSON.put("hd_first_visit_date", mProfile.getHd_first_visit_date());
            }
            // The first-visit date goes through profileSetOnce so a later launch cannot move it,
            // while the last-visit date above is overwritten on each launch. The visit count that
            // follows is added to the stored total, so passing 1 on a launch turns a stored 4 into
            // 5.
            SensorsDataAPI.sharedInstance().profileSetOnce(mProfileFirstJSON);

            // 启动App的次数
            SensorsDataAPI.sharedInstance().profileIncrement("hd_visit_count", mProfile.getHd_visit_count());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //支付Profile
    public static void profilePayment(ProfilePayment mProfile) {
        try {
            JSONObject mProfileJSON = new JSONObject();
            // 最后一次支付时间
            if (!TextUtils.isEmpty(mProfile.getHd_last_paid_date())) {
                mProfileJSON.put("hd_last_paid_date", mProfile.getHd_last_paid_date());
            }
            SensorsDataAPI.sharedInstance().profileSet(mProfileJSON);
            // 第一次支付时间
            JSONObject mProfileFirstJSON = new JSONObject();
            if (!TextUtils.isEmpty(mProfile.getHd_first_paid_date())) {
                mProfileFirstJSON.put("hd_first_paid_date", mProfile.getHd_first_paid_date());
            }
            // Same split as profileLaunch: the last paid date is overwritten, while the first paid
            // date is set only once.
            SensorsDataAPI.sharedInstance().profileSetOnce(mProfileFirstJSON);
            // 累计支付次数+支付的总金额
            Map<String, Number> paidMap = new HashMap<>();
            // Both values are added to the stored totals in a single profileIncrement call. For
            // example, a payment with count 1 and consumption 30 raises stored totals of 2 and 50
            // to 3 and 80.
            paidMap.put("hd_paid_count", mProfile.getHd_paid_count());
            paidMap.put("hd_consumption", mProfile.getHd_consumption());
            SensorsDataAPI.sharedInstance().profileIncrement(paidMap);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void doSensorsUserProfile(Context mContext, ProfileLogin mProfile, SensorsUserProfile mUser, String areaJSON) {
        try {
            // A null or malformed areaJSON throws here and is caught. The five location fields
            // then stay as they already were on mProfile, and the user fields below are still
            // filled.
            JSONObject jo = new JSONObject(areaJSON);
            mProfile.setHd_city(SensorsUtil.getSensorsJsonStringValue(jo, "city"));
            mProfile.setHd_province(SensorsUtil.getSensorsJsonStringValue(jo, "province"));
            mProfile.setHd_country(SensorsUtil.getSensorsJsonStringValue(jo, "country"));
            mProfile.setHd_country_code(SensorsUtil.getSensorsJsonStringValue(jo, "country_code"));
            mProfile.setHd_ip(SensorsUtil.getSensorsJsonStringValue(jo, "ip"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These copies are unconditional; profileSetLogin later drops any that are empty, along
        // with a user type of 0 or less.
        mProfile.setHd_user_id(mUser.getUid());
        mProfile.setHd_user_name(mUser.getUsername());
        mProfile.setHd_user_type(mUser.getUser_type());
        mProfile.setHd_user_nickname(mUser.getNickname());
        mProfile.setHd_user_portrait(mUser.getHead_portrait());

        // User type selects which account field receives a value: 1 to 4 put the username into
        // mobile phone, email, weixin or qq, 5 stores the device identifier from getIMEI instead,
        // and any other value fills none.
        switch (mUser.getUser_type()) {
            case 1:
                //mobilephone
                mProfile.setHd_user_mobilephone(mUser.getUsername());
                break;
            case 2:
                //email
                mProfile.setHd_user_email(mUser.getUsername());
                break;
            case 3:
                //weixin
                mProfile.setHd_user_weixin(mUser.getUsername());
                break;
            case 4:
                //qq
                mProfile.setHd_user_qq(mUser.getUsername());
                break;
            case 5:
                //设备
                mProfile.setHd_user_did(SensorsUtil.getIMEI(mContext));
                break;
            default:
                break;
        }
        // Creation, last-login and VIP end times all use the "yyyy-MM-dd HH:mm:ss" pattern, so
        // they reach the profile as text rather than numbers.
        mProfile.setHd_user_created(SensorsUtil.getDate2String(mUser.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        mProfile.setHd_user_last_login(SensorsUtil.getDate2String(mUser.getLastLoginTime(), "yyyy-MM-dd HH:mm:ss"));
        mProfile.setHd_user_last_ip(mUser.getLastLoginIp());
        // VIP status collapses to level 1 or 0, and because profileSetLogin always writes the
        // level, a user who loses VIP gets 0 stored on the next login.
        if (mUser.isVIP()) {
            mProfile.setHd_user_vip_level(1);
        } else {
            mProfile.setHd_user_vip_level(0);
        }
        mProfile.setHd_user_vip_enddate(SensorsUtil.getDate2String(mUser.getVipEndTime(), "yyyy-MM-dd HH:mm:ss"));

        // Sending happens only here, after every field is set; mProfile is modified in place, so
        // the caller's object keeps these values afterwards.
        SensorsProfileAction.profileSetLogin(mProfile);
    }
}
