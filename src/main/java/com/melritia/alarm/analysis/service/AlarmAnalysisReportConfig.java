/*
 * Holds the parameter map that the alarm analysis report export reads its resource instance and
 * report pages from.
 */
package com.melritia.alarm.analysis.service;

import com.melritia.util.report.IReportConfig;
import com.melritia.util.report.ReportException;

import java.util.Map;

/**
 * 告警管控台报告配置.
 */
public class AlarmAnalysisReportConfig implements IReportConfig
{
    /** 参数 */
    private Map<String, ?> m_paramMap = null;
    
    public void setParameters(Map<String, ?> map) throws ReportException {
        // Keeps the caller's map reference as is, so later changes the caller makes to that map
        // are seen by the report.
        this.m_paramMap = map;
    }

    public Map<String, ?> getParameters() {
        return this.m_paramMap;
    }
}
