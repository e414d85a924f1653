/*
 * Fills a detail page's model map in place; the method returns nothing, so its output goes only
 * into that map.
 */
package com.melritia.event.service;

import com.melritia.core.container.ContainerException;
import com.melritia.core.service.ServiceException;

import java.util.Map;

/**
 * 事件详情页处理：把事件信息放入页面模型.
 */
public interface IEventDetailProcessor {

    void processEventDetail(Map<String, Object> modelAndView) throws ServiceException, ContainerException;
}
