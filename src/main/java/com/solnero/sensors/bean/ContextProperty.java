/*
 * Holds one name that is fixed at construction; the object stores nothing else and cannot be
 * changed.
 */
package com.solnero.sensors.bean;

/**
 * HdContextProperties 的属性名：toString() 即事件里的属性键
 */
public class ContextProperty {

    private final String name;

    public ContextProperty(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
