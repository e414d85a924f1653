/*
 * Attention (followed) resources and metrics are recorded per user and then drive event queries.
 * The first test follows and cancels resources and metrics and checks the lookups. The next two
 * test the attention event list, its pages, its level counts and the tree-node filter, all on data
 * built by events(). The last test checks that event analysis reads the table named in the query.
 */
package com.melritia.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melritia.EacTestSupport;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.event.pojo.EventAttentionResourcesPojo;
import com.melritia.event.service.EventDataQueryService;
import com.melritia.event.service.IEventAttentionResourcesService;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Attention resources and metrics, their events, event analysis.
 */
public class EventAttentionTest extends EacTestSupport {

    @Test
    public void focusCancelSearchGetResourcesAndMetrics() throws Exception {
        IEventAttentionResourcesService t_svc = bean("eventAttentionResourcesService");
        // The user follows resources a and b, then metrics m1 and m2 of a.
        t_svc.focusOnResources(pojo("j21-u", "j21-a", null, false));
        t_svc.focusOnResources(pojo("j21-u", "j21-b", null, false));
        t_svc.focusOnMetric(pojo("j21-u", "j21-a", "j21-m1", true));
        // focusOnMetric sets the metric flag itself.
        t_svc.focusOnMetric(pojo("j21-u", "j21-a", "j21-m2", false));
        // The lookup returns the followed resource, and null for c, which was never followed.
        assertEquals("j21-b", t_svc.getEventAttentionResource(pojo("j21-u", "j21-b", null, false)).getInstId());
        assertNull(t_svc.getEventAttentionResource(pojo("j21-u", "j21-c", null, false)));

        // A metric cancel leaves the resource; a resource cancel leaves its metrics.
        t_svc.cancelFocusOnMetric(pojo("j21-u", "j21-a", "j21-m1", false));
        t_svc.cancelFocusOnResources(pojo("j21-u", "j21-a", null, false));
        // After both cancels only b is a followed resource and only m2 a followed metric; ids()
        // reads the instance id or the metric id accordingly.
        assertEquals("[j21-b]", ids(t_svc.searchAttentionResources(pojo("j21-u", null, null, false)), false));
        assertEquals("[j21-m2]", ids(t_svc.searchAttentionMetric(pojo("j21-u", null, null, false)), true));
    }

    @Test
    public void attentionEventsListPageAndCounts() throws Exception {
        EventDataQueryService t_svc = events("j22");
        // Ordered by first time, newest first: e4 (00:04), e2, e1, then e5 (00:00). e3 is missing
        // because p-b is followed only as a metric.
        assertEquals("[j22-e4, j22-e2, j22-e1, j22-e5]",
                eventIds(t_svc.getAttentionResEventDataListByQuery(query("j22"))));
        EventDataQueryPojo t_page = query("j22");
        t_page.setPageSize(2);
        // Page index 2 with size 2 returns the third and fourth events, so page indexes start at
        // 1.
        t_page.setPageIndex(2);
        assertEquals("[j22-e1, j22-e5]", eventIds(t_svc.getAttentionResEventDataListPageByQuery(t_page).getPageData()));
        // The total counts all four attention events, not just the page.
        assertEquals(4, t_svc.getAttentionResEventDataListPageByQuery(t_page).getTotalCount());
        // Levels 5 and 4 are WARNING, 2 is EARLYWARNING; a cleared event is neither.
        assertEquals("{ALL=3, EARLYWARNING=1, WARNING=2}",
                new TreeMap<>(t_svc.getAttentionResEventGroupCountsByQuery(query("j22"))).toString());
    }

    @Test
    public void roomAndRootTreeNodesAreRewritten() throws Exception {
        EventDataQueryService t_svc = events("j22t");
        EventDataQueryPojo t_room = query("j22t");
        t_room.setTreeNodeId("Room");
        // Node id "Room" narrows the result to e4, the ROOM event.
        assertEquals("[j22t-e4]", eventIds(t_svc.getAttentionResEventDataListByQuery(t_room)));
        // The call wrote the collect type ROOM into the query object itself.
        assertEquals("ROOM", t_room.getCollectType());
        // A fresh query gives the paged call the same unrewritten input.
        t_room = query("j22t");
        t_room.setTreeNodeId("Room");
        assertEquals(1, t_svc.getAttentionResEventDataListPageByQuery(t_room).getTotalCount());
        EventDataQueryPojo t_root = query("j22t");
        t_root.setTreeNodeId("00");
        // Node id "00" applies no node filter, so all four attention events return.
        assertEquals(4, t_svc.getAttentionResEventDataListByQuery(t_root).size());
        // Set again so the paged call also starts from the root id.
        t_root.setTreeNodeId("00");
        assertEquals(4, t_svc.getAttentionResEventDataListPageByQuery(t_root).getTotalCount());
    }

