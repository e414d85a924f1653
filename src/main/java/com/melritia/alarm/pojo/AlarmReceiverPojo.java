package com.melritia.alarm.pojo;

/**
 * 告警接收人.
 */
public class AlarmReceiverPojo {
}
