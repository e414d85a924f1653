/*
 * Queries full resource-instance records by one id, by a list of ids, by an IP string or by a
 * ResInstQueryParam, and fetches a LinkPojo by link id. Each method may throw ServiceException.
 */
package com.melritia.base.resource;

import com.melritia.base.pojo.topo.LinkPojo;
import com.melritia.base.resource.pojo.ResInstQueryParam;
import com.melritia.base.resource.pojo.ResInstancePojo;
import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 资源实例查询(资源模块提供).
 */
public interface IResInstanceService {

    ResInstancePojo getResInstancePojoByID(String instId) throws ServiceException;

    List<ResInstancePojo> getResInstancePojoByIds(List<String> instIds) throws ServiceException;

    List<ResInstancePojo> getResInstancePojoByIp(String ip) throws ServiceException;

    List<ResInstancePojo> getResInstancePojoByParam(ResInstQueryParam param) throws ServiceException;

    LinkPojo getLinkById(String linkId) throws ServiceException;
}
