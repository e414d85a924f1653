/*
 * Tests the event query service against rows written straight into the current table t_data_event
 * and the history table t_data_event_his. It checks which rows each view type returns and in what
 * order. Each test inserts rows through event(), gets the eventDataQueryService bean and compares
 * the returned ids, rendered by ids(), with an expected list. The tests cover, in turn, filters
 * and page size; paging counts and reference marks; and lookups of a single event, its recover
 * data and its neighbouring times.
 */
package com.melritia.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melritia.EacTestSupport;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.event.pojo.DataEventResultPojo;
import com.melritia.event.service.IEventDataQueryService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Search events, and one event's data.
 */
public class EventQueryTest extends EacTestSupport {

    /**
     * Nine columns and nine placeholders come after the table name, so one statement serves both
     * the current and the history table.
     */
    private static final String S_COLUMNS = " (c_id, c_inst_id, c_sub_inst_id, c_metric_id, c_event_name, c_event_state,"
        + " c_recovered, c_first_time, c_ref_event_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

    private static void event(String table, String id, String instId, String name, int state, int recovered, long time,
            String refEventId) throws Exception {
        // Arguments follow the column order of S_COLUMNS, and every event gets a null sub-instance
        // and the metric cpu. time is epoch milliseconds, so 1000 becomes a timestamp one second
        // after the epoch.
        sql("INSERT INTO " + table + S_COLUMNS, id, instId, null, "cpu", name, state, recovered, new Timestamp(time),
            refEventId);
    }

    /**
     * Renders the ids in list order as List.toString, so a string such as [j15-3, j15-1] checks
     * both which rows came back and their order.
     */
    private static String ids(List<DataEventPojo> events) {
        List<String> t_ids = new ArrayList<String>();
        for (DataEventPojo t_event : events) {
            t_ids.add(t_event.getId());
        }
        return t_ids.toString();
    }

    /**
     * Sets only a view type and instance ids. Arrays.asList gives a fixed-size list backed by the
     * varargs array.
     */
    private static EventDataQueryPojo query(CustomEventViewType viewType, String... instIds) {
        EventDataQueryPojo t_query = new EventDataQueryPojo();
        t_query.setEventViewType(viewType);
        t_query.setInstIds(Arrays.asList(instIds));
        return t_query;
    }

    @Test
    public void searchesTheTableAndStateOfTheViewWithTheFilters() throws Exception {
        // In the current table, j15-1 and j15-3 have state -1 and j15-2 has state 2. j15-4 is only
        // in the history table, with recovered set to 1.
        event("t_data_event", "j15-1", "j15-a", "Ping(ICMP) down", -1, 0, 1000, null);
        event("t_data_event", "j15-2", "j15-a", "Disk", 2, 0, 2000, null);
        event("t_data_event", "j15-3", "j15-b", "Disk", -1, 0, 3000, null);
        event("t_data_event_his", "j15-4", "j15-a", "Disk", 2, 1, 500, null);
        IEventDataQueryService t_service = bean("eventDataQueryService");
        EventDataQueryPojo t_query = query(CustomEventViewType.unaccepted_event_view, "j15-a", "j15-b");
        // The unaccepted view is expected to return the two state -1 rows across both instances,
        // latest first time first: 3000 before 1000.
        assertEquals("[j15-3, j15-1]", ids(t_service.getDataListByQuery(t_query)));
        t_query.setPageSize(1);
        // With a page size of 1, only the newest row, j15-3, remains.
        assertEquals("[j15-3]", ids(t_service.getDataListByQuery(t_query)));
        // The accepted view yields the state 2 row of the current table, and the recover view
        // yields the history row, each for instance j15-a only.
        assertEquals("[j15-2]", ids(t_service.getDataListByQuery(query(CustomEventViewType.accepted_event_view, "j15-a"))));
        assertEquals("[j15-4]", ids(t_service.getDataListByQuery(query(CustomEventViewType.recover_event_view, "j15-a"))));
        t_query = query(CustomEventViewType.accepted_event_view, "j15-a");
        // With isAll set to 1, the accepted view also returns the state -1 row of j15-a, still
        // ordered 2000 before 1000.
        t_query.setIsAll((byte) 1);
        assertEquals("[j15-2, j15-1]", ids(t_service.getDataListByQuery(t_query)));
        // The name filter uses full-width parentheses, yet it is expected to match Ping(ICMP)
        // down, stored with ASCII ones, and to drop the Disk event.
        t_query.setEventName("Ping（ICMP）");
        assertEquals("[j15-1]", ids(t_service.getDataListByQuery(t_query)));
        assertEquals("[j15-4]", ids(t_service.getExportEventInfoListByQuery(
            query(CustomEventViewType.recover_event_view, "j15-a"))));
        // Of the three ids, j15-4 is in the history table, so the unaccepted view is expected to
        // keep only j15-3 and j15-1, newest first.
        assertEquals("[j15-3, j15-1]", ids(t_service.getListEventsByEventIds(CustomEventViewType.unaccepted_event_view,
            Arrays.asList("j15-1", "j15-3", "j15-4"))));
    }

