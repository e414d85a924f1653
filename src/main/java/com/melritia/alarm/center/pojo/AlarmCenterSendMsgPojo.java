/*
 * A paged query bean for alarm send records. It inherits paging from PageQueryPojo and adds alarm
 * id, send type, two status fields, view type, table name and event name, all strings.
 * IAlarmCenterSendRecordService takes it as a query and also returns lists of it from
 * getSendRecordByAlarmId.
 */
package com.melritia.alarm.center.pojo;

import com.melritia.core.dao.PageQueryPojo;

/**
 * 告警发送消息查询与记录.
 */
public class AlarmCenterSendMsgPojo extends PageQueryPojo {

    private String m_sendAlarmId;

    private String m_sendAlarmType;

    private String m_sendAlarmStatus;

    /**
     * m_sendAlarmStatus and m_sendAlarmState are separate fields; setting one leaves the other
     * unchanged.
     */
    private String m_sendAlarmState;

    /**
     * The view type is a free string here, whereas AlarmViewQueryPojo holds the AlarmViewType
     * enum.
     */
    private String m_viewType;

    private String m_selectTable;

    private String m_eventName;

    public String getSendAlarmId() {
        return m_sendAlarmId;
    }

    public void setSendAlarmId(String sendAlarmId) {
        m_sendAlarmId = sendAlarmId;
    }

    public String getSendAlarmType() {
        return m_sendAlarmType;
    }

    public void setSendAlarmType(String sendAlarmType) {
        m_sendAlarmType = sendAlarmType;
    }

    public String getSendAlarmStatus() {
        return m_sendAlarmStatus;
    }

    public void setSendAlarmStatus(String sendAlarmStatus) {
        m_sendAlarmStatus = sendAlarmStatus;
    }

    public String getSendAlarmState() {
        return m_sendAlarmState;
    }

    public void setSendAlarmState(String sendAlarmState) {
        m_sendAlarmState = sendAlarmState;
    }

    public String getViewType() {
        return m_viewType;
    }

    public void setViewType(String viewType) {
        m_viewType = viewType;
    }

    public String getSelectTable() {
        return m_selectTable;
    }

    public void setSelectTable(String selectTable) {
        m_selectTable = selectTable;
    }

    public String getEventName() {
        return m_eventName;
    }

    public void setEventName(String eventName) {
        m_eventName = eventName;
    }
}
