/*
 * Callback contract for sub-instance changes: create, delete and update each get a batch of
 * ResInstanceSubPojo records and may throw ServiceException.
 */
package com.melritia.base.resource;

import com.melritia.base.resource.pojo.ResInstanceSubPojo;
import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 资源子实例变化的监听者.
 */
public interface IResSubChangeListener {

    void create(List<ResInstanceSubPojo> subResInsts) throws ServiceException;

    void delete(List<ResInstanceSubPojo> subResInsts) throws ServiceException;

    void update(List<ResInstanceSubPojo> subResInsts) throws ServiceException;
}
