package com.melritia.eac.pojo;

/**
 * 用户与组件刷新关系.
 */
public class EacUserModuleRelResultPojo {

    private String m_userId;

    private String m_module;

    private int m_refreshFrequency;

    public String getUserId() {
        return m_userId;
    }

    public void setUserId(String userId) {
        m_userId = userId;
    }

    public String getModule() {
        return m_module;
    }

    public void setModule(String module) {
        m_module = module;
    }

    public int getRefreshFrequency() {
        return m_refreshFrequency;
    }

    public void setRefreshFrequency(int refreshFrequency) {
        m_refreshFrequency = refreshFrequency;
    }
}
