/*
 * Constant names mix bare words such as Activity and Login with HdEvent-prefixed ones, and
 * renaming a constant changes its toString().
 */
package com.solnero.sensors.bean;

/**
 * 事件名：toString() 即上报给神策的事件名
 */
public enum HdEvent {
    Activity,
    Launch,
    Login,
    Order,
    Payment,
    Task,
    HdEventUpdate,
    AppOpenNotification,
    HdEventRefund,
    HdEventRenew,
    HdEventUnsubs,
    HdEventClick,
    HdEventSubs,
    HdEventView,
    HdEventCashier,
    HdEventShare,
    HdEventFile
}
