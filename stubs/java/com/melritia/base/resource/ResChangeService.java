// Stand-in for the resource module: keeps the listeners of resource instance changes.
package com.melritia.base.resource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResChangeService implements IResChangeService {

    private final List<IResChangeListener> m_listeners = new CopyOnWriteArrayList<IResChangeListener>();

    public void addListener(IResChangeListener listener) {
        m_listeners.add(listener);
    }

    public List<IResChangeListener> getListeners() {
        return m_listeners;
    }
}
