/*
 * A login outcome can only be Success or Fail; there is no third state.
 */
package com.solnero.sensors.bean;

/**
 * 登录结果（hd_result）
 */
public enum HdLoginResult {
    Success,
    Fail
}
