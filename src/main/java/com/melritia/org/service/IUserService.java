/*
 * Looks up one user by id; lookup failures surface as ServiceException.
 */
package com.melritia.org.service;

import com.melritia.core.service.ServiceException;
import com.melritia.org.pojo.UserPojo;

/**
 * 用户(组织模块提供).
 */
public interface IUserService {

    UserPojo getById(String userId) throws ServiceException;
}
