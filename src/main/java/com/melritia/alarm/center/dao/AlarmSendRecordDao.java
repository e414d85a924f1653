/*
 * Runs two paged alarm send record queries, one by general query conditions and one by alarm id.
 * Each writes its count and page statement ids onto the query pojo it receives and then hands that
 * pojo to doPageSelect.
 */
package com.melritia.alarm.center.dao;

import com.melritia.alarm.center.pojo.AlarmCenterSendMsgPojo;
import com.melritia.alarm.center.pojo.AlarmCenterSendRecordPojo;
import com.melritia.alarm.pojo.SendRecordQueryPojo;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.core.dao.PageDataPojo;

/**
 * 告警发送记录dao
 */
public class AlarmSendRecordDao extends BaseDAO<AlarmCenterSendRecordPojo>
{
    /**
     * 查询所有满足条件的告警发送分页数据
     */
    public PageDataPojo<AlarmCenterSendRecordPojo> doSelectAlarmSendRecordPageDataByQuery(
            SendRecordQueryPojo queryPojo) throws DAOException {
        // The caller's pojo keeps these statement ids after the call returns.
        queryPojo.setPageCountSqlId("select_alarm_send_record_count_by_query");
        queryPojo.setPageSqlId("select_alarm_send_record_by_query");
        // DAOException from doPageSelect propagates unchanged; nothing here wraps it.
        return doPageSelect(queryPojo);
    }

    /**
     * 根据告警ID查询所有的告警发送记录
     */
    public PageDataPojo<AlarmCenterSendRecordPojo> doSelectAlarmSendRecordPageDataByAlarmId(
            AlarmCenterSendMsgPojo sendAlarmPojo) throws DAOException {
        // These ids select the record list for one alarm, not the general query ones.
        sendAlarmPojo.setPageCountSqlId("select_count_record_list_by_alarm_id");
        sendAlarmPojo.setPageSqlId("select_record_list_by_alarm_id");
        return doPageSelect(sendAlarmPojo);
    }
}
