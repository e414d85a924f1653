/*
 * Reads raw events and alarms for client views: paged lists with totals, counts per event level, a
 * single event by id, and the newest event and alarm times as formatted strings. Every query runs
 * a named statement through the inherited data-access object. Paged lists go through doPageSelect,
 * and the other queries wrap DBException in DAOException.
 */
package com.melritia.event.dao;

import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.event.help.DateTimeUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 功能：原始事件/告警定义
 */
public class EventData4ClientDao extends BaseDAO<DataEventPojo> {
	/** 查询最新告警时间 */
	private static final String S_SELECT_LATEST_ALARM_TIME = "select_latest_alarm_time";
	/** 查询最新事件时间 */
	private static final String S_SELECT_LATEST_EVENT_TIME = "select_latest_event_time";
	/** 当前的计数查询 */
	private static final String S_SELECT_COUNT_BY_QUERY = "select_count_by_query";
	/** 分页列表查询 */
	private static final String S_SELECT_PAGE_LIST_BY_QUERY = "select_page_list_by_query";
	/** 按事件级别计数 */
	private static final String S_SELECT_COUNT_BY_LEVEL = "select_count_by_level";
	/** 根据ID查询事件信息 */
	private static final String S_SELECT_EVENT_BY_EVENT_ID = "select_event_by_event_Id";
    /**
     * 查询数据同时返回总数
     * @param eventDataQueryPojo
     * @return
     * @throws DAOException
     */
	public PageDataPojo<DataEventPojo> doSelectPageDataByQuery(EventDataQueryPojo eventDataQueryPojo) throws DAOException {
		// doPageSelect needs both statement ids set on the query first: the count statement
		// supplies the total and the list statement supplies the page rows. The query object is
		// changed in place, so it keeps these ids afterwards.
		eventDataQueryPojo.setPageCountSqlId(S_SELECT_COUNT_BY_QUERY);
		eventDataQueryPojo.setPageSqlId(S_SELECT_PAGE_LIST_BY_QUERY);
		return doPageSelect(eventDataQueryPojo);
	}
    /**
     * 按事件级别统计当前事件
     * @param query
     * @return
     * @throws DAOException
     */
	public List<Map<String, Object>> doSelectEventCount4Level(EventDataQueryPojo query) throws DAOException {
		try {
			// Each returned map is one row of the per-level count statement; its column names come
			// from that statement.
			return getDam().selectList(S_SELECT_COUNT_BY_LEVEL, query);
		} catch (DBException t_e) {
			throw new DAOException(t_e);
		}
	}
	/**
	 * 获取最新的事件时间(数据有效时查询，有效性由上层判定)，无数据时返回空串
	 *
	 * @return
	 * @throws DAOException
	 */
	
	public String doSelectLatestEventTime()
			throws DAOException {
		try {
			// The statement takes no parameters, so null is passed.
			Object t_obj = getDam().selectOne(S_SELECT_LATEST_EVENT_TIME, null);
			// With no event rows there is no date to format, so an empty string is returned
			// instead.
			if (t_obj == null) {
				return "";
			}
			return DateTimeUtil.dateToString((Date) t_obj);
		} catch (DBException t_e) {
			throw new DAOException(t_e);
		}
	}
	/**
	 * 获取最新的告警时间(数据有效时查询，有效性由上层判定)
	 *
	 * @return
	 * @throws DAOException
	 */
	
	public String doSelectLatestAlarmTime()
			throws DAOException {
		try {
			// The newest alarm time is cast to Date and formatted by DateTimeUtil.dateToString in
			// one step; what an empty table yields depends on how that helper treats null.
			return DateTimeUtil.dateToString((Date)getDam().selectOne(S_SELECT_LATEST_ALARM_TIME, null)) ;
		} catch (DBException t_e) {
			throw new DAOException(t_e);
		}
	}
	
	/**
	 * 根据接警ID判定事件是否存在
	 * @param query
	 * @return
	 * @throws DAOException
	 */
	public DataEventPojo doSelectPageDataByEventId(EventDataQueryPojo query)
			throws DAOException {
		try {
			// Fetches one event matching the query's criteria; the cast assumes the statement maps
			// the row to DataEventPojo.
			return (DataEventPojo) getDam().selectOne(S_SELECT_EVENT_BY_EVENT_ID, query);
		} catch (DBException t_e) {
			throw new DAOException(t_e);
		}
	}

}
