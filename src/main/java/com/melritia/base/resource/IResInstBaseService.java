/*
 * Looks up the basic record of one resource instance by its id; failures come as ServiceException.
 */
package com.melritia.base.resource;

import com.melritia.base.resource.pojo.ResInstBasePojo;
import com.melritia.core.service.ServiceException;

/**
 * 资源实例基本信息(资源模块提供).
 */
public interface IResInstBaseService {

    ResInstBasePojo getById(String instId) throws ServiceException;
}
