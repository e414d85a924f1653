/*
 * Three event statistics over one query, grouped by level, by type or by resource id, which mirror
 * the three EventStatisticTypeEnum constants. Each returns its counts in an EventStatisticResult.
 */
package com.melritia.event.service;

import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;
import com.melritia.eac.pojo.EventStatisticQueryPojo;
import com.melritia.eac.pojo.EventStatisticResult;

/**
 * 事件统计服务：当前与历史事件合计.
 */
public interface IEventDataStatisticService extends IService {

    EventStatisticResult eventStatisticByEventLevel(EventStatisticQueryPojo queryPojo) throws ServiceException;

    EventStatisticResult eventStatisticByEventType(EventStatisticQueryPojo queryPojo) throws ServiceException;

    EventStatisticResult eventStatisticByResourceId(EventStatisticQueryPojo queryPojo) throws ServiceException;
}
