/*
 * Writes user–module relation rows through named statements run by the inherited data-access
 * object. One method inserts a relation and the other updates its refresh frequency. Both copy
 * their inputs into a map under the keys userId, module and refreshFrequency, which the statements
 * must reference, and convert DBException into DAOException.
 */
package com.melritia.eac.dao;

import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.eac.pojo.EacUserModuleRelPojo;
import com.melritia.eac.pojo.EacUserModuleRelResultPojo;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：用户组件关系操作类
 */
public class EacUserModuleRelOperateDao extends BaseDAO<EacUserModuleRelResultPojo> {
	/** 插入用户与组件关系 */
	public static final String S_INSERT_TO_EACUSERMODULEREL = "insert_to_eacUserModuleRel";
	/** 更新组件与用户间的刷新频率*/
	public static final String S_UPDATE_REFRESHFREQUENCY_FROM_EACUSERMODULEREL = "update_refreshFrequency_from_eacUserModuleRel";
    /**
     *插入用户与组件关系
     * @param eacUserModuleRelPojo
     * @throws DAOException
     */
	public void insertEacUserModuleRel(EacUserModuleRelPojo eacUserModuleRelPojo) throws DAOException {
		// 参数
		try {
			// The map keys must match the parameter names used in the named statement; a null pojo
			// throws a NullPointerException here, before any SQL runs.
			Map<String, Object> t_paramMap = new HashMap<String, Object>();
			t_paramMap.put("userId", eacUserModuleRelPojo.getUserId());
			t_paramMap.put("module", eacUserModuleRelPojo.getModule());
			t_paramMap.put("refreshFrequency", eacUserModuleRelPojo.getRefreshFrequency());
			// 执行sql
			getDam().insert(S_INSERT_TO_EACUSERMODULEREL, t_paramMap);
		} catch (DBException t_e) {
			throw new DAOException(t_e);
		}
	}
    /**
     *更新组件与用户间的刷新频率
     * @param userId
     * @param module
     * @param refreshFrequency
     * @throws DAOException
     */
	public void updateRefreshFrequency(String userId, String module, int refreshFrequency) throws DAOException {
		// 参数
		try {
			Map<String, Object> t_paramMap = new HashMap<String, Object>();
			t_paramMap.put("userId", userId);
			t_paramMap.put("module", module);
			// The int is autoboxed to Integer with no range check, so zero or negative values
			// reach the statement as given.
			t_paramMap.put("refreshFrequency", refreshFrequency);
			// 执行sql
			getDam().update(S_UPDATE_REFRESHFREQUENCY_FROM_EACUSERMODULEREL, t_paramMap);
		} catch (DBException t_e) {
			throw new DAOException(t_e);
		}
	}

}
