/*
 * Service layer over EacUserModuleRelOperateDao for creating user–module relations and changing
 * their refresh frequency. Each call forwards its arguments unchanged to the DAO set through
 * setEacUserModuleRelOperateDao and rethrows DAOException as ServiceException with the cause kept.
 * start and destroy are empty, so injecting the DAO is the only setup.
 */
package com.melritia.eac.service;

import com.melritia.core.dao.DAOException;
import com.melritia.core.service.ServiceException;
import com.melritia.eac.dao.EacUserModuleRelOperateDao;
import com.melritia.eac.pojo.EacUserModuleRelPojo;

/**
 * 功能：用户组件关系操作类
 */
public class EacUserModuleRelOperateService implements IEacUserModuleRelOperateService {
	
	/**
	 * Must be injected before either write method is called, otherwise the call fails with a
	 * NullPointerException.
	 */
	private EacUserModuleRelOperateDao m_eacUserModuleRelOperateDao;
    /**
     * 插入组件与用户间刷新关系
     * @param eacUserModuleRelPojo
     * @throws ServiceException
     */
	public void insertEacUserModuleRel(EacUserModuleRelPojo eacUserModuleRelPojo) throws ServiceException {
		try {
			// No validation happens at this layer; the pojo's fields go to the DAO exactly as
			// supplied.
			m_eacUserModuleRelOperateDao.insertEacUserModuleRel(eacUserModuleRelPojo);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
	}
    /**
     * 更新组件与用户间的刷新频率
     * @param userId
     * @param module
     * @param refreshFrequency
     * @throws ServiceException
     */
	public void updateRefreshFrequency(String userId, String module, int refreshFrequency) throws ServiceException {
		try {
			// The refresh frequency is passed through unchanged, with no range check here.
			m_eacUserModuleRelOperateDao.updateRefreshFrequency(userId, module, refreshFrequency);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
	}
	/**
	 * @param eacUserModuleRelOperateDao the eacUserModuleRelOperateDao to set
	 */
	public void setEacUserModuleRelOperateDao(EacUserModuleRelOperateDao eacUserModuleRelOperateDao) {
		// Sets the DAO that both write methods use.
		this.m_eacUserModuleRelOperateDao = eacUserModuleRelOperateDao;
	}
	/* 
	 * (non-Javadoc)
	 * @see com.melritia.eac.service.IService#destroy()
	 */
	@Override
	public void destroy() throws ServiceException {
	
	}
    /* 
     * (non-Javadoc)
     * @see com.melritia.eac.service.IService#start()
     */
    @Override
    public void start() throws ServiceException {
    
    }
}
