/*
 * Write side of the user-module refresh relation: insert a full record, or change only the
 * frequency of the row identified by user id and module.
 */
package com.melritia.eac.service;

import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;
import com.melritia.eac.pojo.EacUserModuleRelPojo;

/**
 * 用户与组件刷新关系的操作.
 */
public interface IEacUserModuleRelOperateService extends IService {

    void insertEacUserModuleRel(EacUserModuleRelPojo eacUserModuleRelPojo) throws ServiceException;

    void updateRefreshFrequency(String userId, String module, int refreshFrequency) throws ServiceException;
}
