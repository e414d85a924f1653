/*
 * Event counting and statistics in the query and statistic beans are checked against rows inserted
 * into the current and history tables. The rows are linked to resource instances, groups and send
 * records. Each test gives its rows an id prefix of its own and reads the counts back as maps
 * keyed by level name, day or instance id.
 */
package com.melritia.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melritia.EacTestSupport;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.eac.pojo.EventStatisticQueryPojo;
import com.melritia.event.pojo.ResEventStatPojo;
import com.melritia.event.pojo.SearchEventCountQueryParam;
import com.melritia.event.service.IEventDataQueryService;
import com.melritia.event.service.IEventDataStatisticService;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Event counts and event statistics.
 */
public class EventCountTest extends EacTestSupport {

    /**
     * Every row gets metric 'm', and time strings are parsed by Timestamp.valueOf.
     */
    private static void event(String table, String id, String instId, String subInstId, String level, int state,
            String time) throws Exception {
        sql("INSERT INTO " + table + " (c_id, c_inst_id, c_sub_inst_id, c_metric_id, c_event_level, c_event_state,"
                + " c_first_time) VALUES (?, ?, ?, 'm', ?, ?, ?)", id, instId, subInstId, level, state,
                Timestamp.valueOf(time));
    }

    /** The level counts of getResNumByEventLevel, by level id. */
    private static Map<String, Object> resNum(IEventDataQueryService service, boolean isManaged,
            boolean isGroupEnable, String... groupIds) throws Exception {
        // Flattens the returned rows into levelId -> count.
        Map<String, Object> t_counts = new HashMap<String, Object>();
        for (Map<String, Object> t_row : service.getResNumByEventLevel(Arrays.asList(groupIds), isManaged,
                isGroupEnable)) {
            t_counts.put((String) t_row.get("levelId"), t_row.get("count"));
        }
        return t_counts;
    }

    @Test
    public void countsByQuery() throws Exception {
        IEventDataQueryService t_service = bean("eventDataQueryService");
        // j16q-a has current levels 5, 4 and 2 (the 2 on its sub-instance) and history level 5;
        // j16q-c has level 3.
        event("t_data_event", "j16q-1", "j16q-a", null, "5", -1, "2030-01-01 10:00:00");
        event("t_data_event", "j16q-2", "j16q-a", null, "4", -1, "2030-01-02 10:00:00");
        event("t_data_event", "j16q-3", "j16q-a", "j16q-a-s", "2", -1, "2030-01-02 11:00:00");
        event("t_data_event", "j16q-4", "j16q-c", null, "3", -1, "2030-01-02 11:00:00");
        event("t_data_event_his", "j16q-5", "j16q-a", null, "5", -1, "2030-01-01 12:00:00");
        // Two send records point at the same event j16q-1.
        sql("INSERT INTO t_alarm_send_record (c_id, c_alarm_id) VALUES ('j16q-r1', 'j16q-1'), ('j16q-r2', 'j16q-1')");
        // j16q-a is managed and j16q-c is not. Group g1 is enabled and g2 disabled; j16q-c belongs
        // to both.
        sql("INSERT INTO t_res_instance (c_id, c_is_managed) VALUES ('j16q-a', 1), ('j16q-c', 0)");
        sql("INSERT INTO t_res_group (c_id, c_is_enable) VALUES ('j16q-g1', 1), ('j16q-g2', 0)");
        sql("INSERT INTO t_res_group_member VALUES ('j16q-g1', 'j16q-a'), ('j16q-g1', 'j16q-c'),"
                + " ('j16q-g2', 'j16q-c')");

        EventDataQueryPojo t_query = new EventDataQueryPojo();
        t_query.setInstId("j16q-a");
        Map<String, Integer> t_levels = t_service.getGroupCountsByQuery(t_query);
        // Levels 5, 4 and 2 map to CRITICAL, MAJOR and WARNING. ALL is 3 because the history row
        // is not counted and the sub-instance row is.
        assertEquals(Arrays.asList(1, 1, 1, 3), Arrays.asList(t_levels.get("CRITICAL"), t_levels.get("MAJOR"),
                t_levels.get("WARNING"), t_levels.get("ALL")));
        Map<String, Integer> t_types = t_service.getAlarmTypeCountsByQuery(t_query);
        // Levels 5 and 4 both fall under WARNING (2); level 2 is EARLYWARNING (1).
        assertEquals(Arrays.asList(2, 1), Arrays.asList(t_types.get("WARNING"), t_types.get("EARLYWARNING")));
        Map<String, Integer> t_sent = t_service.getGroupCountsSendRecordByQuery(t_query);
        // CRITICAL and ALL are both 1, though j16q-1 has two send records.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(t_sent.get("CRITICAL"), t_sent.get("ALL")));

        t_query = new EventDataQueryPojo();
        t_query.setInstIds(Arrays.asList("j16q-a", "j16q-c"));
        Map<String, Integer> t_perRes = new HashMap<String, Integer>();
        for (ResEventStatPojo t_stat : t_service.getResEventStatsByQuery(t_query)) {
            t_perRes.put(t_stat.getInstId(), t_stat.getEventCount());
        }
        // Current rows per instance: three for j16q-a, one for j16q-c.
        assertEquals(Map.of("j16q-a", 3, "j16q-c", 1), t_perRes);

        t_query = new EventDataQueryPojo();
        t_query.setInstId("j16q-a");
        t_query.setMetricId("m");
        t_query.setEventTimeStart("2030-01-01 00:00:00");
        t_query.setEventTimeEnd("2030-01-02 10:30:00");
        // The window ends at 10:30 on 2030-01-02. 2030-01-01 counts j16q-1 plus the history row
        // j16q-5, giving 2. 2030-01-02 counts only j16q-2, since j16q-3 at 11:00 is past the end.
        assertEquals(Map.of("2030-01-01", 2, "2030-01-02", 1), t_service.getCountByDay(t_query));

        // j16q-a at its highest level (CRITICAL), j16q-c once though in both groups, unless filtered.
        Map<String, Object> t_resNum = resNum(t_service, false, false, "j16q-g1", "j16q-g2");
        assertEquals(Arrays.asList(1, 1), Arrays.asList(t_resNum.get("CRITICAL"), t_resNum.get("MINOR")));
        // Level 3 maps to MINOR. With only managed instances counted, j16q-c drops out and MINOR
        // is 0.
        assertEquals(0, resNum(t_service, true, false, "j16q-g1").get("MINOR"));
        // Filtering on enabled groups leaves disabled g2 with no counted resource.
        assertEquals(0, resNum(t_service, false, true, "j16q-g2").get("MINOR"));
    }

