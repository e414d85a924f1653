/*
 * A plain bean for one analysis report row: a resource instance, an optional sub-resource, one
 * metric's id, name, group, realtime value and unit, all as strings, plus a boolean flag. No field
 * is checked or derived from another.
 */
package com.melritia.alarm.analysis;

/**
 * 告警分析报告的一行.
 */
public class EacAnalysisReportVO {

    /**
     * Defaults to false.
     */
    private boolean m_isScanRes;

    private String m_resInstId;

    private String m_resInstName;

    private String m_subResId;

    private String m_subResTypeName;

    private String m_metricId;

    private String m_metricName;

    private String m_metricGroup;

    /**
     * The realtime value is a string, so any number formatting happens before it is set, and the
     * unit travels separately in m_metricUnit.
     */
    private String m_realtimeValue;

    private String m_metricUnit;

    /**
     * Uses the get prefix rather than is, so JavaBeans introspection exposes a property named
     * isScanRes, matching setIsScanRes.
     */
    public boolean getIsScanRes() {
        return m_isScanRes;
    }

    public void setIsScanRes(boolean isScanRes) {
        m_isScanRes = isScanRes;
    }

    public String getResInstId() {
        return m_resInstId;
    }

    public void setResInstId(String resInstId) {
        m_resInstId = resInstId;
    }

    public String getResInstName() {
        return m_resInstName;
    }

    public void setResInstName(String resInstName) {
        m_resInstName = resInstName;
    }

    public String getSubResId() {
        return m_subResId;
    }

    public void setSubResId(String subResId) {
        m_subResId = subResId;
    }

    public String getSubResTypeName() {
        return m_subResTypeName;
    }

    public void setSubResTypeName(String subResTypeName) {
        m_subResTypeName = subResTypeName;
    }

    public String getMetricId() {
        return m_metricId;
    }

    public void setMetricId(String metricId) {
        m_metricId = metricId;
    }

    public String getMetricName() {
        return m_metricName;
    }

    public void setMetricName(String metricName) {
        m_metricName = metricName;
    }

    public String getMetricGroup() {
        return m_metricGroup;
    }

    public void setMetricGroup(String metricGroup) {
        m_metricGroup = metricGroup;
    }

    public String getRealtimeValue() {
        return m_realtimeValue;
    }

    public void setRealtimeValue(String realtimeValue) {
        m_realtimeValue = realtimeValue;
    }

    public String getMetricUnit() {
        return m_metricUnit;
    }

    public void setMetricUnit(String metricUnit) {
        m_metricUnit = metricUnit;
    }
}
