/*
 * A mutable bean for an unsubscribe report: an HdNotifyPlatform, four strings and a boxed Long
 * timestamp, each with a plain getter and setter. It has no result, currency or amount fields.
 */
package com.solnero.sensors.bean;

/**
 * 取消订阅事件 HdEventUnsubs 的属性；hd_notify_platform 必填。
 */
public class HdEventUnsubs {

    private String hd_suit_id;
    /**
     * A new instance leaves this null, and nothing in the class rejects that.
     */
    private HdNotifyPlatform hd_notify_platform;
    private String hd_sku_id;
    private String hd_sku;
    private String hd_original_order_id;
    /**
     * Long rather than long, so an unset timestamp stays null instead of reading as 0.
     */
    private Long hd_timestamp;

    public String getHd_suit_id() {
        return hd_suit_id;
    }

    public void setHd_suit_id(String hd_suit_id) {
        this.hd_suit_id = hd_suit_id;
    }

    public HdNotifyPlatform getHd_notify_platform() {
        return hd_notify_platform;
    }

    public void setHd_notify_platform(HdNotifyPlatform hd_notify_platform) {
        this.hd_notify_platform = hd_notify_platform;
    }

    public String getHd_sku_id() {
        return hd_sku_id;
    }

    public void setHd_sku_id(String hd_sku_id) {
        this.hd_sku_id = hd_sku_id;
    }

    public String getHd_sku() {
        return hd_sku;
    }

    public void setHd_sku(String hd_sku) {
        this.hd_sku = hd_sku;
    }

    public String getHd_original_order_id() {
        return hd_original_order_id;
    }

    public void setHd_original_order_id(String hd_original_order_id) {
        this.hd_original_order_id = hd_original_order_id;
    }

    public Long getHd_timestamp() {
        return hd_timestamp;
    }

    public void setHd_timestamp(Long hd_timestamp) {
        this.hd_timestamp = hd_timestamp;
    }
}
