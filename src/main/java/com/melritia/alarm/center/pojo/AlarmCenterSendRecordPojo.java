/*
 * A send record bean typed with MessageEnums: alarm id, message type and message status as enums,
 * plus sent content and a send status string. It is the page element both of
 * getSendRecordPageDataByAlarmId and of the SendRecordQueryPojo overload of
 * getAlarmSendRecordPageDataByQuery.
 */
package com.melritia.alarm.center.pojo;

import com.melritia.emc.pojo.MessageEnums.MessageStatus;
import com.melritia.emc.pojo.MessageEnums.MessageType;

/**
 * 告警发送记录.
 */
public class AlarmCenterSendRecordPojo {

    private String m_alarmId;

    private MessageType m_messageType;

    private MessageStatus m_messageStatus;

    private String m_sendContent;

    /**
     * A string status kept alongside the MessageStatus enum; this class does not relate the two.
     */
    private String m_sendStatus;

    public String getAlarmId() {
        return m_alarmId;
    }

    public void setAlarmId(String alarmId) {
        m_alarmId = alarmId;
    }

    public MessageType getMessageType() {
        return m_messageType;
    }

    public void setMessageType(MessageType messageType) {
        m_messageType = messageType;
    }

    public MessageStatus getMessageStatus() {
        return m_messageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        m_messageStatus = messageStatus;
    }

    public String getSendContent() {
        return m_sendContent;
    }

    public void setSendContent(String sendContent) {
        m_sendContent = sendContent;
    }

    public String getSendStatus() {
        return m_sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        m_sendStatus = sendStatus;
    }
}
