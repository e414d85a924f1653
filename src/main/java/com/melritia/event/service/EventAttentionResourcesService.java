/*
 * Stores, removes and looks up a user's attention marks on resources and metrics through
 * EventAttentionResourcesDao, turning every DAOException into ServiceException. Each metric method
 * sets isMetric on the caller's pojo and then calls the matching resource method, so both kinds
 * share one DAO path. The DAO must be injected through the setter before any call; start and
 * destroy do nothing.
 */
package com.melritia.event.service;

import com.melritia.core.commons.Assert;
import com.melritia.core.dao.DAOException;
import com.melritia.core.service.ServiceException;
import com.melritia.event.dao.EventAttentionResourcesDao;
import com.melritia.event.pojo.EventAttentionResourcesPojo;

import java.util.List;

public class EventAttentionResourcesService implements IEventAttentionResourcesService {
	/**
	 * Statement names passed to the DAO's query-based calls, one per select or delete.
	 */
	private static final String S_SELECT_ONE_BY_PARAM = "select_one_by_param";

	private static final String S_SELECT_BY_PARAM = "select_by_param";

	private static final String S_DELETE_BY_PARAM = "delete_by_param";

	private EventAttentionResourcesDao m_eventAttentionResourcesDao;

	public void setEventAttentionResourcesDao(EventAttentionResourcesDao eventAttentionResourcesDao) {
		this.m_eventAttentionResourcesDao = eventAttentionResourcesDao;
	}

	/**
	 * The pojo, its instance id and its user id are checked by Assert before the DAO is touched.
	 */
	@Override
	public void focusOnResources(EventAttentionResourcesPojo attentionResourcesPojo) throws ServiceException {
		Assert.notNull(attentionResourcesPojo);
		Assert.notNull(attentionResourcesPojo.getInstId());
		Assert.notNull(attentionResourcesPojo.getUserId());
		try {
			m_eventAttentionResourcesDao.doInsertPojo(attentionResourcesPojo);
		} catch (DAOException t_e) {
			throw new ServiceException(t_e);
		}
	}

	/**
	 * Unlike insert and single lookup, nothing is checked here, so which rows go depends wholly on
	 * the fields the delete statement reads from queryParm.
	 */
	@Override
	public void cancelFocusOnResources(EventAttentionResourcesPojo queryParm) throws ServiceException {
		try {
			this.m_eventAttentionResourcesDao.doDeleteByQuery(queryParm, S_DELETE_BY_PARAM);
		} catch (DAOException t_e) {
			throw new ServiceException(t_e);
		}
	}

	@Override
	public List<EventAttentionResourcesPojo> searchAttentionResources(EventAttentionResourcesPojo queryParam) throws ServiceException {
		try {
			return m_eventAttentionResourcesDao.doSelectList(queryParam, S_SELECT_BY_PARAM);
		} catch (DAOException t_e) {
			throw new ServiceException(t_e);
		}
	}

	/**
	 * Requires the same instance and user ids as the insert and returns whatever the single-row
	 * select returns.
	 */
	@Override
	public EventAttentionResourcesPojo getEventAttentionResource(EventAttentionResourcesPojo queryParam) throws ServiceException {

		Assert.notNull(queryParam);
		Assert.notNull(queryParam.getInstId());
		Assert.notNull(queryParam.getUserId());

		try {
			return m_eventAttentionResourcesDao.doSelectOneByQuery(queryParam, S_SELECT_ONE_BY_PARAM);
		} catch (DAOException t_e) {
			throw new ServiceException(t_e);
		}
	}

	/**
	 * A null queryParam fails on setIsMetric, before any DAO call.
	 */
	@Override
	public void cancelFocusOnMetric(EventAttentionResourcesPojo queryParam) throws ServiceException {
		queryParam.setIsMetric(true);
		cancelFocusOnResources(queryParam);
	}

	/**
	 * isMetric is forced true, so this can never list non-metric entries.
	 */
	@Override
	public List<EventAttentionResourcesPojo> searchAttentionMetric(EventAttentionResourcesPojo queryParam) throws ServiceException {
		queryParam.setIsMetric(true);
		return searchAttentionResources(queryParam);
	}

	@Override
	public void start() throws ServiceException {

	}

	@Override
	public void destroy() throws ServiceException {

	}

	@Override
	public void focusOnMetric(EventAttentionResourcesPojo attentionResourcesPojo) throws ServiceException {
		// Like the cancel and search methods, this sets isMetric on the caller's object.
		attentionResourcesPojo.setIsMetric(true);
		focusOnResources(attentionResourcesPojo);
	}
}
