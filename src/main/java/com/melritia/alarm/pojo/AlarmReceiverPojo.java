/*
 * A bean pairing an alarm id with one receiver's id and name.
 * IAlarmDataQueryService.getAlarmReceiver returns a list of these for an alarm id.
 */
package com.melritia.alarm.pojo;

/**
 * 告警接收人.
 */
public class AlarmReceiverPojo {

    private String m_alarmId;

    private String m_receiverId;

    private String m_receiverName;

    public String getAlarmId() {
        return m_alarmId;
    }

    public void setAlarmId(String alarmId) {
        m_alarmId = alarmId;
    }

    public String getReceiverId() {
        return m_receiverId;
    }

    public void setReceiverId(String receiverId) {
        m_receiverId = receiverId;
    }

    public String getReceiverName() {
        return m_receiverName;
    }

    public void setReceiverName(String receiverName) {
        m_receiverName = receiverName;
    }
}
