/*
 * Declares the alarm view queries that callers use: one alarm or several by id within a view type,
 * lists and pages matched by an AlarmViewQueryPojo, the receivers of an alarm, and counts keyed by
 * string. Every method can throw ServiceException.
 */
package com.melritia.alarm.service;

import com.melritia.alarm.AlarmViewType;
import com.melritia.alarm.pojo.AlarmReceiverPojo;
import com.melritia.alarm.pojo.AlarmSendResultPojo;
import com.melritia.alarm.pojo.AlarmViewQueryPojo;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;

import java.util.List;
import java.util.Map;

/**
 * 告警视图数据查询.
 */
public interface IAlarmDataQueryService extends IService {

    AlarmSendResultPojo getAlarmInfoById(AlarmViewType alarmViewType, String alarmId) throws ServiceException;

    /**
     * The one view type applies to every id in the list.
     */
    List<AlarmSendResultPojo> getAlarmListByAlarmIds(AlarmViewType alarmViewType, List<String> alarmIds)
            throws ServiceException;

    List<AlarmSendResultPojo> getDataListByQuery(AlarmViewQueryPojo query) throws ServiceException;

    PageDataPojo<AlarmSendResultPojo> getDataListPageByQuery(AlarmViewQueryPojo query) throws ServiceException;

    List<AlarmReceiverPojo> getAlarmReceiver(String alarmId) throws ServiceException;

    Map<String, Integer> getGroupCountsByQuery(AlarmViewQueryPojo query) throws ServiceException;
}
