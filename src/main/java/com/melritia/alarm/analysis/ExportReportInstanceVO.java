/*
 * A bean for one report instance: its id, its display name and a list of MetricDataVo values.
 * ExportReportPageVo and SubInstanceGroup hold it.
 */
package com.melritia.alarm.analysis;

import java.util.List;

/**
 * 报告中的一个实例.
 */
public class ExportReportInstanceVO {

    private String m_instanceId;

    private String m_instanceName;

    /**
     * Null until set. The setter stores the caller's list reference, so later changes to that list
     * show through the getter.
     */
    private List<MetricDataVo> m_metricDataList;

    public String getInstanceId() {
        return m_instanceId;
    }

    public void setInstanceId(String instanceId) {
        m_instanceId = instanceId;
    }

    public String getInstanceName() {
        return m_instanceName;
    }

    public void setInstanceName(String instanceName) {
        m_instanceName = instanceName;
    }

    public List<MetricDataVo> getMetricDataList() {
        return m_metricDataList;
    }

    public void setMetricDataList(List<MetricDataVo> metricDataList) {
        m_metricDataList = metricDataList;
    }
}
