package com.solnero.sensors.bean;

/**
 * 登录方式（hd_type），与 SensorsUserProfile.user_type 的 1..5 对应
 */
public enum HdLoginType {
    Mobilephone,
    Email,
    Weixin,
    QQ,
    Device
}
