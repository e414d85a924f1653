/*
 * Each constant holds a fixed key string, which getKey returns.
 */
package com.melritia.event;

/**
 * 事件时间范围，key 为 EventHelper 的时间表达式.
 */
public enum TimeType {
    oneDay("D:1");

    private final String m_key;

    TimeType(String key) {
        m_key = key;
    }

    public String getKey() {
        return m_key;
    }
}
