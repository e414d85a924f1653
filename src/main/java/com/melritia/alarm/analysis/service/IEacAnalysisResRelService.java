/*
 * A service contract to query, add one by one or in bulk, and remove user-chosen related
 * resources, each held as an EacAnalysisResRelPojo.
 */
package com.melritia.alarm.analysis.service;

import com.melritia.alarm.analysis.EacAnalysisResRelPojo;
import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 用户为资源自选的关联资源.
 */
public interface IEacAnalysisResRelService extends IService {

    /**
     * Takes the pojo as query conditions and returns the matching ids as strings.
     */
    List<String> getRelInstIds(EacAnalysisResRelPojo queryPojo) throws ServiceException;

    void addResRelPojo(EacAnalysisResRelPojo resRelPojo) throws ServiceException;

    void addResRelPojoList(List<EacAnalysisResRelPojo> resRelPojoList) throws ServiceException;

    void removeResRelPojo(EacAnalysisResRelPojo resRelPojo) throws ServiceException;
}
