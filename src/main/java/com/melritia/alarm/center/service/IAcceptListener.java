/*
 * A callback that receives the ids of accepted events as one list and may throw ServiceException.
 */
package com.melritia.alarm.center.service;

import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 事件被接受时得到通知.
 */
public interface IAcceptListener {

    void acceptEvents(List<String> eventIds) throws ServiceException;
}
