/*
 * The only result enum with a third constant beyond Success and Fail.
 */
package com.solnero.sensors.bean;

/**
 * 任务结果（hd_task_result）；Unknown 不上报
 */
public enum HdTaskResult {
    Success,
    Fail,
    Unknown
}
