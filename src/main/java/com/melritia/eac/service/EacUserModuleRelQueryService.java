/*
 * Query service for user–module and user–portlet relations. Each call delegates, with the caller's
 * query object, to EacUserModuleRelQueryDao: single-row lookups go to one DAO method and list
 * lookups to another. Any DAOException is rethrown as a ServiceException that keeps the cause. The
 * DAO is supplied through a setter, and start and destroy do nothing.
 */
package com.melritia.eac.service;

import com.melritia.core.dao.DAOException;
import com.melritia.core.service.ServiceException;
import com.melritia.eac.dao.EacUserModuleRelQueryDao;
import com.melritia.eac.pojo.EacUserModuleRelQueryPojo;
import com.melritia.eac.pojo.EacUserModuleRelResultPojo;

import java.util.List;

/**
 * 功能：用户组件关系查询服务类
 */
public class EacUserModuleRelQueryService implements IEacUserModuleRelQueryService {

	/**
	 * Shared by both query methods and null until setEacUserModuleRelQueryDao runs.
	 */
	private EacUserModuleRelQueryDao m_eacUserModuleRelQueryDao;
	/* 
	 * (non-Javadoc)
	 * @see com.melritia.eac.service.IService#destroy()
	 */
	@Override
	public void destroy() throws ServiceException {
	
	}

	/**
	 *@see com.melritia.eac.service.IEacUserModuleRelQueryService#getEacUserModuleRelByQuery(com.melritia.eac.pojo.EacUserModuleRelQueryPojo)
	 */
	public EacUserModuleRelResultPojo getEacUserModuleRelByQuery (
			EacUserModuleRelQueryPojo query) throws ServiceException {
		try {
			// Returns the single-row result exactly as the DAO's selectOne produced it, so callers
			// must handle the case where no relation matched.
			return m_eacUserModuleRelQueryDao.doSelectEacUserModuleRelByQuery(query);
		} catch (DAOException t_e) {
			// Wrapping keeps the original DAOException as the cause for callers that log or
			// inspect it.
			throw new ServiceException(t_e);
		}

	}
	/**
	 * @param eacUserModuleRelQueryDao the eacUserModuleRelQueryDao to set
	 */
	public void setEacUserModuleRelQueryDao(EacUserModuleRelQueryDao eacUserModuleRelQueryDao) {
		// Replaces the DAO used by every later query on this instance.
		this.m_eacUserModuleRelQueryDao = eacUserModuleRelQueryDao;
	}
	/* 
	 * (non-Javadoc)
	 * @see com.melritia.eac.service.IService#start()
	 */
	@Override
	public void start() throws ServiceException {
	
	}
	/**
	 * (非 Javadoc)
	 * <p>Title: getEacUsePorletRelByQuery</p>
	 * @param query
	 * @return
	 * @throws ServiceException
	 * @see com.melritia.eac.service.IEacUserModuleRelQueryService#getEacUsePorletRelByQuery(com.melritia.eac.pojo.EacUserModuleRelQueryPojo)
	 */
	@Override
	public List<EacUserModuleRelResultPojo> getEacUsePorletRelByQuery(
			EacUserModuleRelQueryPojo query) throws ServiceException {
		try {
			// Returns the full list of matching user–portlet relations, with no paging applied at
			// this layer.
			return m_eacUserModuleRelQueryDao.doSelectEacUserPorletRelByQuery(query);
		} catch (DAOException t_e) {
			// Same conversion as the single-row query, so callers see only ServiceException for
			// data-access failures.
			throw new ServiceException(t_e);
		}
	}

}