    @Test
    public void pagesAndMarksTheEventsThatOthersReferTo() throws Exception {
        event("t_data_event", "j15p-1", "j15p", "Ping", -1, 0, 1000, null);
        // j15p-2 refers to j15p-1 through c_ref_event_id, which the hasRefEventId check below
        // relies on.
        event("t_data_event", "j15p-2", "j15p", "Ping", -1, 0, 2000, "j15p-1");
        event("t_data_event", "j15p-3", "j15p", "Ping", -1, 0, 3000, null);
        IEventDataQueryService t_service = bean("eventDataQueryService");
        EventDataQueryPojo t_query = query(CustomEventViewType.unaccepted_event_view, "j15p");
        t_query.setPageSize(2);
        // Page indexes start at 1. With three rows and a page size of 2, page 2 holds only the
        // third row in newest-first order, j15p-1, while the total count stays 3.
        t_query.setPageIndex(2);
        t_query.setShowCompressionEvent(true);
        PageDataPojo<DataEventPojo> t_page = t_service.getDataListPageByQuery(t_query);
        assertEquals(3, t_page.getTotalCount());
        assertEquals("[j15p-1]", ids(t_page.getPageData()));
        // The page rows are DataEventResultPojo instances. j15p-1, the event that j15p-2 refers
        // to, is expected to carry 1.
        assertEquals(1, ((DataEventResultPojo) t_page.getPageData().get(0)).getHasRefEventId());
        t_query.setPageIndex(1);
        // Read back at page 1, the export page gives the two newest rows, with the same total.
        t_page = t_service.getDataListExportPageByQuery(t_query);
        assertEquals(3, t_page.getTotalCount());
        assertEquals("[j15p-3, j15p-2]", ids(t_page.getPageData()));
    }

    @Test
    public void givesOneEventItsViewTypeRecoverDataAndSiblings() throws Exception {
        // There are two current events, j17-1 with state 2 and j17-2 with state -1, and two
        // history ones. j17-4 refers to j17-3, and both detail rows below belong to j17-3.
        event("t_data_event", "j17-1", "j17", "Ping", 2, 0, 1000, null);
        event("t_data_event", "j17-2", "j17", "Ping", -1, 0, 2000, null);
        event("t_data_event_his", "j17-3", "j17", "Ping", -1, 1, 3000, null);
        event("t_data_event_his", "j17-4", "j17", "Ping", 2, 1, 4000, "j17-3");
        sql("INSERT INTO t_data_event_detail VALUES ('j17-d1', 'j17-3', 'cpu', 'RED', 'high', ?),"
            + " ('j17-d2', 'j17-3', 'cpu', 'GREEN', 'normal', ?)", new Timestamp(1000), new Timestamp(2000));
        IEventDataQueryService t_service = bean("eventDataQueryService");
        assertEquals("j17-1", t_service.getEventDetailInfoById(CustomEventViewType.accepted_event_view, "j17-1").getId());
        // j17-1 has state 2, so asking for it in the unaccepted view gives null, while the
        // accepted view above finds it.
        assertNull(t_service.getEventViewInfoById(CustomEventViewType.unaccepted_event_view, "j17-1"));
        assertEquals(CustomEventViewType.accepted_event_view, t_service.getViewTypeByEventId("j17-1"));
        assertEquals(CustomEventViewType.unaccepted_event_view, t_service.getViewTypeByEventId("j17-2"));
        // j17-3 has state -1 like j17-2, but it sits in the history table and the expected view is
        // recover, not unaccepted.
        assertEquals(CustomEventViewType.recover_event_view, t_service.getViewTypeByEventId("j17-3"));
        assertEquals("[j17-4]", ids(t_service.getListEventsByRecoverId(CustomEventViewType.recover_event_view, "j17-3")));
        // Of j17-3's two detail rows, the expected message normal is the one stamped 2000, the
        // later of the two.
        assertEquals("normal", t_service.getRecoverEventMsgByEventId("j17-3"));
        // For instance j17, metric cpu and time 2000, the nearest other times are 1000 (j17-1)
        // before and 3000 (j17-3) after. j17-2 at exactly 2000 and j17-4 at 4000 are not picked.
        // The TreeMap sorts the keys so the string has a fixed order.
        assertEquals("{beforeTime=1000, nextTime=3000}",
            new java.util.TreeMap<String, Long>(t_service.getSiblingsDate("j17", null, new Date(2000), "cpu")).toString());
    }
}
