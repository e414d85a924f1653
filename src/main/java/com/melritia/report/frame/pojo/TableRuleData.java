/*
 * Holds one rendered table as a content string, null until setContent is called.
 */
package com.melritia.report.frame.pojo;

/**
 * 渲染好的报表表格.
 */
public class TableRuleData {

    private String m_content;

    public String getContent() {
        return m_content;
    }

    public void setContent(String content) {
        m_content = content;
    }
}
