package com.melritia.alarm.pojo;

/**
 * 告警.
 */
public class AlarmSendResultPojo {
}
