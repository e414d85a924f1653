/*
 * Counts keyed by group value, held in one HashMap that getResultMap exposes directly for reading
 * or editing.
 */
package com.melritia.eac.pojo;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件统计结果：分组键到事件数.
 */
public class EventStatisticResult {

    private final Map<String, Integer> m_resultMap = new HashMap<String, Integer>();

    public Map<String, Integer> getResultMap() {
        return m_resultMap;
    }

    /**
     * Returns null, not 0, for a key that was never put.
     */
    public Integer getValue(String key) {
        return m_resultMap.get(key);
    }

    /**
     * Putting a key again replaces the earlier count instead of adding to it.
     */
    public void putValue(String key, Integer value) {
        m_resultMap.put(key, value);
    }
}
