/*
 * Same two constants as HdPaymentResult, but a distinct type, so the two cannot be mixed.
 */
package com.solnero.sensors.bean;

/**
 * 订阅、续订结果（hd_result）
 */
public enum HdSubsResult {
    Success,
    Fail
}
