/*
 * A bean for one event row: the instance and sub-instance it concerns, resource name, type and
 * tree node, collection type, policy and metric, event name, type, level, state and message, first
 * time, recovery flag and time, a referenced event id, and who accepted it and when. Level, type,
 * state and collection type are plain strings, so matching them to EnumRoot, EventState or
 * Enum4Gather constants is left to callers. Only getFirstTimeStamp derives a value; every other
 * member reads or writes one field as it is.
 */
package com.melritia.base.pojo.event;

import java.util.Date;

/**
 * 事件.
 */
public class DataEventPojo {

    private String m_id;

    private String m_instId;

    private String m_subInstId;

    private String m_resName;

    private String m_resTypeName;

    /**
     * Compare with Enum4ResType.TreeNodeId ids by prefix, not equality, since those ids are
     * prefixes of the node ids beneath them.
     */
    private String m_treeNodeId;

    /**
     * Held as a string rather than an Enum4Gather.EventCollectType, so setting it checks nothing.
     */
    private String m_collectType;

    private String m_policyId;

    private String m_metricId;

    private String m_eventName;

    /**
     * EnumRoot.EventType.parse turns "AVAIL_EVENT" into AVAIL_EVENT and returns null for any text
     * that is not a constant name.
     */
    private String m_eventType;

    /**
     * EnumRoot.EventLevel.parse maps "2" to WARNING. Null or unknown text gives null, so check the
     * result before using it.
     */
    private String m_eventLevel;

    /**
     * EventState.NOT_RECOVERY.getValue() gives "-1" for comparison with this string.
     */
    private String m_eventState;

    private String m_eventMsg;

    /**
     * Held by reference. getFirstTimeStamp reads it on each call, so changing this Date changes
     * both getters' results.
     */
    private Date m_firstTime;

    /**
     * The recovered flag is a string and is independent of m_recoverTime; setting one does not set
     * the other.
     */
    private String m_recovered;

    private Date m_recoverTime;

    /**
     * Another event's id, held as a string only, with no object link.
     */
    private String m_refEventId;

    private Date m_acceptedTime;

    /**
     * The accepting user's id and name are stored separately and are not kept in step here.
     */
    private String m_acceptedUser;

    private String m_acceptedUserName;

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getInstId() {
        return m_instId;
    }

    public void setInstId(String instId) {
        m_instId = instId;
    }

    public String getSubInstId() {
        return m_subInstId;
    }

    public void setSubInstId(String subInstId) {
        m_subInstId = subInstId;
    }

    public String getResName() {
        return m_resName;
    }

    public void setResName(String resName) {
        m_resName = resName;
    }

    public String getResTypeName() {
        return m_resTypeName;
    }

    public void setResTypeName(String resTypeName) {
        m_resTypeName = resTypeName;
    }

    public String getTreeNodeId() {
        return m_treeNodeId;
    }

    public void setTreeNodeId(String treeNodeId) {
        m_treeNodeId = treeNodeId;
    }

    public String getCollectType() {
        return m_collectType;
    }

    public void setCollectType(String collectType) {
        m_collectType = collectType;
    }

    public String getPolicyId() {
        return m_policyId;
    }

    public void setPolicyId(String policyId) {
        m_policyId = policyId;
    }

    public String getMetricId() {
        return m_metricId;
    }

    public void setMetricId(String metricId) {
        m_metricId = metricId;
    }

    public String getEventName() {
        return m_eventName;
    }

    public void setEventName(String eventName) {
        m_eventName = eventName;
    }

    public String getEventType() {
        return m_eventType;
    }

    public void setEventType(String eventType) {
        m_eventType = eventType;
    }

    public String getEventLevel() {
        return m_eventLevel;
    }

    public void setEventLevel(String eventLevel) {
        m_eventLevel = eventLevel;
    }

    public String getEventState() {
        return m_eventState;
    }

    public void setEventState(String eventState) {
        m_eventState = eventState;
    }

    public String getEventMsg() {
        return m_eventMsg;
    }

    public void setEventMsg(String eventMsg) {
        m_eventMsg = eventMsg;
    }

    public Date getFirstTime() {
        return m_firstTime;
    }

    public void setFirstTime(Date firstTime) {
        m_firstTime = firstTime;
    }

    public String getRecovered() {
        return m_recovered;
    }

    public void setRecovered(String recovered) {
        m_recovered = recovered;
    }

    public Date getRecoverTime() {
        return m_recoverTime;
    }

    public void setRecoverTime(Date recoverTime) {
        m_recoverTime = recoverTime;
    }

    public String getRefEventId() {
        return m_refEventId;
    }

    public void setRefEventId(String refEventId) {
        m_refEventId = refEventId;
    }

    public Date getAcceptedTime() {
        return m_acceptedTime;
    }

    public void setAcceptedTime(Date acceptedTime) {
        m_acceptedTime = acceptedTime;
    }

    public String getAcceptedUser() {
        return m_acceptedUser;
    }

    public void setAcceptedUser(String acceptedUser) {
        m_acceptedUser = acceptedUser;
    }

    public String getAcceptedUserName() {
        return m_acceptedUserName;
    }

    public void setAcceptedUserName(String acceptedUserName) {
        m_acceptedUserName = acceptedUserName;
    }

    /**
     * The first time in milliseconds, or null.
     */
    public Long getFirstTimeStamp() {
        // The conditional's type is Long, so the null branch returns null without unboxing. For
        // example, a first time one second after the epoch gives 1000L. The result is a copy, so
        // later changes to the Date do not alter it.
        return m_firstTime == null ? null : m_firstTime.getTime();
    }
}
