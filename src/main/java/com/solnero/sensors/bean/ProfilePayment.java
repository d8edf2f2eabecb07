/*
 * Holds one payment record of first and last paid dates, a paid count and a consumption amount.
 * setAttribute writes all four at once and setNullValue clears them for reuse.
 */
package com.solnero.sensors.bean;

/**
 * 用户 Profile（支付）：首次、末次支付时间，支付次数与金额的增量。
 */
public class ProfilePayment {

    private String hd_first_paid_date;
    private String hd_last_paid_date;
    private int hd_paid_count;
    /**
     * A boxed Float, so it can be null after a reset, unlike hd_paid_count, which falls back to 0.
     */
    private Float hd_consumption;

    public String getHd_first_paid_date() {
        return hd_first_paid_date;
    }

    public String getHd_last_paid_date() {
        return hd_last_paid_date;
    }

    public int getHd_paid_count() {
        return hd_paid_count;
    }

    public Float getHd_consumption() {
        return hd_consumption;
    }

    /**
     * A single call replaces all four values, so a partial update must resend the others.
     */
    public void setAttribute(String hd_first_paid_date, String hd_last_paid_date, int hd_paid_count, Float hd_consumption) {
        this.hd_first_paid_date = hd_first_paid_date;
        this.hd_last_paid_date = hd_last_paid_date;
        this.hd_paid_count = hd_paid_count;
        this.hd_consumption = hd_consumption;
    }

    public void setNullValue() {
        hd_first_paid_date = null;
        hd_last_paid_date = null;
        hd_paid_count = 0;
        hd_consumption = null;
    }
}
