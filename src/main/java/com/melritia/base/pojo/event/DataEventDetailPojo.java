package com.melritia.base.pojo.event;

/**
 * 事件明细.
 */
public class DataEventDetailPojo {

    private String m_eventId;

    private String m_metricStatus;

    private String m_eventMsg;

    public String getEventId() {
        return m_eventId;
    }

    public void setEventId(String eventId) {
        m_eventId = eventId;
    }

    public String getMetricStatus() {
        return m_metricStatus;
    }

    public void setMetricStatus(String metricStatus) {
        m_metricStatus = metricStatus;
    }

    public String getEventMsg() {
        return m_eventMsg;
    }

    public void setEventMsg(String eventMsg) {
        m_eventMsg = eventMsg;
    }
}
