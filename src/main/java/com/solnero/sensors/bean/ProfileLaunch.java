/*
 * Holds one launch record of two visit dates, a visit count and a push ID. setAttribute writes all
 * four together, the getters read them back, and setNullValue clears them so one instance can be
 * refilled.
 */
package com.solnero.sensors.bean;

/**
 * 用户 Profile（启动）：首次、末次启动时间，启动次数增量，推送 ID。
 */
public class ProfileLaunch {

    private String hd_first_visit_date;
    private String hd_last_visit_date;
    /**
     * A primitive int, so it reads 0 rather than null when unset or cleared.
     */
    private int hd_visit_count;
    private String aurora_pushid;

    public String getHd_first_visit_date() {
        return hd_first_visit_date;
    }

    public String getHd_last_visit_date() {
        return hd_last_visit_date;
    }

    public int getHd_visit_count() {
        return hd_visit_count;
    }

    public String getAurora_pushid() {
        return aurora_pushid;
    }

    /**
     * Takes all four values in one call, so updating one field means passing the other three
     * again.
     */
    public void setAttribute(String hd_first_visit_date, String hd_last_visit_date, int hd_visit_count, String aurora_pushid) {
        this.hd_first_visit_date = hd_first_visit_date;
        this.hd_last_visit_date = hd_last_visit_date;
        this.hd_visit_count = hd_visit_count;
        this.aurora_pushid = aurora_pushid;
    }

    public void setNullValue() {
        hd_first_visit_date = null;
        hd_last_visit_date = null;
        hd_visit_count = 0;
        aurora_pushid = null;
    }
}
