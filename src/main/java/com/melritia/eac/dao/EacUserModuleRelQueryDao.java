/*
 * Reads user–module relations by passing the caller's query object straight to one of two named
 * statements, one returning a single row and one a list, and converts DBException into
 * DAOException.
 */
package com.melritia.eac.dao;

import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.eac.pojo.EacUserModuleRelQueryPojo;
import com.melritia.eac.pojo.EacUserModuleRelResultPojo;

import java.util.List;

/**
 * 功能：用户组件关系数据Dao
 */
public class EacUserModuleRelQueryDao extends BaseDAO<EacUserModuleRelResultPojo> {
	/** 根据条件查询组件，可用作判定是否存在 */
	public static final String S_SELECT_EAC_USER_MODULE_REL_BY_QUERY = "select_eac_user_module_rel_by_query";
	/** 根据条件查询用户与Portlet关系列表 */
	public static final String S_SELECT_EAC_USER_PORLET_REL_BY_QUERY = "select_eac_user_porlet_rel_by_query";
	

	/**
	 * Runs the single-row statement and casts its result, which assumes the statement maps a row
	 * to EacUserModuleRelResultPojo.
	 */
	public EacUserModuleRelResultPojo doSelectEacUserModuleRelByQuery (EacUserModuleRelQueryPojo eacUserModuleRelQueryPojo) throws DAOException  {
		try {
			return (EacUserModuleRelResultPojo) getDam().selectOne(S_SELECT_EAC_USER_MODULE_REL_BY_QUERY,eacUserModuleRelQueryPojo);
		} catch (DBException t_e) {
			throw new DAOException(t_e);
		}
	}
	/**
	 * Runs the list statement for user–portlet relations with the same query type; all matching
	 * rows are returned.
	 */
	public List<EacUserModuleRelResultPojo> doSelectEacUserPorletRelByQuery (EacUserModuleRelQueryPojo query) throws DAOException  {
		try {
			return getDam().selectList(S_SELECT_EAC_USER_PORLET_REL_BY_QUERY,query);
		} catch (DBException t_e) {
			throw new DAOException(t_e);
		}
	}
}
