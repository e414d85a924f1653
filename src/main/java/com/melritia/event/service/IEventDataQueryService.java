/*
 * Event queries, most driven by EventDataQueryPojo: plain, paged and export lists, counts grouped
 * by field or alarm type, per-level counts for sets of instances, highest-level event lookups,
 * attention-based views and per-day counts. Some lookups take a view type and event id instead.
 * Every method may throw ServiceException.
 */
package com.melritia.event.service;

import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.event.CustomEventViewType;
import com.melritia.event.pojo.DataEventResultPojo;
import com.melritia.event.pojo.ResEventStatPojo;
import com.melritia.event.pojo.SearchEventCountQueryParam;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 事件查询服务.
 */
public interface IEventDataQueryService extends IService {

    List<DataEventPojo> getDataListByQuery(EventDataQueryPojo query) throws ServiceException;

    /**
     * The paged and export-paged variants take the same query type as the unpaged list method
     * above.
     */
    PageDataPojo<DataEventPojo> getDataListPageByQuery(EventDataQueryPojo query) throws ServiceException;

    PageDataPojo<DataEventPojo> getDataListExportPageByQuery(EventDataQueryPojo query) throws ServiceException;

    /**
     * Three overloads share this name: a list plus a recovery flag, a SearchEventCountQueryParam,
     * and a list plus main-resource and recovery flags. The first two return nested maps, and the
     * third returns a flat map.
     */
    Map<String, Map<String, Integer>> getEventCount4LevelByInstIds(List<String> instIds, boolean isUnrecovered)
            throws ServiceException;

    Map<String, Map<String, Integer>> getEventCount4LevelByInstIds(SearchEventCountQueryParam param)
            throws ServiceException;

    /**
     * Returns one flat map, unlike the two overloads above, which return an inner map per outer
     * key.
     */
    Map<String, Integer> getEventCount4LevelByInstIds(List<String> instIds, boolean isMainRes, boolean isUnrecovered)
            throws ServiceException;

    /**
     * Returns the detail type DataEventResultPojo, while getEventViewInfoById below returns the
     * base DataEventPojo.
     */
    DataEventResultPojo getEventDetailInfoById(CustomEventViewType eventViewType, String eventId)
            throws ServiceException;

    DataEventPojo getEventViewInfoById(CustomEventViewType eventViewType, String eventId) throws ServiceException;

    Map<String, Integer> getGroupCountsByQuery(EventDataQueryPojo query) throws ServiceException;

    Map<String, Integer> getAlarmTypeCountsByQuery(EventDataQueryPojo query) throws ServiceException;

    Map<String, Integer> getGroupCountsSendRecordByQuery(EventDataQueryPojo query) throws ServiceException;

    /**
     * The three single-event lookups differ only in which id they match: resource instance,
     * sub-resource instance or sub-instance.
     */
    DataEventPojo getHighestLevelEventByResInstanceId(String resInstanceId, boolean isOnlyUnccepet)
            throws ServiceException;

    DataEventPojo getHighestLevelEventBySubResInstId(String subResInstId, boolean isOnlyUnccepet)
            throws ServiceException;

    DataEventPojo getHighestLevelEventBySubInstanceId(String subInstanceId, boolean isOnlyUnccepet)
            throws ServiceException;

    /**
     * Returns a list rather than one event, selected by collect type and tree node id.
     */
    List<DataEventPojo> getHightestLevelEventsByCollectType(String collectType, String treeNodeId,
            boolean isOnlyUnccepet) throws ServiceException;

    List<DataEventPojo> getHightestLevelEventsByWireless(boolean isOnlyUnccepet) throws ServiceException;

    /**
     * Both take a view type: this one with a list of event ids, and the next one with a single
     * recover event id.
     */
    List<DataEventPojo> getListEventsByEventIds(CustomEventViewType eventViewType, List<String> eventIds)
            throws ServiceException;

    List<DataEventPojo> getListEventsByRecoverId(CustomEventViewType eventViewType, String eventId)
            throws ServiceException;

    /**
     * Rows come back as untyped maps, so their keys depend on the implementation.
     */
    List<Map<String, Object>> getResNumByEventLevel(List<String> groupId, boolean isManaged, boolean isGroupEnable)
            throws ServiceException;

    List<ResEventStatPojo> getResEventStatsByQuery(EventDataQueryPojo query) throws ServiceException;

    /**
     * Paged like getDataListPageByQuery and takes the same query type.
     */
    PageDataPojo<DataEventPojo> eventAnalysis(EventDataQueryPojo query) throws ServiceException;

    List<DataEventPojo> getAttentionResEventDataListByQuery(EventDataQueryPojo query) throws ServiceException;

    PageDataPojo<DataEventPojo> getAttentionResEventDataListPageByQuery(EventDataQueryPojo query)
            throws ServiceException;

    Map<String, Integer> getAttentionResEventGroupCountsByQuery(EventDataQueryPojo query) throws ServiceException;

    String getRecoverEventMsgByEventId(String recoverEventId) throws ServiceException;

    List<DataEventPojo> getExportEventInfoListByQuery(EventDataQueryPojo query) throws ServiceException;

    /**
     * Returns the CustomEventViewType for one event id.
     */
    CustomEventViewType getViewTypeByEventId(String eventId) throws ServiceException;

    Map<String, Integer> getCountByDay(EventDataQueryPojo query) throws ServiceException;

    /**
     * Returns Long values keyed by string, given an instance, a sub-instance, a metric and a
     * starting Date.
     */
    Map<String, Long> getSiblingsDate(String instId, String subInstId, Date fristTime, String metricId)
            throws ServiceException;
}
