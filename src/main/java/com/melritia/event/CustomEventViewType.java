/*
 * getKey returns the constant's name, so keys match the lowercase identifiers exactly.
 */
package com.melritia.event;

/**
 * 事件视图类型：未接受、已接受、已恢复.
 */
public enum CustomEventViewType {
    unaccepted_event_view, accepted_event_view, recover_event_view;

    public String getKey() {
        return name();
    }
}
