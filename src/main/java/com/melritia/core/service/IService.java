/*
 * Lifecycle contract for services; start and destroy may each throw ServiceException.
 */
package com.melritia.core.service;

/**
 * 服务组件：容器启动时调用 start，关闭时调用 destroy.
 */
public interface IService {

    void start() throws ServiceException;

    void destroy() throws ServiceException;
}
