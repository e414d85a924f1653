/*
 * A service contract that reads alarm send records by alarm id or by query, as lists, counts or
 * pages. The two getAlarmSendRecordPageDataByQuery methods differ only in parameter type and
 * return different page element types.
 */
package com.melritia.alarm.center.service;

import com.melritia.alarm.center.pojo.AlarmCenterSendMsgPojo;
import com.melritia.alarm.center.pojo.AlarmCenterSendMsgResultPojo;
import com.melritia.alarm.center.pojo.AlarmCenterSendRecordPojo;
import com.melritia.alarm.pojo.SendRecordQueryPojo;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 告警发送记录.
 */
public interface IAlarmCenterSendRecordService extends IService {

    List<AlarmCenterSendMsgPojo> getSendRecordByAlarmId(AlarmCenterSendMsgPojo sendAlarmPojo)
            throws ServiceException;

    PageDataPojo<AlarmCenterSendRecordPojo> getSendRecordPageDataByAlarmId(AlarmCenterSendMsgPojo sendAlarmPojo)
            throws ServiceException;

    /**
     * Returns the count as a plain int for one alarm id.
     */
    int getSendRecordByAlarmIdConut(String alarmId) throws ServiceException;

    /**
     * Takes both an alarm id and a send id and returns strings.
     */
    List<String> getForwardRecordCollection(String alarmId, String alarmSendId) throws ServiceException;

    PageDataPojo<AlarmCenterSendMsgResultPojo> getAlarmSendRecordPageDataByQuery(AlarmCenterSendMsgPojo queryParam)
            throws ServiceException;

    /**
     * The overload is chosen at compile time by argument type. A SendRecordQueryPojo gives
     * AlarmCenterSendRecordPojo pages, an AlarmCenterSendMsgPojo gives
     * AlarmCenterSendMsgResultPojo pages, and a bare null argument needs a cast.
     */
    PageDataPojo<AlarmCenterSendRecordPojo> getAlarmSendRecordPageDataByQuery(SendRecordQueryPojo query)
            throws ServiceException;
}
