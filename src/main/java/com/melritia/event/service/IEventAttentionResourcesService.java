/*
 * Manages what a user watches, with parallel add, cancel and search operations for resources and
 * for metrics. Every call takes an EventAttentionResourcesPojo, used either as the record to store
 * or as the query condition.
 */
package com.melritia.event.service;

import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;
import com.melritia.event.pojo.EventAttentionResourcesPojo;

import java.util.List;

/**
 * 用户关注的资源与指标.
 */
public interface IEventAttentionResourcesService extends IService {

    void focusOnResources(EventAttentionResourcesPojo attentionResourcesPojo) throws ServiceException;

    void cancelFocusOnResources(EventAttentionResourcesPojo queryParm) throws ServiceException;

    List<EventAttentionResourcesPojo> searchAttentionResources(EventAttentionResourcesPojo queryParam)
            throws ServiceException;

    /**
     * Only resources have a single-entry lookup; metrics offer search but no single lookup.
     */
    EventAttentionResourcesPojo getEventAttentionResource(EventAttentionResourcesPojo queryParam)
            throws ServiceException;

    void focusOnMetric(EventAttentionResourcesPojo attentionResourcesPojo) throws ServiceException;

    void cancelFocusOnMetric(EventAttentionResourcesPojo queryParam) throws ServiceException;

    List<EventAttentionResourcesPojo> searchAttentionMetric(EventAttentionResourcesPojo queryParam)
            throws ServiceException;
}
