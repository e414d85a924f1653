/*
 * A bean linking a user, a resource instance and a related instance chosen by that user. The three
 * ids are plain strings with no checks; IEacAnalysisResRelService takes it both as a query and as
 * a record.
 */
package com.melritia.alarm.analysis;

/**
 * 用户为资源自选的关联资源.
 */
public class EacAnalysisResRelPojo {

    private String m_userId;

    private String m_instId;

    private String m_relInstId;

    public String getUserId() {
        return m_userId;
    }

    public void setUserId(String userId) {
        m_userId = userId;
    }

    public String getInstId() {
        return m_instId;
    }

    public void setInstId(String instId) {
        m_instId = instId;
    }

    public String getRelInstId() {
        return m_relInstId;
    }

    public void setRelInstId(String relInstId) {
        m_relInstId = relInstId;
    }
}
