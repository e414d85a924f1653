/*
 * Base for services that need nothing at start or destroy; both methods are empty.
 */
package com.melritia.core.service;

/**
 * 无需启动与销毁动作的服务基类.
 */
public abstract class AbsService implements IService {

    public void start() throws ServiceException {
    }

    public void destroy() throws ServiceException {
    }
}
