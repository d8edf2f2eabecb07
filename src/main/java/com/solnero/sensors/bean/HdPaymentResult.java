package com.solnero.sensors.bean;

/**
 * 支付结果（hd_result）；只有 Success 发送广告转化和支付 Profile
 */
public enum HdPaymentResult {
    Success,
    Fail
}
