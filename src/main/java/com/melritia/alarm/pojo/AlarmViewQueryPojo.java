/*
 * A paged query bean for alarm views: PageQueryPojo paging plus a view type and a table name.
 */
package com.melritia.alarm.pojo;

import com.melritia.alarm.AlarmViewType;
import com.melritia.core.dao.PageQueryPojo;

/**
 * 告警视图查询条件.
 */
public class AlarmViewQueryPojo extends PageQueryPojo {

    /**
     * Null until set; otherwise one of the two AlarmViewType constants, realtime_alarm_view or
     * history_alarm_view.
     */
    private AlarmViewType m_alarmViewType;

    private String m_alarmTable;

    public AlarmViewType getAlarmViewType() {
        return m_alarmViewType;
    }

    public void setAlarmViewType(AlarmViewType alarmViewType) {
        m_alarmViewType = alarmViewType;
    }

    public String getAlarmTable() {
        return m_alarmTable;
    }

    public void setAlarmTable(String alarmTable) {
        m_alarmTable = alarmTable;
    }
}
