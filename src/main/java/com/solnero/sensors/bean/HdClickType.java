/*
 * An enum with a single constant; both name() and toString() return Button.
 */
package com.solnero.sensors.bean;

/**
 * 点击类型（hd_click_type）
 */
public enum HdClickType {
    Button
}
