/*
 * Lets a caller receive the conversion request's result as raw text.
 */
package com.solnero.sensors.inter;

/**
 * 激活转化（OCPC）的回调；response 为服务器返回的内容，请求失败时为 null
 */
public interface OCPCCallBack {
    void ocpcActivityCallBack(String response);
}
