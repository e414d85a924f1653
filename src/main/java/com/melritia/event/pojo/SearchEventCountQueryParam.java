/*
 * Condition for counting events per instance: instance ids, a time window held as strings, a
 * main-resource flag and a SearchType state choice.
 */
package com.melritia.event.pojo;

import java.util.List;

/**
 * 按实例统计事件数的条件.
 */
public class SearchEventCountQueryParam {

    /**
     * 按事件状态的统计方式.
     */
    public enum SearchType {
        /**
         * Five state choices; a query may also leave m_searchType null, because no default is set.
         */
        Unacc, Acc, Unrecoverd, Recoverd, All
    }

    /**
     * The list is kept by reference as passed, so the caller's later changes show up here.
     */
    private List<String> m_instIds;

    private String m_eventTimeStart;

    private String m_eventTimeEnd;

    /**
     * Boxed Byte, so an unset flag is null rather than 0.
     */
    private Byte m_isMainRes;

    private SearchType m_searchType;

    public List<String> getInstIds() {
        return m_instIds;
    }

    public void setInstIds(List<String> instIds) {
        m_instIds = instIds;
    }

    public String getEventTimeStart() {
        return m_eventTimeStart;
    }

    public void setEventTimeStart(String eventTimeStart) {
        m_eventTimeStart = eventTimeStart;
    }

    public String getEventTimeEnd() {
        return m_eventTimeEnd;
    }

    public void setEventTimeEnd(String eventTimeEnd) {
        m_eventTimeEnd = eventTimeEnd;
    }

    public Byte getIsMainRes() {
        return m_isMainRes;
    }

    public void setIsMainRes(Byte isMainRes) {
        m_isMainRes = isMainRes;
    }

    public SearchType getSearchType() {
        return m_searchType;
    }

    public void setSearchType(SearchType searchType) {
        m_searchType = searchType;
    }
}
