/*
 * Reads alarm send records through the data access layer, choosing between the realtime table and
 * the history table from each query's view type. Query methods that take an AlarmViewQueryPojo
 * write the chosen table name into that pojo. The id-based lookups instead build a map holding the
 * id or ids and the table name. Each call names a statement id, and any DBException is rethrown
 * wrapped in DAOException. The receiver lookup is keyed by alarm id alone and picks no table.
 */
package com.melritia.alarm.dao;

import com.melritia.alarm.AlarmViewType;
import com.melritia.alarm.pojo.AlarmReceiverPojo;
import com.melritia.alarm.pojo.AlarmSendResultPojo;
import com.melritia.alarm.pojo.AlarmViewQueryPojo;
import com.melritia.common.view.BaseViewDataDAO;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.DAOException;
import com.melritia.core.dao.PageDataPojo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmViewDataDao extends BaseViewDataDAO<AlarmSendResultPojo> {
    
    /**
     * Table names that getAlarmTable returns and that the statements receive through the
     * alarmTable parameter.
     */
    public static final String S_DATA_ALARM_SEND = "t_data_alarm_send";
    public static final String S_DATA_ALARM_SEND_HIS = "t_data_alarm_send_his";

    /**
     * Statement ids handed to the getDam() select calls or, for the paged query, to doPageSelect
     * through the query pojo.
     */
    private static final String S_SELECT_ALARM_LIST_BY_CONDITION = "select_alarm_list_by_param";
    private static final String S_SELECT_ALARM_LIST_BY_PART_IDS = "select_alarm_list_by_part_ids";
    private static final String S_SELECT_ALARM_BY_ID = "select_alarm_by_id";
    private static final String S_SELECT_ALARM_VIEW_BY_CONDITION = "select_alarm_view_by_param";
    private static final String S_SELECT_COUNT_BY_CONDITION = "select_count_by_param";
    private static final String S_SELECT_COUNT_BY_LEVEL = "select_count_by_level";
    private static final String S_SELECT_ALARM_RECEIVER_BY_ID = "select_alarm_receiver_by_id";
    
    /**
     * 取告警分页权限数据
     * 
     * @param queryParam 查询参数
     * @return 对象分页数据
     * @throws DAOException
     */
    public PageDataPojo<AlarmSendResultPojo> doSelectPageAlarmView(AlarmViewQueryPojo queryParam) throws DAOException {
    	// The table and statement ids below are written onto the caller's query pojo. A null
    	// queryParam throws NullPointerException.
        // With no view type, the caller's own alarmTable value is left as it is.
        if(null != queryParam.getAlarmViewType()){
        	// A null queryParam never reaches this line, since the view type check above already
        	// throws.
        	queryParam.setAlarmTable(getAlarmTable(queryParam.getAlarmViewType()));
        }
        // The count and page statement ids travel on the pojo to doPageSelect, so both must be set
        // before that call.
        queryParam.setPageCountSqlId(S_SELECT_COUNT_BY_CONDITION);
        queryParam.setPageSqlId(S_SELECT_ALARM_VIEW_BY_CONDITION);
        return doPageSelect(queryParam);
    }

    public List<AlarmSendResultPojo> doSelectListAlarmView(AlarmViewQueryPojo queryParam) throws DAOException {
        // The table is chosen the same way as in the paged query, but the rows come back as one
        // list with no paging set here.
        if(null != queryParam.getAlarmViewType()){
        	queryParam.setAlarmTable(getAlarmTable(queryParam.getAlarmViewType()));
        }
        try {
            return getDam().selectList(S_SELECT_ALARM_LIST_BY_CONDITION, queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     * Rows come back as untyped column maps rather than pojos, one map per row of the
     * count-by-level statement.
     */
    public List<Map<String, Object>> doSelectAlarmCount4Level(AlarmViewQueryPojo queryParam) throws DAOException {
        if(null != queryParam.getAlarmViewType()){
        	queryParam.setAlarmTable(getAlarmTable(queryParam.getAlarmViewType()));
        }
        try {
            return getDam().selectList(S_SELECT_COUNT_BY_LEVEL, queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     * Builds a map parameter rather than a pojo. A null alarmViewType makes getAlarmTable throw
     * NullPointerException before any query runs.
     */
    public AlarmSendResultPojo doSelectListByPartAlarmId(AlarmViewType alarmViewType, String alarmId) throws DAOException {
    	Map<String, Object> t_queryParam = new HashMap<String, Object>();
    	t_queryParam.put("alarmId", alarmId);
    	t_queryParam.put("alarmTable",getAlarmTable(alarmViewType));
        try {
            // The selectOne result is cast, so the statement must yield an AlarmSendResultPojo or
            // null.
            return (AlarmSendResultPojo)getDam().selectOne(S_SELECT_ALARM_BY_ID, t_queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }
    
    @SuppressWarnings("unchecked")
    public List<AlarmSendResultPojo> doSelectListByPartAlarmIds(AlarmViewType alarmViewType, List<String> alarmIds) throws DAOException {
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        // The id list is put in as given, so the statement decides how an empty or null list is
        // handled.
        t_queryParam.put("alarmIds", alarmIds);
        t_queryParam.put("alarmTable",getAlarmTable(alarmViewType));
        try {
            return getDam().selectList(S_SELECT_ALARM_LIST_BY_PART_IDS, t_queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }
    
    @SuppressWarnings("unchecked")
	public List<AlarmReceiverPojo> doSelectAlarmReceiver(String alarmId) throws DAOException{
    	try {
    		// No alarmTable is set here, so the receiver query does not depend on any view type.
    		Map<String, Object> t_queryParam = new HashMap<String, Object>();
    		t_queryParam.put("alarmId", alarmId);
    		return getDam().selectList(S_SELECT_ALARM_RECEIVER_BY_ID, t_queryParam);
		} catch (DBException t_e) {
			throw new DAOException(t_e);
		}
    }

    /**
     * 根据告警视图类型获取对应入库表
     * @param alarmViewType
     * @return
     */
    public String getAlarmTable(AlarmViewType alarmViewType){
    	String t_alarmTable;
    	// Example: history_alarm_view gives t_data_alarm_send_his and realtime_alarm_view gives
    	// t_data_alarm_send. Any other constant falls to the default and also gets
    	// t_data_alarm_send. A null argument throws NullPointerException at the switch.
    	switch (alarmViewType) {
		case realtime_alarm_view:
			t_alarmTable = S_DATA_ALARM_SEND;
			break;
		case history_alarm_view:
			t_alarmTable = S_DATA_ALARM_SEND_HIS;
			break;
		default:
			t_alarmTable = S_DATA_ALARM_SEND;
			break;
		}
    	return t_alarmTable;
    }
    
}
