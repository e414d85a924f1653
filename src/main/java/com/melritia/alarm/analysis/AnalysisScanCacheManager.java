/*
 * A process-wide static map from string keys to page cache entries, shared by every caller of
 * getCache.
 */
package com.melritia.alarm.analysis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 巡检页缓存，按键保存，由定时任务按剩余寿命清理.
 */
public final class AnalysisScanCacheManager {

    private static final Map<String, AnalysisScanPageCache> S_CACHE = new ConcurrentHashMap<String, AnalysisScanPageCache>();

    private AnalysisScanCacheManager() {
    }

    /**
     * Returns the live ConcurrentHashMap itself, not a copy, so callers change the shared cache
     * directly and may do so from several threads.
     */
    public static Map<String, AnalysisScanPageCache> getCache() {
        return S_CACHE;
    }
}
