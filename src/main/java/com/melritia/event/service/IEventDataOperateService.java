/*
 * Writes to events: batch acceptance under a user, name and state, deletion by id within a view,
 * and insertion of one event.
 */
package com.melritia.event.service;

import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;
import com.melritia.event.CustomEventViewType;

import java.util.List;

/**
 * 事件操作服务：接受、删除、记录事件.
 */
public interface IEventDataOperateService extends IService {

    void batchAcceptedEvents(String userId, String userName, String state, List<String> eventIds)
            throws ServiceException;

    /**
     * Takes an array of ids paired with a view type, while batch acceptance takes a List.
     */
    void deleteEvents(CustomEventViewType eventViewType, String[] eventIds) throws ServiceException;

    void insertEvent(DataEventPojo event) throws ServiceException;
}
