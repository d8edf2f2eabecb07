/*
 * Carries the properties of a notification-open event as eight string fields with plain getters
 * and setters. The class has no constructor logic or reset method, so every field starts as null.
 * A reused instance keeps its earlier values until each setter is called again.
 */
package com.solnero.sensors.bean;

/**
 * 推送打开事件 AppOpenNotification 的属性；标题、计划 ID、计划类型缺一不报。
 */
public class SensorNotification {

    /**
     * Setters accept null and empty text alike, and a title that was never set reads as null.
     */
    private String sf_msg_title;
    private String sf_msg_content;
    /**
     * Stored exactly as given; no URL parsing or checking happens in this class.
     */
    private String sf_link_url;
    private String sf_plan_id;
    private String sf_audience_id;
    private String sf_plan_strategy_id;
    private String sf_plan_type;
    private String sf_strategy_unit_id;

    public String getSf_msg_title() {
        return sf_msg_title;
    }

    public void setSf_msg_title(String sf_msg_title) {
        this.sf_msg_title = sf_msg_title;
    }

    public String getSf_msg_content() {
        return sf_msg_content;
    }

    public void setSf_msg_content(String sf_msg_content) {
        this.sf_msg_content = sf_msg_content;
    }

    public String getSf_link_url() {
        return sf_link_url;
    }

    public void setSf_link_url(String sf_link_url) {
        this.sf_link_url = sf_link_url;
    }

    public String getSf_plan_id() {
        return sf_plan_id;
    }

    public void setSf_plan_id(String sf_plan_id) {
        this.sf_plan_id = sf_plan_id;
    }

    public String getSf_audience_id() {
        return sf_audience_id;
    }

    public void setSf_audience_id(String sf_audience_id) {
        this.sf_audience_id = sf_audience_id;
    }

    public String getSf_plan_strategy_id() {
        return sf_plan_strategy_id;
    }

    public void setSf_plan_strategy_id(String sf_plan_strategy_id) {
        this.sf_plan_strategy_id = sf_plan_strategy_id;
    }

    public String getSf_plan_type() {
        return sf_plan_type;
    }

    public void setSf_plan_type(String sf_plan_type) {
        this.sf_plan_type = sf_plan_type;
    }

    public String getSf_strategy_unit_id() {
        return sf_strategy_unit_id;
    }

    public void setSf_strategy_unit_id(String sf_strategy_unit_id) {
        this.sf_strategy_unit_id = sf_strategy_unit_id;
    }
}
