/*
 * Creates the IEventDetailProcessor for an event.
 */
package com.melritia.event.service;

import com.melritia.core.container.ContainerException;
import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;

/**
 * 按事件采集类型创建详情页处理器.
 */
public interface IEventDetailProcessorFactory extends IService {

    /**
     * The short form declares plain Exception. The long form also takes the collect type and
     * instance id and can throw NoEventException for a missing event.
     */
    IEventDetailProcessor createEventDetailProcessor(String eventId, String viewType) throws Exception;

    IEventDetailProcessor createEventDetailProcessor(String eventCollectType, String eventId, String viewType,
            String instId) throws ServiceException, ContainerException, NoEventException;
}
