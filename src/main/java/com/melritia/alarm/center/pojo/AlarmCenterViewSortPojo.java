/*
 * Holds a user id and that user's view ids as one string, the shape that
 * IAlarmCenterViewSortService saves, reads and updates.
 */
package com.melritia.alarm.center.pojo;

/**
 * 用户告警视图顺序.
 */
public class AlarmCenterViewSortPojo {

    private String m_userId;

    private String m_viewIds;

    public String getUserId() {
        return m_userId;
    }

    public void setUserId(String userId) {
        m_userId = userId;
    }

    public String getViewIds() {
        return m_viewIds;
    }

    public void setViewIds(String viewIds) {
        m_viewIds = viewIds;
    }
}
