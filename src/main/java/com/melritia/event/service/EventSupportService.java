/*
 * Reads an event's action log and detail rows through EventSupportDao, reached via its getter.
 * DBException is rethrown as ServiceException carrying the same message and cause. The DAO is
 * injected with setEventSupportDao and must be set before either read.
 */
package com.melritia.event.service;

import com.melritia.base.pojo.event.DataActionLogPojo;
import com.melritia.base.pojo.event.DataEventDetailPojo;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.service.AbsService;
import com.melritia.core.service.ServiceException;
import com.melritia.event.dao.EventSupportDao;

import java.util.List;

public class EventSupportService extends AbsService implements
		IEventSupportService {

	private EventSupportDao m_eventSupportDao;
	
	@Override
	public List<DataActionLogPojo> getActionLogList(String eventId) throws ServiceException {
		try {
			return this.getEventSupportDao().getActionLogList(eventId);
		} catch (DBException t_e) {
			// Keeping the DAO message as the ServiceException message lets it show without
			// unwrapping the cause.
			throw new ServiceException(t_e.getMessage(), t_e);
		}
	}

	public List<DataEventDetailPojo> getEventDetailList(String eventId) throws ServiceException {
		try {
			return this.getEventSupportDao().getEventDetailList(eventId);
		} catch (DBException t_e) {
			throw new ServiceException(t_e.getMessage(), t_e);
		}
	}

	public EventSupportDao getEventSupportDao() {
		return m_eventSupportDao;
	}

	public void setEventSupportDao(EventSupportDao eventSupportDao) {
		this.m_eventSupportDao = eventSupportDao;
	}
	
}
