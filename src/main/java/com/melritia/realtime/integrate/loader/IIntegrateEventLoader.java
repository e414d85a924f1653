/*
 * Loader contract keyed by an element subtype and an event collect type: it supplies all its rows
 * as string maps, the highest-level data of one instance by id, and registers itself, possibly
 * throwing ServiceException.
 */
package com.melritia.realtime.integrate.loader;

import com.melritia.base.pojo.enums.Enum4Gather;
import com.melritia.core.service.ServiceException;
import com.melritia.realtime.integrate.constants.ElementSubType;

import java.util.List;
import java.util.Map;

/**
 * 实时推送的事件加载器，按采集类型与子类型注册.
 */
public interface IIntegrateEventLoader {

    ElementSubType getElementSubType();

    Enum4Gather.EventCollectType getEventCollectType();

    Map<String, String> getHighestLevelData(String instId);

    List<Map<String, String>> initAllDatas();

    void register() throws ServiceException;
}
