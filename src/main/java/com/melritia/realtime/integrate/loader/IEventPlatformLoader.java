/*
 * Event loader contract: initAllDatas yields the starting events or throws DataLoadException, and
 * register enrols the loader, possibly throwing ServiceException.
 */
package com.melritia.realtime.integrate.loader;

import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 事件平台的初始事件加载器.
 */
public interface IEventPlatformLoader {

    List<DataEventPojo> initAllDatas() throws DataLoadException;

    void register() throws ServiceException;
}
