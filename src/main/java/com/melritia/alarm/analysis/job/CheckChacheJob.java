/*
 * A scheduled job that ages and evicts the analysis scan page caches held by
 * AnalysisScanCacheManager. Each run lowers every cache entry's blood counter by a fixed step and
 * removes the entries whose counter had already reached zero or below when the run began. An entry
 * therefore survives at least one run after its counter runs out.
 */
package com.melritia.alarm.analysis.job;

import com.melritia.alarm.analysis.AnalysisScanCacheManager;
import com.melritia.alarm.analysis.AnalysisScanPageCache;
import com.melritia.core.logger.SystemLogger;
import com.melritia.core.scheduler.AbstractJob;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 遍历CheckCache集合的定时任务.
 */
public class CheckChacheJob extends AbstractJob
{
    /** 系统日志 */
    private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(CheckChacheJob.class);

    /**
     * Being synchronized only stops two execute calls on the same job instance from overlapping.
     * It does not guard other code that touches the shared cache map.
     */
    public synchronized void execute(String jobName, Map<String, Object> param) throws Exception
    {
        Map<String, AnalysisScanPageCache> t_caches = AnalysisScanCacheManager.getCache();
        if(t_caches.size() > 0){
            Set<String> t_zeroBloodKey = new HashSet<String>();
            for (Map.Entry<String, AnalysisScanPageCache> t_pageCache : t_caches.entrySet()){
                long t_blood = t_pageCache.getValue().getBlood();
                // The counter is checked before it is lowered. For example, a counter of 400000
                // becomes 100000 on the first run and -200000 on the second, and the entry is
                // removed on the third run.
                if (t_blood <= 0){
                    t_zeroBloodKey.add(t_pageCache.getKey());
                }
                // Entries already marked for removal are lowered too. This has no effect, because
                // they are removed right after the loop.
                t_pageCache.getValue().setBlood(t_blood - (300 * 1000));
            }
            // Keys are collected first and removed only after the loop, so the map is never
            // changed while its entry set is being iterated.
            if(t_zeroBloodKey.size() > 0){
                for (String t_key : t_zeroBloodKey){
                    t_caches.remove(t_key);
                }
            }
        }
    }
}