    @Test
    public void eventAnalysisReadsTheTableOfTheQuery() throws Exception {
        sql("INSERT INTO t_data_event (c_id, c_inst_id) VALUES ('j23-e1', 'j23-a')");
        // One row in each table for the same instance, so the result shows which table was read.
        sql("INSERT INTO t_data_event_his (c_id, c_inst_id, c_event_state) VALUES ('j23-e2', 'j23-a', -1)");
        EventDataQueryPojo t_query = new EventDataQueryPojo();
        t_query.setEventTable("t_data_event_his");
        t_query.setInstId("j23-a");
        EventDataQueryService t_svc = bean("eventDataQueryService");
        // Only the history row returns because the query names t_data_event_his.
        assertEquals("[j23-e2]", eventIds(t_svc.eventAnalysis(t_query).getPageData()));
    }

    /**
     * The user p-u follows p-a and p-r, and p-b as a metric only; p-a has a critical (e1), an
     * early warning (e2) and a cleared (e5) event, p-r a major room event (e4), p-b one (e3): the
     * events of a resource followed only as a metric are not attention events.
     */
    private static EventDataQueryService events(String p) throws Exception {
        IEventAttentionResourcesService t_attention = bean("eventAttentionResourcesService");
        t_attention.focusOnResources(pojo(p + "-u", p + "-a", null, false));
        t_attention.focusOnResources(pojo(p + "-u", p + "-r", null, false));
        // p-b is followed only through metric p-m, so its event e3 must stay out of the attention
        // events.
        t_attention.focusOnMetric(pojo(p + "-u", p + "-b", p + "-m", true));
        event(p + "-e1", p + "-a", "5", "RES", "Host.linux", "2020-01-01 00:00:01");
        event(p + "-e2", p + "-a", "2", "RES", "Host.linux", "2020-01-01 00:00:02");
        event(p + "-e3", p + "-b", "5", "RES", "Host.linux", "2020-01-01 00:00:03");
        event(p + "-e4", p + "-r", "4", "ROOM", null, "2020-01-01 00:00:04");
        // e5 has level 0 and the earliest time, so it sorts last and is left out of the level
        // counts.
        event(p + "-e5", p + "-a", "0", "RES", "Host.linux", "2020-01-01 00:00:00");
        return bean("eventDataQueryService");
    }

    /**
     * Times go in as strings, and the columns not listed stay at their defaults.
     */
    private static void event(String id, String instId, String level, String collectType, String treeNodeId,
            String time) throws Exception {
        sql("INSERT INTO t_data_event (c_id, c_inst_id, c_event_level, c_collect_type, c_tree_node_id, c_first_time)"
                + " VALUES (?, ?, ?, ?, ?, ?)", id, instId, level, collectType, treeNodeId, time);
    }

    /**
     * Only the user id is set; the tests add tree node or page fields.
     */
    private static EventDataQueryPojo query(String p) {
        EventDataQueryPojo t_query = new EventDataQueryPojo();
        t_query.setUserId(p + "-u");
        return t_query;
    }

    /**
     * isMetric is passed as given; the services may override it, as focusOnMetric does.
     */
    private static EventAttentionResourcesPojo pojo(String userId, String instId, String metricId, boolean isMetric) {
        EventAttentionResourcesPojo t_pojo = new EventAttentionResourcesPojo();
        t_pojo.setUserId(userId);
        t_pojo.setInstId(instId);
        t_pojo.setMetricId(metricId);
        t_pojo.setIsMetric(isMetric);
        return t_pojo;
    }

    /**
     * Picks the metric id when metric is true, otherwise the instance id, and returns them in list
     * order.
     */
    private static String ids(List<EventAttentionResourcesPojo> pojos, boolean metric) {
        List<String> t_ids = new ArrayList<String>();
        for (EventAttentionResourcesPojo t_pojo : pojos) {
            t_ids.add(metric ? t_pojo.getMetricId() : t_pojo.getInstId());
        }
        return t_ids.toString();
    }

    private static String eventIds(List<DataEventPojo> events) {
        List<String> t_ids = new ArrayList<String>();
        for (DataEventPojo t_event : events) {
            t_ids.add(t_event.getId());
        }
        return t_ids.toString();
    }
}
