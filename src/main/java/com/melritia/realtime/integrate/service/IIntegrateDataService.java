/*
 * Registers an integrate loader under a collect type and element subtype pair, and marks a list of
 * events as accepted by their ids; both calls may throw ServiceException.
 */
package com.melritia.realtime.integrate.service;

import com.melritia.base.pojo.enums.Enum4Gather;
import com.melritia.core.service.ServiceException;
import com.melritia.realtime.integrate.constants.ElementSubType;
import com.melritia.realtime.integrate.loader.IIntegrateEventLoader;

import java.util.List;

/**
 * 实时推送(实时模块提供).
 */
public interface IIntegrateDataService {

    void registerLoader(Enum4Gather.EventCollectType collectType, ElementSubType subType,
            IIntegrateEventLoader loader) throws ServiceException;

    void eventAcceptance(List<String> eventIds) throws ServiceException;
}
