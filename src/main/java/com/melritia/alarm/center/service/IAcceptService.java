/*
 * A service contract with two calls: addListener registers an IAcceptListener, and callListener
 * takes a list of event ids for the registered listeners.
 */
package com.melritia.alarm.center.service;

import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 事件接受的通知服务.
 */
public interface IAcceptService extends IService {

    void addListener(IAcceptListener listener) throws ServiceException;

    void callListener(List<String> eventIds) throws ServiceException;
}
