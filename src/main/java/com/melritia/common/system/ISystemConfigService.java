package com.melritia.common.system;

import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 系统配置(系统模块提供).
 */
public interface ISystemConfigService {

    /**
     * The config rows of a type, of the one key when it is given.
     */
    @SuppressWarnings("rawtypes")
    List getByType(String type, String key) throws ServiceException;

    /**
     * A new bean of the class with each row's key set to its value.
     */
    @SuppressWarnings("rawtypes")
    Object unPackageConfigPojos(List configPojos, Class clazz) throws ServiceException;
}
