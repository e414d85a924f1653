/*
 * Checks four analysis services: a user's own related-resource picks, the scan cache expiry job,
 * the analysis report's titles and table, and loading settings from the workspace properties file.
 * Picks and cache keys carry j2 and j3 prefixes so they cannot collide with other tests. The
 * settings test moves the real file aside and must move it back in finally, or later tests run
 * without their settings.
 */
package com.melritia.alarm.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melritia.EacTestSupport;
import com.melritia.alarm.analysis.job.CheckChacheJob;
import com.melritia.alarm.analysis.service.AlarmAnalysisReportService;
import com.melritia.alarm.analysis.service.IEacAnalysisResRelService;
import com.melritia.base.resource.pojo.ResInstancePojo;
import com.melritia.core.service.ServiceException;
import com.melritia.event.pojo.AlarmAnalysisConfig;
import com.melritia.event.service.IAlarmAnalysisConfigService;
import com.melritia.report.frame.ExportBaseInfoParam;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * A user's own picks, the cache expiry, the report and the settings.
 */
public class AnalysisServiceTest extends EacTestSupport {

    @Test
    public void keepsAndRemovesAUsersOwnPicks() throws Exception {
        IEacAnalysisResRelService t_service = bean("eacAnalysisResRelService");
        // Picks are stored per user; u2's pick must survive every removal of u1's.
        t_service.addResRelPojoList(Arrays.asList(pick("j2-u1", "j2-a"), pick("j2-u1", "j2-b"), pick("j2-u2", "j2-c")));
        // u1's related ids are expected as j2-a then j2-b.
        assertEquals(Arrays.asList("j2-a", "j2-b"), t_service.getRelInstIds(pick("j2-u1", null)));
        t_service.removeResRelPojo(pick("j2-u1", "j2-a"));
        assertEquals(Arrays.asList("j2-b"), t_service.getRelInstIds(pick("j2-u1", null)));
        // A pick with a null related id removes all of that user's picks for j2-inst, while u2's
        // stays.
        t_service.removeResRelPojo(pick("j2-u1", null));
        assertTrue(t_service.getRelInstIds(pick("j2-u1", null)).isEmpty());
        assertEquals(Arrays.asList("j2-c"), t_service.getRelInstIds(pick("j2-u2", null)));
    }

    @Test
    public void checkCacheJobDropsEntriesOnceTheirBloodIsSpent() throws Exception {
        CheckChacheJob t_job = bean("checkChacheJob");
        // The job works on this same map, as the assertions on it after each run show.
        Map<String, AnalysisScanPageCache> t_cache = AnalysisScanCacheManager.getCache();
        // An entry whose blood is never set is dropped on the first run.
        t_cache.put("j3-spent", new AnalysisScanPageCache());
        AnalysisScanPageCache t_fresh = new AnalysisScanPageCache();
        // Traced over three runs: 600,000 becomes 300,000 after the first, is still present after
        // the second, and is gone after the third.
        t_fresh.setBlood(600000);
        t_cache.put("j3-fresh", t_fresh);
        t_job.execute("checkChacheJob", t_job.getParams());
        assertFalse(t_cache.containsKey("j3-spent"));
        assertEquals(300000, t_cache.get("j3-fresh").getBlood());
        t_job.execute("checkChacheJob", t_job.getParams());
        assertTrue(t_cache.containsKey("j3-fresh"));
        t_job.execute("checkChacheJob", t_job.getParams());
        assertFalse(t_cache.containsKey("j3-fresh"));
    }

    @Test
    public void reportRendersARowAMetric() throws Exception {
        AlarmAnalysisReportService t_service = bean("alarmAnalysisReportService");
        ResInstancePojo t_res = new ResInstancePojo();
        t_res.setNameDisplay("j4 web");
        ExportReportInstanceVO t_host = instance("j4 host", "CPU", "42");
        ExportReportInstanceVO t_disk = instance("j4 disk", "Used", "80");
        SubInstanceGroup t_group = new SubInstanceGroup();
        t_group.add(t_disk);
        ExportReportPageVo t_page = new ExportReportPageVo();
        t_page.setInstance(t_host);
        t_page.setSubInstGroup(Collections.singletonList(t_group));
        Map<String, Object> t_params = new HashMap<String, Object>();
        t_params.put("resInstance", t_res);
        t_params.put("reportPages", Collections.singletonList(t_page));
        // Parameters must be set on the service's config before reading base info or tables, which
        // are built from resInstance and reportPages.
        t_service.getConfig().setParameters(t_params);

        ExportBaseInfoParam t_info = t_service.getBaseInfo();
        // The title is a fixed text, while the subtitle is the resource's display name.
        assertEquals("告警分析报告", t_info.getInfo(ExportBaseInfoParam.InfoEnum.TITLE));
        assertEquals("j4 web", t_info.getInfo(ExportBaseInfoParam.InfoEnum.SUB_TITLE));
        String t_table = t_service.getTableDataList().get(0).getContent();
        // Each metric row joins instance and metric names and puts the unit after the value with a
        // space, as in 42 %.
        assertTrue(t_table, t_table.contains("<th>指标名称</th><th>现值</th><th>历史值</th>"));
        assertTrue(t_table, t_table.contains("<td>j4 host CPU</td><td>42 %</td>"));
        assertTrue(t_table, t_table.contains("<td>j4 disk Used</td><td>80 %</td>"));
        // Splitting on <tr> gives one more piece than rows, so 3 means a header and exactly two
        // metric rows: host and sub-instance.
        assertEquals(3, t_table.split("<tr>").length - 1);
    }

    @Test
    public void loadsTheWorkSpaceSettingsElseFails() throws Exception {
        IAlarmAnalysisConfigService t_service = bean("alarmAnalysisConfigService");
        // loadConfig reads the properties file named below, relative to the working directory; the
        // expected values are enable true and ip 127.0.0.1.
        AlarmAnalysisConfig t_config = t_service.loadConfig();
        assertTrue(t_config.getEnable());
        assertEquals("127.0.0.1", t_config.getIp());
        File t_file = new File("workspace/resources/event_alarm/alarmAnalysisConfig.properties");
        File t_moved = new File(t_file.getPath() + ".j5");
        // renameTo returns false on failure, hence the asserts; finally moves the file back even
        // when fail throws because no ServiceException came.
        assertTrue(t_file.renameTo(t_moved));
        try {
            t_service.loadConfig();
            fail("no settings file");
        } catch (ServiceException t_e) {
            // expected
        } finally {
            assertTrue(t_moved.renameTo(t_file));
        }
    }

    /**
     * Every pick uses instance j2-inst; a null relInstId serves as a list-all query or a
     * remove-all key.
     */
    private static EacAnalysisResRelPojo pick(String userId, String relInstId) {
        EacAnalysisResRelPojo t_pick = new EacAnalysisResRelPojo();
        t_pick.setUserId(userId);
        t_pick.setInstId("j2-inst");
        t_pick.setRelInstId(relInstId);
        return t_pick;
    }

    /**
     * Builds an instance with one metric in unit %, giving cells such as 42 % in the report table.
     */
    private static ExportReportInstanceVO instance(String name, String metricName, String value) {
        MetricDataVo t_metric = new MetricDataVo();
        t_metric.setMetricName(metricName);
        t_metric.setMetricDataValue(value);
        t_metric.setMetricUnit("%");
        ExportReportInstanceVO t_inst = new ExportReportInstanceVO();
        t_inst.setInstanceName(name);
        t_inst.setMetricDataList(Arrays.asList(t_metric));
        return t_inst;
    }
}
