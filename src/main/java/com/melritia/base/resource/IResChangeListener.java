/*
 * Callback contract for resource-instance changes: create, delete and update each get a batch of
 * records, updateIsManaged gets ids with one shared byte flag, and any of them may throw
 * ServiceException.
 */
package com.melritia.base.resource;

import com.melritia.base.resource.pojo.ResInstBasePojo;
import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 资源实例变化的监听者.
 */
public interface IResChangeListener {

    void create(List<ResInstBasePojo> resInsts) throws ServiceException;

    void delete(List<ResInstBasePojo> resInsts) throws ServiceException;

    void update(List<ResInstBasePojo> resInsts) throws ServiceException;

    void updateIsManaged(List<String> instIds, byte isManaged) throws ServiceException;
}
