/*
 * Alarm analysis settings: an on/off flag plus host, port and depth, stored as given with no
 * validation.
 */
package com.melritia.event.pojo;

/**
 * 告警分析设置.
 */
public class AlarmAnalysisConfig {

    /**
     * Boxed Boolean, so an unset flag is null, and unboxing it in a condition would throw.
     */
    private Boolean m_enable;

    private String m_ip;

    /**
     * Port and depth are strings, not numbers, so this class does no range or format check.
     */
    private String m_port;

    private String m_deep;

    public Boolean getEnable() {
        return m_enable;
    }

    public void setEnable(Boolean enable) {
        m_enable = enable;
    }

    public String getIp() {
        return m_ip;
    }

    public void setIp(String ip) {
        m_ip = ip;
    }

    public String getPort() {
        return m_port;
    }

    public void setPort(String port) {
        m_port = port;
    }

    public String getDeep() {
        return m_deep;
    }

    public void setDeep(String deep) {
        m_deep = deep;
    }
}
