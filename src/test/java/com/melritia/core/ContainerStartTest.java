/*
 * Restarting the container must bring up every listed bean and start its scheduler, which the test
 * observes through a marker entry in the analysis scan cache. Bean lookups come first, then a
 * destroy and start. The marker is placed between those two calls, and the test waits for a
 * scheduled job to remove it.
 */
package com.melritia.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.melritia.EacTestSupport;
import com.melritia.alarm.analysis.AnalysisScanCacheManager;
import com.melritia.alarm.analysis.AnalysisScanPageCache;
import com.melritia.core.container.ServiceContainer;

import org.junit.Test;

/**
 * The container starts on the configured database with every bean, and its scheduler runs
 * the jobs.
 */
public class ContainerStartTest extends EacTestSupport {

    /**
     * Bean ids as registered, misspellings included; each must resolve through bean().
     */
    private static final String[] S_BEANS = {"eventDataQueryService", "eventSupportService", "userService",
        "resInstBaseService", "systemConfigService", "autoAcceptAlarmService", "eventDataOperateService",
        "integrateDataService", "eventDataQuery4ClientService", "report-frame-service", "eventDataStatisticService",
        "eventAttentionResourcesService", "eventDetailProcessorFactory", "alarmAnalysisConfigService",
        "alarmCollectorService", "alarmViewDataService", "alarmCenterSendRecordService", "alarmCenterViewSortService",
        "resListener", "subResListener", "eacAnalysisToolContainer", "eacAnalysisResRelService",
        "alarmAnalysisReportService", "eacUserModuleRelOperateService", "eacUserModuleRelQueryService",
        "top500EventDataLoader", "resEventDataLoader", "hostTool", "defaultTool", "checkChacheJob",
        "autoAcceptAlarmJob", "latestEventTimeJob", "jobScheduler"};

    @Test
    public void startsWithEveryBeanAndRunsTheJobs() throws Exception {
        for (String t_name : S_BEANS) {
            // The bean id doubles as the failure message, so a missing bean is named in the
            // report.
            assertNotNull(t_name, bean(t_name));
        }
        // The destroy/start pair restarts the container. The marker is put in between so it exists
        // before the restarted scheduler's first run.
        ServiceContainer.getInstance().destroy();
        AnalysisScanPageCache t_spent = new AnalysisScanPageCache();
        AnalysisScanCacheManager.getCache().put("containerStartTest", t_spent);
        ServiceContainer.getInstance().start();
        // Polls at most 100 times at 100 ms, about 10 seconds, and stops as soon as the key is
        // gone.
        for (int t_i = 0; t_i < 100 && AnalysisScanCacheManager.getCache().containsKey("containerStartTest"); t_i++) {
            Thread.sleep(100);
        }
        // Fails only if the key outlived the whole wait.
        assertFalse(AnalysisScanCacheManager.getCache().containsKey("containerStartTest"));
    }
}
