/*
 * Two constants; beans that hold this type keep it null until it is set.
 */
package com.solnero.sensors.bean;

/**
 * 订阅通知来源（hd_notify_platform）
 */
public enum HdNotifyPlatform {
    Client,
    Server
}
