/*
 * Client-facing event reads: page, single-event, grouped-count and latest event and alarm time
 * lookups go to EventData4ClientDao, while two methods read the latest times from plain files in
 * the server work-space folder instead. DAO and I/O failures are rethrown as ServiceException; the
 * DAO must be set before use, and start and destroy do nothing.
 */
package com.melritia.event.service;

import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.dao.DAOException;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.core.service.ServiceException;
import com.melritia.core.utils.ServerEnvUtil;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.event.dao.EventData4ClientDao;
import com.melritia.event.help.EventHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class EventData4ClientService implements IEventData4ClientService{

	private EventData4ClientDao m_eventData4ClientDao;

	/**
	 * Paging and filters come wholly from query, and the page is returned as the DAO builds it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public PageDataPojo<DataEventPojo> getDataListPageByQuery( EventDataQueryPojo query ) throws ServiceException {

		try {
			return m_eventData4ClientDao.doSelectPageDataByQuery( query );

		} catch ( DAOException t_e ) {

			throw new ServiceException( t_e );
		}
	}

	@Override
	public Map<String, Integer> getGroupCountsByQuery( EventDataQueryPojo query ) throws ServiceException {

		try {

			List<Map<String, Object>> t_list = m_eventData4ClientDao.doSelectEventCount4Level( query );
			// The raw rows from the count select are turned into a String-to-Integer map by
			// EventHelper.
			return EventHelper.getInstance().convertToEventCountMap( t_list );

		} catch ( DAOException t_e ) {

			throw new ServiceException( t_e );
		}
	}

	@Override
	public String getLatestEventTime() throws ServiceException {

		try {

			return m_eventData4ClientDao.doSelectLatestEventTime();

		} catch ( DAOException t_e ) {

			throw new ServiceException( t_e );
		}
	}

	@Override
	public String getLatestEventTimeFromFile() throws ServiceException {
		try {
			File t_file = new File(  ServerEnvUtil.RIIL_WORK_SPACE_FOLDER + File.separator + "latestEventTime" );
			// The whole file is returned as one string in the platform default charset, trailing
			// newline included; a missing file raises IOException, wrapped here.
			return FileUtils.readFileToString( t_file);
		} catch ( IOException t_e ) {
			
			throw new ServiceException( t_e );
		}
	}
	@Override
	public String getLastestAlarmTime() throws ServiceException {
		try {

			// Same lookup as getLatestEventTime, but for alarms.
			return m_eventData4ClientDao.doSelectLatestAlarmTime();

		} catch ( DAOException t_e ) {

			throw new ServiceException( t_e );
		}
	}

	@Override
	public String getLatestAlarmTimeFromFile() throws ServiceException {
		try {
			// Works like getLatestEventTimeFromFile, with a different file name.
			File t_file = new File(  ServerEnvUtil.RIIL_WORK_SPACE_FOLDER + File.separator + "latestAlarmTime" );
			return FileUtils.readFileToString( t_file);
		} catch ( IOException t_e ) {
			
			throw new ServiceException( t_e );
		}
	}

	public EventData4ClientDao getEventData4ClientDao() {

		return this.m_eventData4ClientDao;
	}

	public void setEventData4ClientDao( EventData4ClientDao eventData4ClientDao ) {

		this.m_eventData4ClientDao = eventData4ClientDao;
	}

	@Override
	public void destroy() throws ServiceException {
	}

	@Override
	public void start() throws ServiceException {
	}
	
	/**
	 * Returns one DataEventPojo from the by-event-id select, not a page.
	 */
	@Override
	public DataEventPojo getDataListPageByEventId( EventDataQueryPojo query ) throws ServiceException {

		try {
			return m_eventData4ClientDao.doSelectPageDataByEventId( query );

		} catch ( DAOException t_e ) {

			throw new ServiceException( t_e );
		}
	}

}
