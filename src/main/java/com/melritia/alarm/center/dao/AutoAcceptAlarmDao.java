/*
 * Looks up alarm ids for automatic acceptance by running a single named select with a map of
 * conditions.
 */
package com.melritia.alarm.center.dao;

import com.melritia.alarm.pojo.AlarmSendResultPojo;
import com.melritia.common.view.BaseViewDataDAO;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.DAOException;

import java.util.List;
import java.util.Map;

public class AutoAcceptAlarmDao extends BaseViewDataDAO<AlarmSendResultPojo>
{
    
	/**
	 * This constant is public, so other code can run the same statement id.
	 */
	public static final String S_AUTO_ACCEPT_ALARM = "auto_accept_alarm";
	
	/**
     * 根据显示信息批量查询相关的告警ID
     * 
     * @param params
     *            查询条件
     * @return 告警ID
     * @throws DAOException
     *             查询异常
     */
	public List<String> doSelectAutoAcceptAlarmsIds(Map<String, Object> params) throws DAOException
	{
		try
		{
			// The map entries are the statement's parameters, and each result row maps to one
			// alarm id string.
			return getDam().selectList(S_AUTO_ACCEPT_ALARM, params);
		}
		catch (DBException t_e)
		{
			throw new DAOException(t_e);
		}
	}
    
}
