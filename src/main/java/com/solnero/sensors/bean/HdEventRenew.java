/*
 * A mutable bean for a renewal report with fifteen fields: an HdNotifyPlatform, an HdSubsResult,
 * eleven strings and two Float amounts, all with plain getters and setters. It stores
 * hd_cashier_name and hd_cashier_title under exactly those names, whereas HdCashier uses hd_name
 * and hd_title. Unlike HdEventRefund, it has no timestamp field. Every field starts as null, and
 * the setters accept any value.
 */
package com.solnero.sensors.bean;

/**
 * 续订事件 HdEventRenew 的属性；通知平台、币种、支付平台、内购类型和结果必填。
 */
public class HdEventRenew {

    private HdNotifyPlatform hd_notify_platform;
    /**
     * camelCase, as in HdEventRefund, so the accessors are getHdCurrency and getHdPaidPlatform,
     * not getHd_currency as in HdOrder and HdPayment.
     */
    private String hdCurrency;
    private String hdPaidPlatform;
    /**
     * A free string, so no fixed set of values is enforced; HdPayment has a field with the same
     * name.
     */
    private String hd_iap_type;
    /**
     * Uses the same HdSubsResult as trackHdEventSubs, so a renewal can record only Success or
     * Fail.
     */
    private HdSubsResult hd_result;
    private String hd_order_id;
    private String hd_sku_id;
    private String hd_sku;
    private String huawei_pay_type;
    private String hd_suit_id;
    private String hd_original_order_id;
    private String hd_cashier_name;
    private String hd_cashier_title;
    /**
     * Both amounts are independent boxed Floats; neither is derived from the other.
     */
    private Float hd_cur_paid_amount;
    private Float hd_paid_amount;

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

    public String getHd_iap_type() {
        return hd_iap_type;
    }

    public void setHd_iap_type(String hd_iap_type) {
        this.hd_iap_type = hd_iap_type;
    }

    public HdSubsResult getHd_result() {
        return hd_result;
    }

    public void setHd_result(HdSubsResult hd_result) {
        this.hd_result = hd_result;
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

    public String getHuawei_pay_type() {
        return huawei_pay_type;
    }

    public void setHuawei_pay_type(String huawei_pay_type) {
        this.huawei_pay_type = huawei_pay_type;
    }

    public String getHd_suit_id() {
        return hd_suit_id;
    }

    public void setHd_suit_id(String hd_suit_id) {
        this.hd_suit_id = hd_suit_id;
    }

    public String getHd_original_order_id() {
        return hd_original_order_id;
    }

    public void setHd_original_order_id(String hd_original_order_id) {
        this.hd_original_order_id = hd_original_order_id;
    }

    public String getHd_cashier_name() {
        return hd_cashier_name;
    }

    public void setHd_cashier_name(String hd_cashier_name) {
        this.hd_cashier_name = hd_cashier_name;
    }

    public String getHd_cashier_title() {
        return hd_cashier_title;
    }

    public void setHd_cashier_title(String hd_cashier_title) {
        this.hd_cashier_title = hd_cashier_title;
    }

    public Float getHd_cur_paid_amount() {
        return hd_cur_paid_amount;
    }

    public void setHd_cur_paid_amount(Float hd_cur_paid_amount) {
        this.hd_cur_paid_amount = hd_cur_paid_amount;
    }

    public Float getHd_paid_amount() {
        return hd_paid_amount;
    }

    public void setHd_paid_amount(Float hd_paid_amount) {
        this.hd_paid_amount = hd_paid_amount;
    }
}
