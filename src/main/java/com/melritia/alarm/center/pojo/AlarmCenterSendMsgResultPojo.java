/*
 * A result bean for a send record: alarm id, message id, send type, two status strings and event
 * name. IAlarmCenterSendRecordService returns it in pages for an AlarmCenterSendMsgPojo query.
 */
package com.melritia.alarm.center.pojo;

/**
 * 告警发送记录.
 */
public class AlarmCenterSendMsgResultPojo {

    private String m_sendAlarmId;

    /**
     * Kept beside the alarm id. The matching query bean, AlarmCenterSendMsgPojo, has no message id
     * field.
     */
    private String m_sendAlarmMsgId;

    private String m_sendAlarmType;

    private String m_sendAlarmStatus;

    /**
     * Status and state are two independent strings, like the query bean's fields of the same
     * names; this class keeps no link between them.
     */
    private String m_sendAlarmState;

    private String m_eventName;

    public String getSendAlarmId() {
        return m_sendAlarmId;
    }

    public void setSendAlarmId(String sendAlarmId) {
        m_sendAlarmId = sendAlarmId;
    }

    public String getSendAlarmMsgId() {
        return m_sendAlarmMsgId;
    }

    public void setSendAlarmMsgId(String sendAlarmMsgId) {
        m_sendAlarmMsgId = sendAlarmMsgId;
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

    public String getEventName() {
        return m_eventName;
    }

    public void setEventName(String eventName) {
        m_eventName = eventName;
    }
}
