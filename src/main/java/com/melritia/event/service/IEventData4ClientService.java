/*
 * Event queries for the client side: paged lists, group counts, lookup of one event and the latest
 * event and alarm times.
 */
package com.melritia.event.service;

import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;
import com.melritia.eac.pojo.EventDataQueryPojo;

import java.util.Map;

/**
 * 客户端事件查询服务.
 */
public interface IEventData4ClientService extends IService {

    PageDataPojo<DataEventPojo> getDataListPageByQuery(EventDataQueryPojo query) throws ServiceException;

    Map<String, Integer> getGroupCountsByQuery(EventDataQueryPojo query) throws ServiceException;

    String getLatestEventTime() throws ServiceException;

    /**
     * Each latest-time query has two forms, a plain one and one whose name says it reads from a
     * file, and both return the time as a String.
     */
    String getLatestEventTimeFromFile() throws ServiceException;

    String getLastestAlarmTime() throws ServiceException;

    String getLatestAlarmTimeFromFile() throws ServiceException;

    DataEventPojo getDataListPageByEventId(EventDataQueryPojo query) throws ServiceException;
}
