// Stand-in for the resource module: keeps the listeners of sub-instance changes.
package com.melritia.base.resource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResSubChangeService implements IResSubChangeService {

    private final List<IResSubChangeListener> m_listeners = new CopyOnWriteArrayList<IResSubChangeListener>();

    public void addListener(IResSubChangeListener listener) {
        m_listeners.add(listener);
    }

    public List<IResSubChangeListener> getListeners() {
        return m_listeners;
    }
}
