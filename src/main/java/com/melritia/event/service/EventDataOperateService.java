/*
 * Writes event changes through EventDataOperateDao: bulk acceptance in fixed-size chunks, deletion
 * by view type and single inserts, with DAO failures rethrown as ServiceException. After a bulk
 * accept has passed every chunk, the accept service's listeners get the full id list once. Both
 * collaborators are injected by setters.
 */
package com.melritia.event.service;

import com.melritia.alarm.center.service.IAcceptService;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.dao.DAOException;
import com.melritia.core.service.ServiceException;
import com.melritia.event.CustomEventViewType;
import com.melritia.event.dao.EventDataOperateDao;

import java.util.List;

public class EventDataOperateService implements IEventDataOperateService {
	/**
	 * Chunk size for batch accepts, e.g. 2000 ids give two full chunks of 900 and a last one of
	 * 200.
	 */
	private static final int S_ONCE_OPERATE_NUM = 900;

	private EventDataOperateDao m_eventDataOperateDao;

	private IAcceptService m_acceptService;

	@Override
	public void batchAcceptedEvents( String userId, String userName, String state, List<String> eventIds ) throws ServiceException {

		try {
			int t_count = eventIds.size() / S_ONCE_OPERATE_NUM;

			for ( int t_i = 0; t_i < t_count; t_i++ ) {
				m_eventDataOperateDao.batchAcceptedEvents( userId, userName, state,
						eventIds.subList( t_i * S_ONCE_OPERATE_NUM, (t_i + 1) *S_ONCE_OPERATE_NUM ) );
			}

			// The remainder chunk is sent only when the size is not a multiple of 900; an empty
			// list makes no DAO call but still reaches callListener.
			if ( eventIds.size() % S_ONCE_OPERATE_NUM > 0 ) {
				m_eventDataOperateDao.batchAcceptedEvents( userId, userName, state,
						eventIds.subList( t_count * S_ONCE_OPERATE_NUM, eventIds.size() ) );
			}

			// Reached only if every chunk succeeded; a DAOException in a later chunk skips the
			// listener after earlier chunks were already passed to the DAO.
			m_acceptService.callListener(eventIds);
		} catch ( DAOException t_e ) {
			throw new ServiceException( t_e );
		}
	}

	/**
	 * delete the events
	 * 
	 * @throws ServiceException
	 */
	@Override
	public void deleteEvents( CustomEventViewType eventViewType, String[] eventIds ) throws ServiceException {
		try {
			m_eventDataOperateDao.deleteEvents( eventViewType, eventIds );

		} catch ( DAOException t_e ) {
			throw new ServiceException( t_e );
		}
	}

	@Override
	public void insertEvent( DataEventPojo event ) throws ServiceException {
		try {
			m_eventDataOperateDao.doInsertPojo( event );

		} catch ( DAOException t_e ) {
			throw new ServiceException( t_e );
		}
	}

	@Override
	public void destroy() throws ServiceException {
	}

	public void setEventDataOperateDao( EventDataOperateDao eventDataOperateDao ) {
		this.m_eventDataOperateDao = eventDataOperateDao;
	}

	@Override
	public void start() throws ServiceException {
	}
	
	public void setAcceptService( IAcceptService acceptService ) {

		this.m_acceptService = acceptService;
	}
}
