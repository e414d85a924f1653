/*
 * Provides three event statistics, by event level, event type and resource. Each is one call to
 * EventDataStatisticDao.doSelectEventDataStatistic with the caller's query and a different
 * EventStatisticTypeEnum value that selects the grouping. DAOException is rethrown as
 * ServiceException, and start and destroy do nothing. The DAO comes in through
 * setEventDataStatisticDao and must be set before any statistic is requested.
 */
package com.melritia.event.service;

import com.melritia.core.dao.DAOException;
import com.melritia.core.service.ServiceException;
import com.melritia.eac.common.EventStatisticTypeEnum;
import com.melritia.eac.pojo.EventStatisticQueryPojo;
import com.melritia.eac.pojo.EventStatisticResult;
import com.melritia.event.dao.EventDataStatisticDao;

/**
 * 事件统计服务类。
 * 
 */
public class EventDataStatisticService implements IEventDataStatisticService {

    /**
     * 事件统计DAO对象。
     */
    private EventDataStatisticDao m_eventDataStatisticDao;

    /**
     * {@inheritDoc}
     */
    public EventStatisticResult eventStatisticByEventLevel(EventStatisticQueryPojo queryPojo) throws ServiceException {
        try {
            // queryPojo goes to the DAO unchanged; the three statistic methods differ only in the
            // enum tag passed here.
            return m_eventDataStatisticDao.doSelectEventDataStatistic(queryPojo, EventStatisticTypeEnum.eventLevel);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public EventStatisticResult eventStatisticByEventType(EventStatisticQueryPojo queryPojo) throws ServiceException {
        try {
            return m_eventDataStatisticDao.doSelectEventDataStatistic(queryPojo, EventStatisticTypeEnum.eventType);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public EventStatisticResult eventStatisticByResourceId(EventStatisticQueryPojo queryPojo) throws ServiceException {
        try {
            return m_eventDataStatisticDao.doSelectEventDataStatistic(queryPojo, EventStatisticTypeEnum.resource);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void destroy() throws ServiceException {
        // nop

    }

    /**
     * {@inheritDoc}
     */
    public void start() throws ServiceException {
        // nop

    }

    /**
     * 设置事件统计DAO对象。
     * 
     * @param eventDataStatisticDao
     *            - 事件统计DAO对象
     */
    public void setEventDataStatisticDao(EventDataStatisticDao eventDataStatisticDao) {
        // Injection point for the one DAO every statistic method reads.
        this.m_eventDataStatisticDao = eventDataStatisticDao;
    }

}
