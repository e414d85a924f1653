/*
 * One report page: a main instance, a list of further instance groups, and a boolean flag.
 */
package com.melritia.alarm.analysis;

import java.util.List;

/**
 * 报告中的一页.
 */
public class ExportReportPageVo {

    private ExportReportInstanceVO m_instance;

    /**
     * A list of lists, since each SubInstanceGroup is itself an ArrayList of
     * ExportReportInstanceVO.
     */
    private List<SubInstanceGroup> m_subInstGroup;

    /**
     * Defaults to false and is read through isScanRes, unlike EacAnalysisReportVO, which uses
     * getIsScanRes.
     */
    private boolean m_scanRes;

    public ExportReportInstanceVO getInstance() {
        return m_instance;
    }

    public void setInstance(ExportReportInstanceVO instance) {
        m_instance = instance;
    }

    public List<SubInstanceGroup> getSubInstGroup() {
        return m_subInstGroup;
    }

    public void setSubInstGroup(List<SubInstanceGroup> subInstGroup) {
        m_subInstGroup = subInstGroup;
    }

    public boolean isScanRes() {
        return m_scanRes;
    }

    public void setScanRes(boolean scanRes) {
        m_scanRes = scanRes;
    }
}
