/*
 * A bean for one metric value of a report instance: id, name, type, value and unit, plus the id
 * and type of its sub-instance, all strings. ExportReportInstanceVO holds a list of these.
 */
package com.melritia.alarm.analysis;

/**
 * 实例的一个指标数据.
 */
public class MetricDataVo {

    private String m_metricId;

    private String m_metricName;

    /**
     * A plain string, not the MetricType enum, so nothing ties it to resMetric or bizMetric.
     */
    private String m_metricType;

    /**
     * The value is kept as text; its unit lives apart in m_metricUnit.
     */
    private String m_metricDataValue;

    private String m_metricUnit;

    /**
     * The sub-instance id and type stay null unless set, as does every field in this class.
     */
    private String m_subInstId;

    private String m_subInstType;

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

    public String getMetricType() {
        return m_metricType;
    }

    public void setMetricType(String metricType) {
        m_metricType = metricType;
    }

    public String getMetricDataValue() {
        return m_metricDataValue;
    }

    public void setMetricDataValue(String metricDataValue) {
        m_metricDataValue = metricDataValue;
    }

    public String getMetricUnit() {
        return m_metricUnit;
    }

    public void setMetricUnit(String metricUnit) {
        m_metricUnit = metricUnit;
    }

    public String getSubInstId() {
        return m_subInstId;
    }

    public void setSubInstId(String subInstId) {
        m_subInstId = subInstId;
    }

    public String getSubInstType() {
        return m_subInstType;
    }

    public void setSubInstType(String subInstType) {
        m_subInstType = subInstType;
    }
}
