/*
 * Filter for user-module refresh lookups; each field is a plain string and may stay null.
 */
package com.melritia.eac.pojo;

/**
 * 用户与组件刷新关系查询条件.
 */
public class EacUserModuleRelQueryPojo {

    private String m_userId;

    private String m_module;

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
}
