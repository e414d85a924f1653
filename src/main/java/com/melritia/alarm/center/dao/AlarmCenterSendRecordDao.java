/*
 * Queries alarm send records in two ways. One is a full list for a given query, read from either
 * the history event table or the live event table depending on the query's view type. The other is
 * a paged query that runs a count statement and a page statement through doPageSelect. Both
 * methods write into the query object they receive.
 */
package com.melritia.alarm.center.dao;

import com.melritia.alarm.center.pojo.AlarmCenterSendMsgPojo;
import com.melritia.alarm.center.pojo.AlarmCenterSendMsgResultPojo;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.event.CustomEventViewType;

import java.util.List;

import org.h2.util.StringUtils;

/**
 * 告警发送记录dao
 */
public class AlarmCenterSendRecordDao extends BaseDAO<AlarmCenterSendMsgResultPojo>
{
    /** 查询告警发送记录 */
    private static final String S_ALARM_CENTER_SELECT_ALL_SEND_RECORD_BY_ID  = "select_all_send_record_by_id";
    /** 查询告警发送记录分页总数 */
    private static final String S_SELECT_ALARM_SEND_RECORD_COUNT_BY_QUERY    = "select_alarm_send_record_count_by_query";
    /** 查询告警发送记录分页数据 */
    private static final String S_SELECT_ALARM_SEND_RECORD_PAGE_DATA_BY_QUERY     = "select_alarm_send_record_page_data_by_query";
    

    public List<AlarmCenterSendMsgPojo> doSelectAlarmSendRecordById(AlarmCenterSendMsgPojo queryParam) throws DAOException
    {
        try
        {
            // The caller's query pojo is changed here: its select table is set before the
            // statement runs, so the SQL reads the table chosen by tableName.
            queryParam.setSelectTable(tableName(queryParam.getViewType()));
				return getDam().selectList(S_ALARM_CENTER_SELECT_ALL_SEND_RECORD_BY_ID, queryParam);
        }
        catch (DBException t_e)
        {
            throw new DAOException(t_e);
        }
    }
    
    public PageDataPojo<AlarmCenterSendMsgResultPojo> doSelectAlarmSendRecordPageDataByQuery( AlarmCenterSendMsgPojo queryParam ) throws DAOException {
        try
        {
            // Both statement ids are stored on the query object, which is the only argument
            // doPageSelect receives.
            queryParam.setPageCountSqlId(S_SELECT_ALARM_SEND_RECORD_COUNT_BY_QUERY);
            queryParam.setPageSqlId(S_SELECT_ALARM_SEND_RECORD_PAGE_DATA_BY_QUERY);
            return doPageSelect(queryParam);
        }
        catch (Exception t_e)
        {
            // Any exception, runtime ones included, is wrapped into DAOException.
            throw new DAOException(t_e);
        }
    }
    private String tableName(String viewType){
      // Only the recover event view reads t_data_event_his, and every other view type reads
      // t_data_event.
      String t_table = StringUtils.equals(viewType,CustomEventViewType.recover_event_view.getKey())?"t_data_event_his":"t_data_event";
      return t_table;
    }
}
