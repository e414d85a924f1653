/*
 * Changes event data in two ways. It marks a batch of events accepted, recording the accepting
 * user and the current time. It also deletes events by id from the table chosen by the view type,
 * going through getDeleteSqlId, which sends recover_event_view to the history statement and every
 * other view type to the main one. DBException is wrapped in DAOException.
 */
package com.melritia.event.dao;

import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.event.CustomEventViewType;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：事件数据操作
 */
public class EventDataOperateDao extends BaseDAO<DataEventPojo> {

	/** 事件数据删除SQL处理 事件信息删除*/
	public static final String S_DATA_DELETE = "delete_from_event";
	/** 事件数据删除SQL处理 事件信息恢复*/
	public static final String S_DATA_DELETE_HIS = "delete_from_event_his";

	/** 更新接受状态 */
	public static final String S_DATA_UPDATA_ACCEPTSTATE = "update_acceptState_from_event";

	/**
	 * 批量接受事件
	 * 
	 * @param userId
	 * @param userName
	 * @param state
	 * @param eventIds
	 * @throws DAOException
	 */
	public void batchAcceptedEvents(String userId, String userName, String state, List<String> eventIds) throws DAOException {
		try {
			Map<String, Object> t_paramMap = new HashMap<String, Object>();
			// The timestamp is taken once from the JVM clock, so every event in the batch gets the
			// same acceptedTime.
			t_paramMap.put("acceptedTime", new Date());
			t_paramMap.put("acceptedUser", userId);
			t_paramMap.put("acceptedUserName", userName);
			t_paramMap.put("state", state);
			// The whole id list goes under "ids" for the statement to expand; how an empty list
			// behaves is left to that statement.
			t_paramMap.put("ids", eventIds);
			// 执行
			getDam().update(S_DATA_UPDATA_ACCEPTSTATE, t_paramMap);
		} catch (DBException t_e) {
			throw new DAOException(t_e);
		}
	}
	
	/**
	 *  事件批量删除
	 * @param eventViewType
	 * @param eventIds
	 * @throws DAOException
	 */
	public void deleteEvents(CustomEventViewType eventViewType, String[] eventIds) throws DAOException {
		try {
			Map<String, Object> t_queryMap = new HashMap<String, Object>();
			// The id array is passed under the key "eventIds", which the delete statements must
			// reference.
			t_queryMap.put("eventIds", eventIds);
			// The statement id is chosen before the delete runs; a null view type throws a
			// NullPointerException in the switch.
			getDam().delete(getDeleteSqlId(eventViewType), t_queryMap);
		} catch (DBException t_e) {
			throw new DAOException(t_e);
		}

	}
	
	/**
	 * Returns the delete statement id of the view type. Only recover_event_view maps to the history
	 * statement.
	 */
	public String getDeleteSqlId(CustomEventViewType eventViewType){
		String t_deleteSqlId = null;
		// Example: recover_event_view gives "delete_from_event_his", while unaccepted_event_view
		// and accepted_event_view both give "delete_from_event".
		switch (eventViewType) 
		{
			case unaccepted_event_view:{
				t_deleteSqlId = S_DATA_DELETE;
				break;
			}
			case accepted_event_view:{
				t_deleteSqlId = S_DATA_DELETE;
				break;
			}
			case recover_event_view:{
				t_deleteSqlId = S_DATA_DELETE_HIS;
				break;
			}
			// The default branch covers any other constant, so a non-null view type never yields a
			// null statement id.
			default: t_deleteSqlId = S_DATA_DELETE;
			break;
		}
		return t_deleteSqlId;
		
	}
}
