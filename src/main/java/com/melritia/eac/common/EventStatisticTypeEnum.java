/*
 * Each statistic kind carries the database column its counts are grouped by; for example, resource
 * groups by c_inst_id.
 */
package com.melritia.eac.common;

/**
 * 事件统计方式及其分组列.
 */
public enum EventStatisticTypeEnum {
    eventLevel("c_event_level"), eventType("c_event_type"), resource("c_inst_id");

    private final String m_field;

    EventStatisticTypeEnum(String field) {
        m_field = field;
    }

    public String getField() {
        return m_field;
    }
}
