/*
 * Takes an event platform loader to register; a failed registration throws ServiceException.
 */
package com.melritia.realtime.integrate.service;

import com.melritia.core.service.ServiceException;
import com.melritia.realtime.integrate.loader.IEventPlatformLoader;

/**
 * 事件平台数据(实时模块提供).
 */
public interface IEventDataService {

    void registerLoader(IEventPlatformLoader loader) throws ServiceException;
}
