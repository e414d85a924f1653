/*
 * A service contract to save, read and update a user's alarm view order, passed as a user id plus
 * a view id string.
 */
package com.melritia.alarm.center.service;

import com.melritia.alarm.center.pojo.AlarmCenterViewSortPojo;
import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;

/**
 * 用户告警视图顺序.
 */
public interface IAlarmCenterViewSortService extends IService {

    void saveViewSort(String userId, String viewIds) throws ServiceException;

    /**
     * Reading takes viewIds as well as userId and returns the stored AlarmCenterViewSortPojo.
     */
    AlarmCenterViewSortPojo selectViewSort(String userId, String viewIds) throws ServiceException;

    void updateViewSort(String userId, String viewIds) throws ServiceException;
}
