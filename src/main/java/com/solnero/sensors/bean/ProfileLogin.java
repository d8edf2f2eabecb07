/*
 * Carries one login's user profile as 20 flat fields, each with its own getter and setter, so a
 * caller fills only what it knows and the rest read as null or 0. Eighteen fields are strings; the
 * user type and the VIP level are ints. setNullValue resets every field, which lets one instance
 * be reused across logins without an earlier user's values carrying into the next.
 */
package com.solnero.sensors.bean;

/**
 * 用户 Profile（登录）：由 SensorsProfileAction.doSensorsUserProfile 填写。
 */
public class ProfileLogin {

    /**
     * An unset ID reads as null. No setter checks its argument, so null and empty text are stored
     * alike.
     */
    private String hd_user_id;
    private String hd_user_name;
    /**
     * Reads 0 by default and after a reset, which is none of the 1 to 5 codes listed on
     * SensorsUserProfile.
     */
    private int hd_user_type;
    private String hd_user_nickname;
    private String hd_user_portrait;
    private String hd_user_mobilephone;
    private String hd_user_email;
    private String hd_user_weixin;
    private String hd_user_qq;
    private String hd_user_did;
    /**
     * Creation, last-login and VIP end times are held as text here. SensorsUserProfile holds them
     * as millisecond longs, so a caller must format them before calling these setters.
     */
    private String hd_user_created;
    private String hd_user_last_login;
    private String hd_user_last_ip;
    /**
     * An int level, whereas SensorsUserProfile holds only a boolean VIP flag. It is 0 both by
     * default and after a reset.
     */
    private int hd_user_vip_level;
    private String hd_user_vip_enddate;
    /**
     * These five fields lack the hd_user_ prefix. Their names line up with the ip, country_code,
     * country, province and city keys that sendAreaDatas's response carries.
     */
    private String hd_ip;
    private String hd_country_code;
    private String hd_country;
    private String hd_province;
    private String hd_city;

    public String getHd_user_id() {
        return hd_user_id;
    }

    public void setHd_user_id(String hd_user_id) {
        this.hd_user_id = hd_user_id;
    }

    public String getHd_user_name() {
        return hd_user_name;
    }

    public void setHd_user_name(String hd_user_name) {
        this.hd_user_name = hd_user_name;
    }

    public int getHd_user_type() {
        return hd_user_type;
    }

    public void setHd_user_type(int hd_user_type) {
        this.hd_user_type = hd_user_type;
    }

    public String getHd_user_nickname() {
        return hd_user_nickname;
    }

    public void setHd_user_nickname(String hd_user_nickname) {
        this.hd_user_nickname = hd_user_nickname;
    }

    public String getHd_user_portrait() {
        return hd_user_portrait;
    }

    public void setHd_user_portrait(String hd_user_portrait) {
        this.hd_user_portrait = hd_user_portrait;
    }

    public String getHd_user_mobilephone() {
        return hd_user_mobilephone;
    }

    public void setHd_user_mobilephone(String hd_user_mobilephone) {
        this.hd_user_mobilephone = hd_user_mobilephone;
    }

    public String getHd_user_email() {
        return hd_user_email;
    }

    public void setHd_user_email(String hd_user_email) {
        this.hd_user_email = hd_user_email;
    }

    public String getHd_user_weixin() {
        return hd_user_weixin;
    }

    public void setHd_user_weixin(String hd_user_weixin) {
        this.hd_user_weixin = hd_user_weixin;
    }

    public String getHd_user_qq() {
        return hd_user_qq;
    }

    public void setHd_user_qq(String hd_user_qq) {
        this.hd_user_qq = hd_user_qq;
    }

    public String getHd_user_did() {
        return hd_user_did;
    }

    public void setHd_user_did(String hd_user_did) {
        this.hd_user_did = hd_user_did;
    }

    public String getHd_user_created() {
        return hd_user_created;
    }

    public void setHd_user_created(String hd_user_created) {
        this.hd_user_created = hd_user_created;
    }

    public String getHd_user_last_login() {
        return hd_user_last_login;
    }

    public void setHd_user_last_login(String hd_user_last_login) {
        this.hd_user_last_login = hd_user_last_login;
    }

    public String getHd_user_last_ip() {
        return hd_user_last_ip;
    }

    public void setHd_user_last_ip(String hd_user_last_ip) {
        this.hd_user_last_ip = hd_user_last_ip;
    }

    public int getHd_user_vip_level() {
        return hd_user_vip_level;
    }

    public void setHd_user_vip_level(int hd_user_vip_level) {
        this.hd_user_vip_level = hd_user_vip_level;
    }

    public String getHd_user_vip_enddate() {
        return hd_user_vip_enddate;
    }

    public void setHd_user_vip_enddate(String hd_user_vip_enddate) {
        this.hd_user_vip_enddate = hd_user_vip_enddate;
    }

    public String getHd_ip() {
        return hd_ip;
    }

    public void setHd_ip(String hd_ip) {
        this.hd_ip = hd_ip;
    }

    public String getHd_country_code() {
        return hd_country_code;
    }

    public void setHd_country_code(String hd_country_code) {
        this.hd_country_code = hd_country_code;
    }

    public String getHd_country() {
        return hd_country;
    }

    public void setHd_country(String hd_country) {
        this.hd_country = hd_country;
    }

    public String getHd_province() {
        return hd_province;
    }

    public void setHd_province(String hd_province) {
        this.hd_province = hd_province;
    }

    public String getHd_city() {
        return hd_city;
    }

    public void setHd_city(String hd_city) {
        this.hd_city = hd_city;
    }

    /**
     * 清空上一次登录留下的值
     */
    public void setNullValue() {
        // Sets the 18 strings to null and the 2 ints to 0, exactly the state of a newly
        // constructed instance. A reset object and a new one therefore look the same to anything
        // reading the getters.
        hd_user_id = null;
        hd_user_name = null;
        hd_user_type = 0;
        hd_user_nickname = null;
        hd_user_portrait = null;
        hd_user_mobilephone = null;
        hd_user_email = null;
        hd_user_weixin = null;
        hd_user_qq = null;
        hd_user_did = null;
        hd_user_created = null;
        hd_user_last_login = null;
        hd_user_last_ip = null;
        hd_user_vip_level = 0;
        hd_user_vip_enddate = null;
        hd_ip = null;
        hd_country_code = null;
        hd_country = null;
        hd_province = null;
        hd_city = null;
    }
}
