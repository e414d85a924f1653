// Plain stand-in for the realtime module: keeps the event loaders and logs accepted events.
package com.melritia.realtime.integrate.service;

import com.melritia.base.pojo.enums.Enum4Gather;
import com.melritia.core.logger.SystemLogger;
import com.melritia.realtime.integrate.constants.ElementSubType;
import com.melritia.realtime.integrate.loader.IIntegrateEventLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IntegrateDataService implements IIntegrateDataService {

    private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(IntegrateDataService.class);

    private final Map<String, IIntegrateEventLoader> m_loaders = new ConcurrentHashMap<String, IIntegrateEventLoader>();

    public void registerLoader(Enum4Gather.EventCollectType collectType, ElementSubType subType,
            IIntegrateEventLoader loader) {
        m_loaders.put(collectType + "/" + subType, loader);
    }

    public IIntegrateEventLoader getLoader(Enum4Gather.EventCollectType collectType, ElementSubType subType) {
        return m_loaders.get(collectType + "/" + subType);
    }

    public void eventAcceptance(List<String> eventIds) {
        S_LOGGER.info("accepted events " + eventIds);
    }
}
