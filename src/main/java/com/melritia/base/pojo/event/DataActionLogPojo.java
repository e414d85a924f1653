/*
 * A bean recording one action run for an event: its own id, the event id, action name, result text
 * and time.
 */
package com.melritia.base.pojo.event;

import java.util.Date;

/**
 * 事件的执行动作记录.
 */
public class DataActionLogPojo {

    private String m_id;

    /**
     * Links back to the event by id only; no DataEventPojo reference is held.
     */
    private String m_eventId;

    private String m_actionName;

    private String m_actionResult;

    /**
     * A mutable Date stored and returned by reference, not copied.
     */
    private Date m_actionTime;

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

    public String getActionName() {
        return m_actionName;
    }

    public void setActionName(String actionName) {
        m_actionName = actionName;
    }

    public String getActionResult() {
        return m_actionResult;
    }

    public void setActionResult(String actionResult) {
        m_actionResult = actionResult;
    }

    public Date getActionTime() {
        return m_actionTime;
    }

    public void setActionTime(Date actionTime) {
        m_actionTime = actionTime;
    }
}
