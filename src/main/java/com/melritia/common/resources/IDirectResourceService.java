/*
 * For one resource instance id, returns the ids of its direct resources grouped by
 * AlarmRuleResourcePojo.ResType, or fails with ContainerException.
 */
package com.melritia.common.resources;

import com.melritia.base.pojo.alarmrule.AlarmRuleResourcePojo;
import com.melritia.core.container.ContainerException;

import java.util.List;
import java.util.Map;

/**
 * 资源的直连资源(资源模块提供).
 */
public interface IDirectResourceService {

    Map<AlarmRuleResourcePojo.ResType, List<String>> getDirect4Res(String instId) throws ContainerException;
}
