/*
 * A plain bean with three string settings: types, levels and time, each with a getter and setter.
 * Nothing here checks or parses the values.
 */
package com.melritia.admin.autoaccept.pojo;

/**
 * 告警自动接受配置.
 */
public class AutoAccaptVo {

    /**
     * Types and levels start as empty strings, so a new bean returns non-null text for them, while
     * time starts null.
     */
    private String m_types = "";

    private String m_levels = "";

    private String m_time;

    public String getTypes() {
        return m_types;
    }

    public void setTypes(String types) {
        m_types = types;
    }

    public String getLevels() {
        return m_levels;
    }

    public void setLevels(String levels) {
        m_levels = levels;
    }

    public String getTime() {
        return m_time;
    }

    public void setTime(String time) {
        m_time = time;
    }
}
