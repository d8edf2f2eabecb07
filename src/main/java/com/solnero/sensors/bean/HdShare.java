/*
 * A mutable bean of five optional strings for a share report, each with a plain getter and setter.
 * hd_result is plain text rather than an enum, so any outcome string is stored as given.
 */
package com.solnero.sensors.bean;

/**
 * 分享事件 HdEventShare 的属性。
 */
public class HdShare {

    private String hd_aname;
    private String hd_channel;
    private String hd_shared_name;
    private String hd_result;
    /**
     * hd_position also appears as a String in HdClick and HdView.
     */
    private String hd_position;

    public String getHd_aname() {
        return hd_aname;
    }

    public void setHd_aname(String hd_aname) {
        this.hd_aname = hd_aname;
    }

    public String getHd_channel() {
        return hd_channel;
    }

    public void setHd_channel(String hd_channel) {
        this.hd_channel = hd_channel;
    }

    public String getHd_shared_name() {
        return hd_shared_name;
    }

    public void setHd_shared_name(String hd_shared_name) {
        this.hd_shared_name = hd_shared_name;
    }

    public String getHd_result() {
        return hd_result;
    }

    public void setHd_result(String hd_result) {
        this.hd_result = hd_result;
    }

    public String getHd_position() {
        return hd_position;
    }

    public void setHd_position(String hd_position) {
        this.hd_position = hd_position;
    }
}
