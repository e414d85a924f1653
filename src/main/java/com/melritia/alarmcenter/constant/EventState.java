/*
 * Event state constants, each carrying the string value stored for it.
 */
package com.melritia.alarmcenter.constant;

/**
 * 事件状态.
 */
public enum EventState {
    /** 未恢复且未接受的事件 */
    NOT_RECOVERY("-1");

    /**
     * NOT_RECOVERY holds "-1", which is read through getValue rather than name().
     */
    private final String m_value;

    EventState(String value) {
        m_value = value;
    }

    public String getValue() {
        return m_value;
    }
}
