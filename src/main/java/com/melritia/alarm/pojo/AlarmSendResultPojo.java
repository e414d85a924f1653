/*
 * A bean for one alarm row returned by IAlarmDataQueryService: its id, event id, instance id,
 * resource name, event name, event level and alarm time.
 */
package com.melritia.alarm.pojo;

import java.util.Date;

/**
 * 告警.
 */
public class AlarmSendResultPojo {

    private String m_id;

    private String m_eventId;

    private String m_instId;

    private String m_resName;

    private String m_eventName;

    /**
     * A string level. EnumRoot.EventLevel.parse maps "5" to CRITICAL and returns null for text
     * that matches no level.
     */
    private String m_eventLevel;

    /**
     * A mutable Date stored and returned by reference, so changing the returned object changes
     * this bean.
     */
    private Date m_alarmTime;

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

    public String getInstId() {
        return m_instId;
    }

    public void setInstId(String instId) {
        m_instId = instId;
    }

    public String getResName() {
        return m_resName;
    }

    public void setResName(String resName) {
        m_resName = resName;
    }

    public String getEventName() {
        return m_eventName;
    }

    public void setEventName(String eventName) {
        m_eventName = eventName;
    }

    public String getEventLevel() {
        return m_eventLevel;
    }

    public void setEventLevel(String eventLevel) {
        m_eventLevel = eventLevel;
    }

    public Date getAlarmTime() {
        return m_alarmTime;
    }

    public void setAlarmTime(Date alarmTime) {
        m_alarmTime = alarmTime;
    }
}
