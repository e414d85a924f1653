/*
 * Condition for event statistics: a view id and a time window.
 */
package com.melritia.eac.pojo;

import java.util.Date;

/**
 * 事件统计条件.
 */
public class EventStatisticQueryPojo {

    private String m_viewId;

    /**
     * Date values are stored by reference, so changing the caller's Date after setStartTime or
     * setEndTime also changes this query.
     */
    private Date m_startTime;

    private Date m_endTime;

    public String getViewId() {
        return m_viewId;
    }

    public void setViewId(String viewId) {
        m_viewId = viewId;
    }

    public Date getStartTime() {
        return m_startTime;
    }

    public void setStartTime(Date startTime) {
        m_startTime = startTime;
    }

    public Date getEndTime() {
        return m_endTime;
    }

    public void setEndTime(Date endTime) {
        m_endTime = endTime;
    }
}
