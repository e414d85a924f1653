package com.melritia.alarm.center.service;

import com.melritia.alarm.center.dao.AlarmCenterViewSortDao;
import com.melritia.alarm.center.pojo.AlarmCenterViewSortPojo;
import com.melritia.core.dao.DAOException;
import com.melritia.core.service.ServiceException;

/**
 * Service for the per-user alarm view sort order
 *
 */
public class AlarmCenterViewSortService implements IAlarmCenterViewSortService
{

    /**
     * alarm view sorting data access
     */
    private AlarmCenterViewSortDao m_alarmCenterViewSortDao;

    /**
     * @param alarmCenterViewSortDao
     *            alarm view sorting data access
     */
    public void setAlarmCenterViewSortDao(AlarmCenterViewSortDao alarmCenterViewSortDao)
    {
        m_alarmCenterViewSortDao = alarmCenterViewSortDao;
    }

    /**
     * save the view ID list of a user
     * 
     * @param userId
     *            user id
     * @param viewIds
     *            view ids
     */
    public void saveViewSort(String userId, String viewIds) throws ServiceException
    {
        try
        {
            m_alarmCenterViewSortDao.doSaveAlarmViewIdByUserId(userId, viewIds);
        }
        catch (DAOException t_e)
        {
            throw new ServiceException(t_e);
        }
    }

    /**
     * Null when the user has no saved order for these views.
     */
    public AlarmCenterViewSortPojo selectViewSort(String userId, String viewIds) throws ServiceException
    {
        try
        {
            return m_alarmCenterViewSortDao.doSelectAlarmViewIdByUserId(userId, viewIds);
        }
        catch (DAOException t_e)
        {
            throw new ServiceException(t_e);
        }
    }

    /**
     * Save and update both delegate straight to the DAO; this service does not choose between
     * them.
     */
    public void updateViewSort(String userId, String viewIds) throws ServiceException
    {
        try
        {
            m_alarmCenterViewSortDao.doUpdateAlarmViewIdByUserId(userId, viewIds);
        }
        catch (DAOException t_e)
        {
            throw new ServiceException(t_e);
        }
    }

    /**
     * Destroy method
     * 
     * @throws ServiceException
     *             exception service class
     */
    public void destroy() throws ServiceException
    {

    }

    /**
     * Initialization method
     * 
     * @throws ServiceException
     *             exception service class
     */
    public void start() throws ServiceException
    {

    }

}
