/*
 * One page of rows together with the total count of all matching rows, as filled by
 * BaseDAO.doPageSelect.
 */
package com.melritia.core.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页数据与总数.
 */
public class PageDataPojo<T> {

    /**
     * Starts as an empty list, so a page built without setPageData reads as having no rows rather
     * than as null.
     */
    private List<T> m_pageData = new ArrayList<T>();

    private int m_totalCount;

    public List<T> getPageData() {
        return m_pageData;
    }

    public void setPageData(List<T> pageData) {
        m_pageData = pageData;
    }

    public int getTotalCount() {
        return m_totalCount;
    }

    public void setTotalCount(int totalCount) {
        m_totalCount = totalCount;
    }
}
