/*
 * Holds a snapshot of thirteen device and app strings that can only be written as a set.
 * setAttribute replaces all thirteen in one call, and setNullValue clears all thirteen, so one
 * instance can be refilled or emptied and reused. There are getters but no per-field setters, so
 * changing one value means passing every other value again.
 */
package com.solnero.sensors.bean;

/**
 * 用户 Profile（激活）
 */
public class ProfileActivity {

    /**
     * No field has an initializer, so each getter returns null until setAttribute runs.
     */
    private String os;
    private String os_version;
    private String manufacturer;
    private String model;
    private String carrier;
    private String hd_app_store;
    private String hd_app_platform;
    private String hd_last_app_id;
    private String hd_last_app_version;
    private String idfa;
    private String imei;
    private String android_id;
    private String oaid;

    public String getOs() {
        return os;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getHd_app_store() {
        return hd_app_store;
    }

    public String getHd_app_platform() {
        return hd_app_platform;
    }

    public String getHd_last_app_id() {
        return hd_last_app_id;
    }

    public String getHd_last_app_version() {
        return hd_last_app_version;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImei() {
        return imei;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public String getOaid() {
        return oaid;
    }

    /**
     * All thirteen parameters are Strings matched by position, so swapping two of them, such as
     * model and manufacturer, still compiles and stores the wrong values; the parameter order
     * follows the field order.
     */
    public void setAttribute(String os, String os_version, String manufacturer, String model, String carrier, String hd_app_store, String hd_app_platform, String hd_last_app_id, String hd_last_app_version, String idfa, String imei, String android_id, String oaid) {
        this.os = os;
        this.os_version = os_version;
        this.manufacturer = manufacturer;
        this.model = model;
        this.carrier = carrier;
        this.hd_app_store = hd_app_store;
        this.hd_app_platform = hd_app_platform;
        this.hd_last_app_id = hd_last_app_id;
        this.hd_last_app_version = hd_last_app_version;
        this.idfa = idfa;
        this.imei = imei;
        this.android_id = android_id;
        this.oaid = oaid;
    }

    /**
     * Puts the object back in its newly constructed state: after this, every getter returns null.
     */
    public void setNullValue() {
        os = null;
        os_version = null;
        manufacturer = null;
        model = null;
        carrier = null;
        hd_app_store = null;
        hd_app_platform = null;
        hd_last_app_id = null;
        hd_last_app_version = null;
        idfa = null;
        imei = null;
        android_id = null;
        oaid = null;
    }
}
