/*
 * Pairs a resource instance id with its event count.
 */
package com.melritia.event.pojo;

/**
 * 资源的事件数.
 */
public class ResEventStatPojo {

    private String m_instId;

    /**
     * Primitive int, so an unset count reads as 0.
     */
    private int m_eventCount;

    public String getInstId() {
        return m_instId;
    }

    public void setInstId(String instId) {
        m_instId = instId;
    }

    public int getEventCount() {
        return m_eventCount;
    }

    public void setEventCount(int eventCount) {
        m_eventCount = eventCount;
    }
}