    @Test
    public void countsPerInstance() throws Exception {
        IEventDataQueryService t_service = bean("eventDataQueryService");
        event("t_data_event", "j16i-1", "j16i-a", null, "5", -1, "2030-01-01 10:00:00");
        event("t_data_event", "j16i-2", "j16i-a", "j16i-a-s", "2", -1, "2030-01-01 10:00:00");
        // j16i-b's only row has state 2.
        event("t_data_event", "j16i-3", "j16i-b", null, "3", 2, "2030-01-01 10:00:00");

        Map<String, Map<String, Integer>> t_byId = t_service.getEventCount4LevelByInstIds(
                Arrays.asList("j16i-a", "j16i-b"), true);
        // j16i-a's ALL is 1 although two rows carry j16i-a, one on a sub-instance. j16i-b's ALL is
        // 0, since its only row has state 2.
        assertEquals(Arrays.asList(1, 1, 0), Arrays.asList(t_byId.get("j16i-a").get("CRITICAL"),
                t_byId.get("j16i-a").get("ALL"), t_byId.get("j16i-b").get("ALL")));

        SearchEventCountQueryParam t_param = new SearchEventCountQueryParam();
        t_param.setInstIds(Arrays.asList("j16i-b"));
        t_param.setSearchType(SearchEventCountQueryParam.SearchType.All);
        // SearchType All counts j16i-b's state-2 row as MINOR.
        assertEquals(1, (int) t_service.getEventCount4LevelByInstIds(t_param).get("j16i-b").get("MINOR"));
        t_param.setSearchType(SearchEventCountQueryParam.SearchType.Acc);
        // With Acc there is no map entry for j16i-b at all, not a zero.
        assertNull(t_service.getEventCount4LevelByInstIds(t_param).get("j16i-b"));

        Map<String, Integer> t_subs = t_service.getEventCount4LevelByInstIds(Arrays.asList("j16i-a-s"), false, false);
        // Asked by the sub-instance id, the level-2 row counts as WARNING and as ALL.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(t_subs.get("WARNING"), t_subs.get("ALL")));
    }

    @Test
    public void statisticsMergeCurrentAndHistory() throws Exception {
        IEventDataStatisticService t_service = bean("eventDataStatisticService");
        event("t_data_event", "j20-1", "j20-a", null, "5", -1, "2030-05-01 10:00:00");
        event("t_data_event", "j20-2", "j20-a", null, "4", 2, "2030-05-02 10:00:00");
        event("t_data_event_his", "j20-3", "j20-a", null, "4", -1, "2030-05-03 10:00:00");
        event("t_data_event_his", "j20-4", "j20-b", null, "3", -1, "2030-05-03 10:00:00");
        event("t_data_event", "j20-5", "j20-a", null, "3", -1, "2031-05-01 10:00:00");

        EventStatisticQueryPojo t_query = new EventStatisticQueryPojo();
        // May to December 2030 leaves out j20-5, dated 2031.
        t_query.setStartTime(Timestamp.valueOf("2030-05-01 00:00:00"));
        t_query.setEndTime(Timestamp.valueOf("2030-12-31 00:00:00"));
        Map<String, Integer> t_result = t_service.eventStatisticByResourceId(t_query).getResultMap();
        // j20-a is 3: j20-1, j20-2 (state 2 is still counted) and history j20-3. j20-b is 1 from
        // history only.
        assertEquals(Arrays.asList(3, 1), Arrays.asList(t_result.get("j20-a"), t_result.get("j20-b")));
    }
}
