/*
 * A mutable bean of three optional strings with plain getters and setters; any field that is not
 * set stays null.
 */
package com.solnero.sensors.bean;

/**
 * 收银台事件 HdEventCashier 的属性；hd_name / hd_title 以 hd_cashier_name / hd_cashier_title 上报。
 */
public class HdCashier {

    private String hd_name;
    private String hd_title;
    /**
     * hd_subitem has the same name as fields in HdOrder and HdPayment.
     */
    private String hd_subitem;

    public String getHd_name() {
        return hd_name;
    }

    public void setHd_name(String hd_name) {
        this.hd_name = hd_name;
    }

    public String getHd_title() {
        return hd_title;
    }

    public void setHd_title(String hd_title) {
        this.hd_title = hd_title;
    }

    public String getHd_subitem() {
        return hd_subitem;
    }

    public void setHd_subitem(String hd_subitem) {
        this.hd_subitem = hd_subitem;
    }
}
