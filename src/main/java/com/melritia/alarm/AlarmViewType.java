/*
 * A two-valued switch, passed to alarm queries, that picks the realtime view or the history view.
 */
package com.melritia.alarm;

/**
 * 告警视图类型：实时告警或历史告警.
 */
public enum AlarmViewType {
    realtime_alarm_view, history_alarm_view
}
