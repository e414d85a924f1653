/*
 * Accepts all not-recovered alarms of a deleted resource or sub-resource on behalf of the
 * logged-in user. A public entry method builds a query, the query helper collects the matching
 * alarm ids, and the list helper accepts them in one transaction and then notifies the integrate
 * data service. The three services are injected through setters and must be set before any entry
 * method runs. Entry methods catch and log every exception, so callers never see a failure.
 */
package com.melritia.alarm.listener;

import com.google.common.collect.Lists;
import com.melritia.alarmcenter.constant.EventState;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.common.enums.PortalModule;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dam.tx.TransactionManager;
import com.melritia.core.logger.SystemLogger;
import com.melritia.core.service.ServiceException;
import com.melritia.core.utils.ThreadLocalUtil;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.event.service.IEventDataOperateService;
import com.melritia.event.service.IEventDataQueryService;
import com.melritia.org.pojo.LoginUser;
import com.melritia.realtime.integrate.service.IIntegrateDataService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class BaseListener {
    private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(ResListener.class,
        PortalModule.EAC);

    private IIntegrateDataService m_integrateDataService;
    private IEventDataQueryService m_eventDataQuery;
    private IEventDataOperateService m_dataOperateService;
    
    
    public void setIntegrateDataService(IIntegrateDataService integrateDataService) {
        m_integrateDataService = integrateDataService;
    }

    public void setEventDataQuery(IEventDataQueryService eventDataQuery) {
        m_eventDataQuery = eventDataQuery;
    }

    public void setDataOperateService(IEventDataOperateService dataOperateService) {
        m_dataOperateService = dataOperateService;
    }
    
    /**
     * 资源删除接受告警
     * 
     * @param instId
     * @param collectType
     */
    public void acceptAlarm4Res(String instId, String collectType) {
        try {
            if (StringUtils.isNotBlank(instId)) {
                // 取该节点下的所有实时告警
                EventDataQueryPojo queryParam = new EventDataQueryPojo();
                queryParam.setInstId(instId);
                acceptAlarm(queryParam);
            }
        } catch (Exception t_e) {
            S_LOGGER.error(t_e.getMessage(), t_e);
        }

    }

    /**
     * 子资源删除接受告警
     * 
     * @param instId
     * @param subInstId
     * @param collectType
     */
    public void acceptAlarm4SubRes(String instId, String subInstId,
        String collectType) {
        try {
            // Both ids must be non-blank or nothing is queried, while collectType is passed
            // through even when blank.
            if (StringUtils.isNotBlank(instId)
                && StringUtils.isNotBlank(subInstId)) {
                // 取该子实例下的所有实时告警
                EventDataQueryPojo queryParam = new EventDataQueryPojo();
                queryParam.setInstId(instId);
                queryParam.setCollectType(collectType);
                queryParam.setSubInstId(subInstId);
                acceptAlarm(queryParam);
            }
        } catch (Exception t_e) {
            S_LOGGER.error(t_e.getMessage(), t_e);
        }
    }

    private void acceptAlarm(EventDataQueryPojo queryParam)
        throws ServiceException {
        List<String> alarmIds = Lists.newArrayList();
        // The state filter is set unconditionally, so whatever the caller put there is replaced
        // and only alarms in the NOT_RECOVERY state are collected.
        queryParam.setEventState(EventState.NOT_RECOVERY.getValue());
        List<DataEventPojo> alarms = this.m_eventDataQuery
            .getDataListByQuery(queryParam);
        for (DataEventPojo alarm : alarms) {
            alarmIds.add(alarm.getId());
        }

        acceptAlarm(alarmIds);
    }

    private void acceptAlarm(List<String> alarmIds) throws ServiceException {
        // An empty id list returns before any transaction is opened or the user is read.
        if (CollectionUtils.isNotEmpty(alarmIds)) {
        	// The acceptor's id and name come from the thread-local login user. If that holds
        	// null, the getUser calls throw inside the try, which rolls back and wraps the error.
        	LoginUser t_loginUser = (LoginUser) ThreadLocalUtil.get();
            // 设置接受人为当前登录用户
            try {
                TransactionManager.beginTransaction();
                this.m_dataOperateService.batchAcceptedEvents(
                		t_loginUser.getUser().getId(),
                		t_loginUser.getUser().getName(),
                    "2",
                    alarmIds);

                TransactionManager.commitTransaction();
            } catch (Exception e) {
                try {
                    // A rollback failure is only logged, so the original exception still reaches
                    // the caller wrapped in ServiceException.
                    TransactionManager.rollbackTransaction();
                } catch (DBException e1) {
                    S_LOGGER.error(e1.getMessage(), e1);
                }
                throw new ServiceException(e);
            } finally {
                TransactionManager.endTransaction();
            }

            // This runs only after a successful commit, since any failure above has already
            // thrown.
            this.m_integrateDataService.eventAcceptance(alarmIds);
        }
    }
}
