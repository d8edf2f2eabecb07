/*
 * A mutable bean for a refund report. It holds an HdNotifyPlatform, seven strings, a Long
 * timestamp and two Float amounts, each behind a plain getter and setter. Nothing here enforces
 * the required fields: a new instance holds null in every field until a setter runs.
 */
package com.solnero.sensors.bean;

/**
 * 退款事件 HdEventRefund 的属性；通知平台、币种、支付平台必填。
 */
public class HdEventRefund {

    private HdNotifyPlatform hd_notify_platform;
    /**
     * hdCurrency and hdPaidPlatform are camelCase while the other fields use hd_ underscores, so
     * their accessors are getHdCurrency and getHdPaidPlatform.
     */
    private String hdCurrency;
    private String hdPaidPlatform;
    private String hd_order_id;
    private String hd_sku_id;
    private String hd_sku;
    /**
     * A boxed Long, so null means unset; this class fixes no unit for the value.
     */
    private Long hd_timestamp;
    private String hd_suit_id;
    /**
     * Both amounts are boxed Floats that are set independently; nothing ties hd_cur_paid_amount to
     * hd_paid_amount.
     */
    private Float hd_paid_amount;
    private Float hd_cur_paid_amount;
    /**
     * Stored separately from hd_order_id, and the two are never compared.
     */
    private String hd_original_order_id;

    public HdNotifyPlatform getHd_notify_platform() {
        return hd_notify_platform;
    }

    public void setHd_notify_platform(HdNotifyPlatform hd_notify_platform) {
        this.hd_notify_platform = hd_notify_platform;
    }

    public String getHdCurrency() {
        return hdCurrency;
    }

    public void setHdCurrency(String hdCurrency) {
        this.hdCurrency = hdCurrency;
    }

    public String getHdPaidPlatform() {
        return hdPaidPlatform;
    }

    public void setHdPaidPlatform(String hdPaidPlatform) {
        this.hdPaidPlatform = hdPaidPlatform;
    }

    public String getHd_order_id() {
        return hd_order_id;
    }

    public void setHd_order_id(String hd_order_id) {
        this.hd_order_id = hd_order_id;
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

    public Long getHd_timestamp() {
        return hd_timestamp;
    }

    public void setHd_timestamp(Long hd_timestamp) {
        this.hd_timestamp = hd_timestamp;
    }

    public String getHd_suit_id() {
        return hd_suit_id;
    }

    public void setHd_suit_id(String hd_suit_id) {
        this.hd_suit_id = hd_suit_id;
    }

    public Float getHd_paid_amount() {
        return hd_paid_amount;
    }

    public void setHd_paid_amount(Float hd_paid_amount) {
        this.hd_paid_amount = hd_paid_amount;
    }

    public Float getHd_cur_paid_amount() {
        return hd_cur_paid_amount;
    }

    public void setHd_cur_paid_amount(Float hd_cur_paid_amount) {
        this.hd_cur_paid_amount = hd_cur_paid_amount;
    }

    public String getHd_original_order_id() {
        return hd_original_order_id;
    }

    public void setHd_original_order_id(String hd_original_order_id) {
        this.hd_original_order_id = hd_original_order_id;
    }
}
