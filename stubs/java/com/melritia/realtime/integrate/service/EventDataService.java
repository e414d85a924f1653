// Plain stand-in for the realtime module: keeps the event platform's loader.
package com.melritia.realtime.integrate.service;

import com.melritia.realtime.integrate.loader.IEventPlatformLoader;

public class EventDataService implements IEventDataService {

    private IEventPlatformLoader m_loader;

    public void registerLoader(IEventPlatformLoader loader) {
        m_loader = loader;
    }

    public IEventPlatformLoader getLoader() {
        return m_loader;
    }
}
