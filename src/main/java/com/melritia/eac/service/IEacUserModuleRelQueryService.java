/*
 * Read side of the user-module refresh relation; one query object feeds both the single-result
 * lookup and the list lookup.
 */
package com.melritia.eac.service;

import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;
import com.melritia.eac.pojo.EacUserModuleRelQueryPojo;
import com.melritia.eac.pojo.EacUserModuleRelResultPojo;

import java.util.List;

/**
 * 用户与组件刷新关系的查询.
 */
public interface IEacUserModuleRelQueryService extends IService {

    /**
     * Gives one result for the filter, while the method below takes the same filter and returns a
     * list.
     */
    EacUserModuleRelResultPojo getEacUserModuleRelByQuery(EacUserModuleRelQueryPojo query) throws ServiceException;

    List<EacUserModuleRelResultPojo> getEacUsePorletRelByQuery(EacUserModuleRelQueryPojo query)
            throws ServiceException;
}
