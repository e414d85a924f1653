/*
 * Adds an event time filter to the paging conditions inherited from PageQueryPojo: a time type and
 * start and end bounds, all kept as strings.
 */
package com.melritia.eac.pojo;

import com.melritia.core.dao.PageQueryPojo;

/**
 * 事件视图条件.
 */
public class DataEventViewPojo extends PageQueryPojo {

    private String m_eventTimeType;

    /**
     * Start and end are plain strings, not dates, so nothing here parses them or checks that start
     * comes before end.
     */
    private String m_eventTimeStart;

    private String m_eventTimeEnd;

    public String getEventTimeType() {
        return m_eventTimeType;
    }

    public void setEventTimeType(String eventTimeType) {
        m_eventTimeType = eventTimeType;
    }

    public String getEventTimeStart() {
        return m_eventTimeStart;
    }

    public void setEventTimeStart(String eventTimeStart) {
        m_eventTimeStart = eventTimeStart;
    }

    public String getEventTimeEnd() {
        return m_eventTimeEnd;
    }

    public void setEventTimeEnd(String eventTimeEnd) {
        m_eventTimeEnd = eventTimeEnd;
    }
}
