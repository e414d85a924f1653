/*
 * Offers add, remove and id-lookup operations on analysis resource relation records by delegating
 * each to EacAnalysisResRelDao. Every DAOException is rethrown as ServiceException. The DAO must
 * be injected through the setter before any operation runs.
 */
package com.melritia.alarm.analysis.service;

import com.melritia.alarm.analysis.EacAnalysisResRelPojo;
import com.melritia.alarm.analysis.dao.EacAnalysisResRelDao;
import com.melritia.core.dao.DAOException;
import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 巡检关联子资源.
 */
public class EacAnalysisResRelService implements IEacAnalysisResRelService
{
    /**
     * 根据Entity删除相关联数据
     */
    private static final String S_DELETE_BY_PARAM      = "delete_by_param";

    private EacAnalysisResRelDao m_eacAnalysisResRelDao;
    
    public void setEacAnalysisResRelDao(EacAnalysisResRelDao eacAnalysisResRelDao)
    {
        m_eacAnalysisResRelDao = eacAnalysisResRelDao;
    }
    
    @Override
    public List<String> getRelInstIds(EacAnalysisResRelPojo queryPojo) throws ServiceException {
        try {
            // Passes the query pojo unchanged to the DAO's named select.
            return m_eacAnalysisResRelDao.doSelectRelInstIdList(queryPojo);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }
    
    public void addResRelPojo(EacAnalysisResRelPojo resRelPojo) throws ServiceException {
        try {
            m_eacAnalysisResRelDao.doInsertPojo(resRelPojo);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }
    
    /**
     * Inserts happen one call at a time in list order. An exception stops the loop at the failing
     * element, and a null list throws NullPointerException.
     */
    public void addResRelPojoList(List<EacAnalysisResRelPojo> resRelPojoList) throws ServiceException {
        for(EacAnalysisResRelPojo t_resRelPojo : resRelPojoList){
            addResRelPojo(t_resRelPojo);
        }
    }
    
    public void removeResRelPojo(EacAnalysisResRelPojo resRelPojo) throws ServiceException {
        try {
            // The pojo's fields are passed as the parameters of the delete_by_param statement.
            m_eacAnalysisResRelDao.doDeleteByQuery(resRelPojo, S_DELETE_BY_PARAM);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }    
    }
    
    /**
     * Both lifecycle hooks do nothing; the service holds no resources of its own.
     */
    public void destroy() throws ServiceException{}

    public void start() throws ServiceException{}
}
