/*
 * A paged query bean for the send records of one alarm, filtered by MessageEnums type and status.
 * It is the parameter of the second getAlarmSendRecordPageDataByQuery overload.
 */
package com.melritia.alarm.pojo;

import com.melritia.core.dao.PageQueryPojo;
import com.melritia.emc.pojo.MessageEnums.MessageStatus;
import com.melritia.emc.pojo.MessageEnums.MessageType;

/**
 * 告警发送记录查询条件.
 */
public class SendRecordQueryPojo extends PageQueryPojo {

    private String m_alarmId;

    /**
     * Typed as an enum, unlike the string send type in AlarmCenterSendMsgPojo. Both enum fields
     * stay null until set.
     */
    private MessageType m_messageType;

    private MessageStatus m_messageStatus;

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
}
