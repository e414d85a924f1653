// Plain stand-in for the statistics module: keeps the registered collectors.
package com.melritia.common.collect;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CollectorManager implements ICollectorManager {

    private final List<ICollector> m_collectors = new CopyOnWriteArrayList<ICollector>();

    public void register(ICollector collector) {
        m_collectors.add(collector);
    }

    public List<ICollector> getCollectors() {
        return m_collectors;
    }
}
