/*
 * A bean for one detail entry of an event: its own id, the owning event id, a metric id and its
 * status, a message and a time.
 */
package com.melritia.base.pojo.event;

import java.util.Date;

/**
 * 事件明细.
 */
public class DataEventDetailPojo {

    private String m_id;

    private String m_eventId;

    /**
     * The metric id and status are strings. The message below is separate from DataEventPojo's own
     * event message.
     */
    private String m_metricId;

    private String m_metricStatus;

    private String m_eventMsg;

    /**
     * Stored and returned by reference, so all holders share one mutable Date.
     */
    private Date m_detailTime;

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getEventId() {
        return m_eventId;
    }

    public void setEventId(String eventId) {
        m_eventId = eventId;
    }

    public String getMetricId() {
        return m_metricId;
    }

    public void setMetricId(String metricId) {
        m_metricId = metricId;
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

    public Date getDetailTime() {
        return m_detailTime;
    }

    public void setDetailTime(Date detailTime) {
        m_detailTime = detailTime;
    }
}
