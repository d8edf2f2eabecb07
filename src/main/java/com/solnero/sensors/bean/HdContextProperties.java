/*
 * Keeps one mutable map of static properties for each supported HdEvent, so a caller can set a
 * property once for several events and later fetch the map for a single event. setProperty writes
 * one key and value into the map of every event in the given vector. getEventProperties returns
 * that same stored map rather than a copy, so callers see later writes, and any change they make
 * to the returned map changes the stored properties. Both methods map the same seventeen event
 * constants to the same fields and throw a RuntimeException for any other constant. The maps are
 * plain HashMaps with no synchronization.
 */
package com.solnero.sensors.bean;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * @Desc HdContextProperties：静态事件属性类
 */

public class HdContextProperties {

    //事件
    private Map<String, Object> activityProperties = new HashMap<>();
    private Map<String, Object> loginProperties = new HashMap<>();
    private Map<String, Object> orderProperties = new HashMap<>();
    private Map<String, Object> paymentProperties = new HashMap<>();
    private Map<String, Object> launchProperties = new HashMap<>();
    private Map<String, Object> taskProperties = new HashMap<>();
    private Map<String, Object> updateProperties = new HashMap<>();
    /**
     * Holds the properties for AppOpenNotification; the field names do not always match the
     * constant names, so the switch statements below are the reference for which field belongs to
     * which event.
     */
    private Map<String, Object> notifiProperties = new HashMap<>();
    private Map<String, Object> refundProperties = new HashMap<>();
    private Map<String, Object> renewProperties = new HashMap<>();
    private Map<String, Object> unsubsProperties = new HashMap<>();
    private Map<String, Object> subsProperties = new HashMap<>();
    private Map<String, Object> clickProperties = new HashMap<>();
    private Map<String, Object> viewProperties = new HashMap<>();
    private Map<String, Object> cashierProperties = new HashMap<>();
    private Map<String, Object> shareProperties = new HashMap<>();
    private Map<String, Object> fileProperties = new HashMap<>();

    /**
     * 查找对应事件的静态属性
     */
    public Map<String, Object> getEventProperties(HdEvent hdEvent) {
        // The result is never null: an event with no properties set yet gets its empty map. A null
        // hdEvent throws NullPointerException from the switch before any case is tried.
        switch (hdEvent) {
            case Activity:
                return activityProperties;
            case Launch:
                return launchProperties;
            case Login:
                return loginProperties;
            case Order:
                return orderProperties;
            case Payment:
                return paymentProperties;
            case Task:
                return taskProperties;
            case HdEventUpdate:
                return updateProperties;
            case AppOpenNotification:
                return notifiProperties;
            case HdEventRefund:
                return refundProperties;
            case HdEventRenew:
                return renewProperties;
            case HdEventUnsubs:
                return unsubsProperties;
            case HdEventClick:
                return clickProperties;
            case HdEventSubs:
                return subsProperties;
            case HdEventView:
                return viewProperties;
            case HdEventCashier:
                return cashierProperties;
            case HdEventShare:
                return shareProperties;
            case HdEventFile:
                return fileProperties;
            default:
                // Any HdEvent constant without a case above ends up here, so a new event constant
                // needs a matching field and a case in this method and in setProperty.
                throw new RuntimeException("未知任务类型");
        }
    }

    /**
     * The key is property.toString(), so setting the same ContextProperty again for an event
     * overwrites the earlier value. A null object is stored as is, because HashMap accepts null
     * values. An empty vector changes nothing.
     */
    public void setProperty(ContextProperty property, Vector<HdEvent> events, Object object) {
        // Events are applied in vector order. If an unknown constant appears partway through, the
        // events before it have already been updated and the ones after it are skipped, because
        // the exception ends the loop.
        for (HdEvent event : events) {
            switch (event) {
                case Activity:
                    activityProperties.put(property.toString(), object);
                    break;
                case Launch:
                    launchProperties.put(property.toString(), object);
                    break;
                case Login:
                    loginProperties.put(property.toString(), object);
                    break;
                case Order:
                    orderProperties.put(property.toString(), object);
                    break;
                case Payment:
                    paymentProperties.put(property.toString(), object);
                    break;
                case Task:
                    taskProperties.put(property.toString(), object);
                    break;
                case HdEventUpdate:
                    updateProperties.put(property.toString(), object);
                    break;
                case AppOpenNotification:
                    notifiProperties.put(property.toString(), object);
                    break;
                case HdEventRefund:
                    refundProperties.put(property.toString(), object);
                    break;
                case HdEventRenew:
                    renewProperties.put(property.toString(), object);
                    break;
                case HdEventUnsubs:
                    unsubsProperties.put(property.toString(), object);
                    break;
                case HdEventClick:
                    clickProperties.put(property.toString(), object);
                    break;
                case HdEventSubs:
                    subsProperties.put(property.toString(), object);
                    break;
                case HdEventView:
                    viewProperties.put(property.toString(), object);
                    break;
                case HdEventCashier:
                    cashierProperties.put(property.toString(), object);
                    break;
                case HdEventShare:
                    shareProperties.put(property.toString(), object);
                    break;
                case HdEventFile:
                    fileProperties.put(property.toString(), object);
                    break;

                default:
                    throw new RuntimeException("未知任务类型");
            }
        }

    }

}
