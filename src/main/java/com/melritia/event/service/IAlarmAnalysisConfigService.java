/*
 * Service that loads the alarm analysis settings as one AlarmAnalysisConfig, failing with
 * ServiceException.
 */
package com.melritia.event.service;

import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;
import com.melritia.event.pojo.AlarmAnalysisConfig;

/**
 * 告警分析设置.
 */
public interface IAlarmAnalysisConfigService extends IService {

    AlarmAnalysisConfig loadConfig() throws ServiceException;
}
