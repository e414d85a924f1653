/*
 * A contract that returns the resource weight records of one business by its id. Unlike the other
 * service contracts here, it does not extend IService.
 */
package com.melritia.base.biz;

import com.melritia.base.pojo.biz.BizResWeightPojo;
import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 业务中资源的权重(业务模块提供).
 */
public interface IBizResWeightService {

    List<BizResWeightPojo> getByBizId(String bizId) throws ServiceException;
}
