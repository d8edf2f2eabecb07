/*
 * A mutable bean for an order report: eight strings and four boxed Float amounts, each with a
 * plain getter and setter, with no checks between fields. Every field uses snake_case, so the
 * currency accessor is getHd_currency, not getHdCurrency as in the refund and renewal beans.
 */
package com.solnero.sensors.bean;

/**
 * 下单事件 Order 的属性；hd_currency 必填。
 */
public class HdOrder {

    private String hd_order_id;
    private String hd_subitem;
    private String hd_sku;
    private String hd_suit_id;
    /**
     * Left null by construction; the requirement stated in the class comment is not checked here.
     */
    private String hd_currency;
    /**
     * The original and paid amounts each have an hd_cur_ counterpart, and nothing keeps paid at or
     * below original: for example, original 30.0f with paid 45.0f is stored exactly as given.
     */
    private Float hd_original_amount;
    private Float hd_cur_original_amount;
    private Float hd_cur_paid_amount;
    /**
     * The cashier name and title sit directly on the order, as they do in HdPayment and
     * HdEventRenew.
     */
    private String hd_cashier_name;
    private String hd_cashier_title;
    /**
     * The order's only voucher field; HdPayment adds hd_used_voucher_id alongside its own
     * hd_voucher_id.
     */
    private String hd_voucher_id;
    private Float hd_paid_amount;

    public String getHd_order_id() {
        return hd_order_id;
    }

    public void setHd_order_id(String hd_order_id) {
        this.hd_order_id = hd_order_id;
    }

    public String getHd_subitem() {
        return hd_subitem;
    }

    public void setHd_subitem(String hd_subitem) {
        this.hd_subitem = hd_subitem;
    }

    public String getHd_sku() {
        return hd_sku;
    }

    public void setHd_sku(String hd_sku) {
        this.hd_sku = hd_sku;
    }

    public String getHd_suit_id() {
        return hd_suit_id;
    }

    public void setHd_suit_id(String hd_suit_id) {
        this.hd_suit_id = hd_suit_id;
    }

    public String getHd_currency() {
        return hd_currency;
    }

    public void setHd_currency(String hd_currency) {
        this.hd_currency = hd_currency;
    }

    public Float getHd_original_amount() {
        return hd_original_amount;
    }

    public void setHd_original_amount(Float hd_original_amount) {
        this.hd_original_amount = hd_original_amount;
    }

    public Float getHd_cur_original_amount() {
        return hd_cur_original_amount;
    }

    public void setHd_cur_original_amount(Float hd_cur_original_amount) {
        this.hd_cur_original_amount = hd_cur_original_amount;
    }

    public Float getHd_cur_paid_amount() {
        return hd_cur_paid_amount;
    }

    public void setHd_cur_paid_amount(Float hd_cur_paid_amount) {
        this.hd_cur_paid_amount = hd_cur_paid_amount;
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

    public String getHd_voucher_id() {
        return hd_voucher_id;
    }

    public void setHd_voucher_id(String hd_voucher_id) {
        this.hd_voucher_id = hd_voucher_id;
    }

    public Float getHd_paid_amount() {
        return hd_paid_amount;
    }

    public void setHd_paid_amount(Float hd_paid_amount) {
        this.hd_paid_amount = hd_paid_amount;
    }
}
