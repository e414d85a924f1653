/*
 * Read-only alarm query service that hands each request to an injected AlarmViewDataDao and
 * rethrows any DAOException as a ServiceException that wraps the cause. The DAO must be set
 * through setAlarmViewDataDao before any query method runs; start and destroy do nothing, so
 * injection is the only setup. Results come back as the DAO returned them. The one exception is
 * the per-level counts, which EventHelper first converts into a map.
 */
package com.melritia.alarm.service;

import com.melritia.alarm.AlarmViewType;
import com.melritia.alarm.dao.AlarmViewDataDao;
import com.melritia.alarm.pojo.AlarmReceiverPojo;
import com.melritia.alarm.pojo.AlarmSendResultPojo;
import com.melritia.alarm.pojo.AlarmViewQueryPojo;
import com.melritia.core.dao.DAOException;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.core.service.ServiceException;
import com.melritia.event.help.EventHelper;

import java.util.List;
import java.util.Map;

/**
 * 功能： 数据查询 类
 */
public class AlarmViewDataService implements IAlarmDataQueryService {

	/** 服务ID */
	public static final String	S_SERVICE_ID	= "alarmViewDataService";
	
	/**
	 * Shared by every query method and null until the setter runs, so calling a query before
	 * injection fails with a NullPointerException rather than a ServiceException.
	 */
	private AlarmViewDataDao    m_alarmViewDataDao;

	/* 
	 * (non-Javadoc)
	 * @see com.melritia.alarm.service.IAlarmDataQueryService#destroy()
	 */
	@Override
	public void destroy() throws ServiceException {
	
	}
    /**
     * 根据传入的告警ID查询关联的告警记录
     *
     * @param alarmViewType
     * @param alarmId
     * @return
     * @throws ServiceException
     * @see com.melritia.alarm.service.IAlarmDataQueryService#getAlarmInfoById(com.melritia.alarm.AlarmViewType, java.lang.String)
     */ 
	public AlarmSendResultPojo getAlarmInfoById(AlarmViewType alarmViewType, String alarmId) throws ServiceException {
		try {
			// Looks up by a single alarm id within the given view type; which records count as
			// related is decided by the DAO statement.
			return m_alarmViewDataDao.doSelectListByPartAlarmId(alarmViewType, alarmId);

        } catch (DAOException t_e) {
            // Only DAOException is converted here; runtime exceptions thrown by the DAO pass
            // through unwrapped.
            throw new ServiceException(t_e);
        }
	}
    /**
     * 根据传入的告警ID查询关联的告警记录
     *
     * @param alarmViewType
     * @param alarmIds
     * @return
     * @throws ServiceException
     * @see com.melritia.alarm.service.IAlarmDataQueryService#getAlarmListByAlarmIds(com.melritia.alarm.AlarmViewType, java.util.List)
     */ 
	public List<AlarmSendResultPojo> getAlarmListByAlarmIds(AlarmViewType alarmViewType, List<String> alarmIds) throws ServiceException {
        try {
             // The whole id list goes to the DAO in one call; what an empty list yields is left to
             // the DAO statement.
             return m_alarmViewDataDao.doSelectListByPartAlarmIds(alarmViewType, alarmIds);

        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
	}
	
	/**
	 * @return the alarmViewDataDao
	 */
	public AlarmViewDataDao getAlarmViewDataDao() {
	    return m_alarmViewDataDao;
	}
	/**
	 * 根据条件查询原始告警/实时告警/历史告警信息 不做分页
	 *
	 * @param query
	 * @return
	 * @throws ServiceException
	 * @see com.melritia.alarm.service.IAlarmDataQueryService#getDataListByQuery(com.melritia.alarm.pojo.AlarmViewQueryPojo)
	 */
	public List<AlarmSendResultPojo> getDataListByQuery(AlarmViewQueryPojo query) throws ServiceException {
	    try {
	        // Returns every matching row in one list, with no page limit.
	        return m_alarmViewDataDao.doSelectListAlarmView(query);
	    }
	    catch (DAOException t_e) {
           throw new ServiceException(t_e);
        }
	}
    /**
     * 根据条件查询分页
     *
     * @param query
     * @return
     * @throws ServiceException
     * @see com.melritia.alarm.service.IAlarmDataQueryService#getDataListPageByQuery(com.melritia.alarm.pojo.AlarmViewQueryPojo)
     */
    public PageDataPojo<AlarmSendResultPojo> getDataListPageByQuery(AlarmViewQueryPojo query) throws ServiceException {
        try {
            // Paging settings travel inside the query object, and the DAO returns the selected
            // page in its PageDataPojo wrapper.
            return m_alarmViewDataDao.doSelectPageAlarmView(query);
        }
        catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }
    /**
     * 根据告警ID查询告警接收人
     *
     * @param alarmId
     * @return
     * @throws ServiceException
     * @see com.melritia.alarm.service.IAlarmDataQueryService#getAlarmReceiver(java.lang.String)
     */ 
	public List<AlarmReceiverPojo> getAlarmReceiver(String alarmId) throws ServiceException {
        try {
            // Receivers are looked up by alarm id alone, with no view type involved.
            return m_alarmViewDataDao.doSelectAlarmReceiver(alarmId);
        }
        catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }	
	}
	/* 
	 * (non-Javadoc)
	 * @see com.melritia.alarm.service.IAlarmDataQueryService#getGroupCountsByQuery(com.melritia.alarm.pojo.AlarmViewQueryPojo)
	 */
	@Override
	public Map<String, Integer> getGroupCountsByQuery(AlarmViewQueryPojo query) throws ServiceException {
	    try {
	        // The DAO returns count rows grouped by level, and EventHelper's shared instance turns
	        // them into a String-to-Integer map; only the DAOException from the query is wrapped,
	        // so exceptions from the conversion propagate as they are.
	        return EventHelper.getInstance().convertToEventCountMap(m_alarmViewDataDao.doSelectAlarmCount4Level(query));
	    }
	    catch (DAOException t_e) {
	        throw new ServiceException(t_e);
	    }
	}
	/**
	 * @param alarmViewDataDao the alarmViewDataDao to set
	 */
	public void setAlarmViewDataDao(AlarmViewDataDao alarmViewDataDao) {
	    // Replaces the DAO used by all later calls on this service instance.
	    this.m_alarmViewDataDao = alarmViewDataDao;
	}
	/* 
	 * (non-Javadoc)
	 * @see com.melritia.alarm.service.IAlarmDataQueryService#start()
	 */
	@Override
	public void start() throws ServiceException {
	
	}
}
