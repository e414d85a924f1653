/*
 * Full event search condition, adding instance ids, state, level, name, metric, user and flags to
 * the time and paging fields of DataEventViewPojo. The event query and client services take it for
 * lists, pages, group counts and exports. Object fields start as null; the view type starts at
 * unaccepted_event_view and the compression flag at false. No setter validates or copies its
 * argument.
 */
package com.melritia.eac.pojo;

import com.melritia.event.CustomEventViewType;

import java.util.List;

/**
 * 事件查询条件.
 */
public class EventDataQueryPojo extends DataEventViewPojo {

    /**
     * Initialized at declaration, so every new query carries unaccepted_event_view until
     * setEventViewType replaces it, possibly with null.
     */
    private CustomEventViewType m_eventViewType = CustomEventViewType.unaccepted_event_view;

    private String m_eventTable;

    private String m_eventId;

    /**
     * A single id and an id list sit side by side; nothing here keeps them consistent or prevents
     * setting both.
     */
    private String m_instId;

    /**
     * Lists are kept by reference, so changes the caller makes after setInstIds or setSubInstIds
     * show up in this query.
     */
    private List<String> m_instIds;

    private String m_subInstId;

    private List<String> m_subInstIds;

    /**
     * Collect type and tree node id are free strings, and nothing here checks how they relate.
     */
    private String m_collectType;

    private String m_treeNodeId;

    private String m_eventState;

    private String m_eventLevel;

    private String m_eventName;

    private String m_metricId;

    private String m_userId;

    /**
     * Boxed Byte flags let null mean unset, which stays distinct from any explicit value such as
     * 0.
     */
    private Byte m_isAll;

    private Byte m_isMainRes;

    private Byte m_isUnrecoverd;

    private String m_pageSource;

    /**
     * Primitive, unlike the Byte flags above, so it cannot be unset and defaults to false.
     */
    private boolean m_showCompressionEvent;

    public CustomEventViewType getEventViewType() {
        return m_eventViewType;
    }

    public void setEventViewType(CustomEventViewType eventViewType) {
        m_eventViewType = eventViewType;
    }

    public String getEventTable() {
        return m_eventTable;
    }

    public void setEventTable(String eventTable) {
        m_eventTable = eventTable;
    }

    public String getEventId() {
        return m_eventId;
    }

    public void setEventId(String eventId) {
        m_eventId = eventId;
    }

    public String getInstId() {
        return m_instId;
    }

    public void setInstId(String instId) {
        m_instId = instId;
    }

    public List<String> getInstIds() {
        return m_instIds;
    }

    public void setInstIds(List<String> instIds) {
        m_instIds = instIds;
    }

    public String getSubInstId() {
        return m_subInstId;
    }

    public void setSubInstId(String subInstId) {
        m_subInstId = subInstId;
    }

    public List<String> getSubInstIds() {
        return m_subInstIds;
    }

    public void setSubInstIds(List<String> subInstIds) {
        m_subInstIds = subInstIds;
    }

    public String getCollectType() {
        return m_collectType;
    }

    public void setCollectType(String collectType) {
        m_collectType = collectType;
    }

    public String getTreeNodeId() {
        return m_treeNodeId;
    }

    public void setTreeNodeId(String treeNodeId) {
        m_treeNodeId = treeNodeId;
    }

    public String getEventState() {
        return m_eventState;
    }

    public void setEventState(String eventState) {
        m_eventState = eventState;
    }

    public String getEventLevel() {
        return m_eventLevel;
    }

    public void setEventLevel(String eventLevel) {
        m_eventLevel = eventLevel;
    }

    public String getEventName() {
        return m_eventName;
    }

    public void setEventName(String eventName) {
        m_eventName = eventName;
    }

    public String getMetricId() {
        return m_metricId;
    }

    public void setMetricId(String metricId) {
        m_metricId = metricId;
    }

    public String getUserId() {
        return m_userId;
    }

    public void setUserId(String userId) {
        m_userId = userId;
    }

    public Byte getIsAll() {
        return m_isAll;
    }

    public void setIsAll(Byte isAll) {
        m_isAll = isAll;
    }

    public Byte getIsMainRes() {
        return m_isMainRes;
    }

    public void setIsMainRes(Byte isMainRes) {
        m_isMainRes = isMainRes;
    }

    public Byte getIsUnrecoverd() {
        return m_isUnrecoverd;
    }

    public void setIsUnrecoverd(Byte isUnrecoverd) {
        m_isUnrecoverd = isUnrecoverd;
    }

    public String getPageSource() {
        return m_pageSource;
    }

    public void setPageSource(String pageSource) {
        m_pageSource = pageSource;
    }

    /**
     * JavaBeans accepts a get prefix on a boolean, so the bean property is still
     * showCompressionEvent.
     */
    public boolean getShowCompressionEvent() {
        return m_showCompressionEvent;
    }

    public void setShowCompressionEvent(boolean showCompressionEvent) {
        m_showCompressionEvent = showCompressionEvent;
    }
}
