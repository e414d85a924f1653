/*
 * A service contract that returns alarm ids matching conditions passed in an untyped
 * string-to-object map.
 */
package com.melritia.alarm.center.service;

import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;

import java.util.List;
import java.util.Map;

/**
 * 告警自动接受的条件查询.
 */
public interface IAutoAcceptAlarmService extends IService {

    /**
     * This signature fixes neither the map's keys nor its value types.
     */
    List<String> getAutoAcceptAlarmIdsByCondition(Map<String, Object> map) throws ServiceException;
}
