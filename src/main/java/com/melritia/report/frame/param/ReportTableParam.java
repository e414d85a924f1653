/*
 * Mutable parameter bag for one report table: a temp name, a map of named values and a list of row
 * objects of any type. Each setter stores the given reference as is, with no copy or check, so any
 * field never set reads back as null.
 */
package com.melritia.report.frame.param;

import java.util.List;
import java.util.Map;

/**
 * 报表表格参数.
 */
public class ReportTableParam {

    private String m_tempName;

    private Map<String, Object> m_tempMap;

    private List<?> m_rowDataList;

    public String getTempName() {
        return m_tempName;
    }

    public void setTempName(String tempName) {
        m_tempName = tempName;
    }

    public Map<String, Object> getTempMap() {
        return m_tempMap;
    }

    public void setTempMap(Map<String, Object> tempMap) {
        m_tempMap = tempMap;
    }

    public List<?> getRowDataList() {
        return m_rowDataList;
    }

    public void setRowDataList(List<?> rowDataList) {
        m_rowDataList = rowDataList;
    }
}
