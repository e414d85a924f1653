/*
 * Paging query that BaseDAO.doPageSelect also passes as the statement parameter. It names the
 * count and page statements and holds the page index and page size.
 */
package com.melritia.core.dao;

/**
 * 分页查询条件：总数语句、分页语句、页码(从 1 开始)与页大小(0 为不分页).
 */
public class PageQueryPojo {

    private String m_pageCountSqlId;

    private String m_pageSqlId;

    /**
     * Defaults to 1; doPageSelect treats any value below 1 as 1.
     */
    private int m_pageIndex = 1;

    /**
     * Defaults to 0, which doPageSelect reads as returning every row.
     */
    private int m_pageSize;

    public String getPageCountSqlId() {
        return m_pageCountSqlId;
    }

    public void setPageCountSqlId(String pageCountSqlId) {
        m_pageCountSqlId = pageCountSqlId;
    }

    public String getPageSqlId() {
        return m_pageSqlId;
    }

    public void setPageSqlId(String pageSqlId) {
        m_pageSqlId = pageSqlId;
    }

    public int getPageIndex() {
        return m_pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        m_pageIndex = pageIndex;
    }

    public int getPageSize() {
        return m_pageSize;
    }

    public void setPageSize(int pageSize) {
        m_pageSize = pageSize;
    }
}
