/*
 * Events are inserted, batch-accepted and deleted through the operate bean, and one event's action
 * log and details are read through the support bean. Each test checks its results with direct SQL
 * or service reads on rows under its own id prefix. The accept test also waits for the
 * asynchronous call to the accept listeners.
 */
package com.melritia.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melritia.EacTestSupport;
import com.melritia.alarm.center.service.IAcceptService;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.event.service.IEventDataOperateService;
import com.melritia.event.service.IEventSupportService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

/**
 * Record, accept and delete events; one event's support lists.
 */
public class EventOperateTest extends EacTestSupport {

    @Test
    public void insertEventStoresEveryField() throws Exception {
        DataEventPojo t_event = new DataEventPojo();
        t_event.setId("j14-1");
        t_event.setInstId("j14-inst");
        t_event.setSubInstId("j14-sub");
        t_event.setEventName("CPU");
        t_event.setEventLevel("5");
        t_event.setEventState("-1");
        t_event.setRecovered("0");
        // 1,000,000 ms after the epoch, which formats as 1970-01-01.
        t_event.setFirstTime(new Date(1000000L));
        IEventDataOperateService t_service = bean("eventDataOperateService");
        t_service.insertEvent(t_event);
        // All fields joined into one string, so a single comparison covers every column.
        assertEquals("[j14-inst/j14-sub/CPU/5/-1/0/1970-01-01]", column("SELECT c_inst_id || '/' || c_sub_inst_id"
            + " || '/' || c_event_name || '/' || c_event_level || '/' || c_event_state || '/' || c_recovered || '/'"
            + " || FORMATDATETIME(c_first_time, 'yyyy-MM-dd') FROM t_data_event WHERE c_id = 'j14-1'").toString());
    }

    @Test
    public void acceptsEveryListedEventInGroupsAndTellsTheListenersOnce() throws Exception {
        // SYSTEM_RANGE generates rows j12-1 to j12-902, all in state -1.
        sql("INSERT INTO t_data_event (c_id, c_event_state) SELECT 'j12-' || X, -1 FROM SYSTEM_RANGE(1, 902)");
        List<String> t_ids = new ArrayList<String>();
        // Only the first 901 ids are passed; j12-902 is the control row.
        for (int t_i = 1; t_i <= 901; t_i++) {
            t_ids.add("j12-" + t_i);
        }
        // A thread-safe list, because the listener may add to it on another thread while this test
        // polls it.
        List<List<String>> t_calls = new CopyOnWriteArrayList<List<String>>();
        IAcceptService t_acceptService = bean("acceptServiceImpl");
        t_acceptService.addListener(t_eventIds -> {
            // Only calls carrying this test's ids are kept, so accepts from other tests are
            // ignored.
            if (t_eventIds.contains("j12-1")) {
                t_calls.add(t_eventIds);
            }
        });
        IEventDataOperateService t_service = bean("eventDataOperateService");
        t_service.batchAcceptedEvents("j12-user", "Li", "2", t_ids);
        // COUNT(*) comes back as a Long, hence 901L. All 901 rows got state 2, user id, user name
        // and time.
        assertEquals(Collections.singletonList(901L), column("SELECT COUNT(*) FROM t_data_event WHERE c_id LIKE 'j12-%'"
            + " AND c_event_state = 2 AND c_accepted_user = 'j12-user' AND c_accepted_user_name = 'Li'"
            + " AND c_accepted_time IS NOT NULL"));
        // The unlisted row keeps state -1.
        assertEquals(Collections.singletonList(-1), column("SELECT c_event_state FROM t_data_event WHERE c_id = 'j12-902'"));
        // Waits up to 50 × 100 ms, about 5 seconds, for the listener call.
        for (int t_i = 0; t_i < 50 && t_calls.isEmpty(); t_i++) {
            Thread.sleep(100);
        }
        assertEquals(1, t_calls.size());
        // One listener call carrying all 901 ids, however the accept was split into groups.
        assertEquals(901, t_calls.get(0).size());
    }

    @Test
    public void deletesFromTheTableOfTheView() throws Exception {
        sql("INSERT INTO t_data_event (c_id) VALUES ('j13-1'), ('j13-2')");
        sql("INSERT INTO t_data_event_his (c_id) VALUES ('j13-1'), ('j13-3')");
        IEventDataOperateService t_service = bean("eventDataOperateService");
        // The unaccepted view deletes j13-1 from t_data_event only; its history copy survives.
        t_service.deleteEvents(CustomEventViewType.unaccepted_event_view, new String[] {"j13-1"});
        // The recover view deletes from t_data_event_his.
        t_service.deleteEvents(CustomEventViewType.recover_event_view, new String[] {"j13-3"});
        assertEquals("[j13-2]", column("SELECT c_id FROM t_data_event WHERE c_id LIKE 'j13-%'").toString());
        assertEquals("[j13-1]", column("SELECT c_id FROM t_data_event_his WHERE c_id LIKE 'j13-%'").toString());
    }

    @Test
    public void givesTheActionLogAndDetailsOfOneEvent() throws Exception {
        // The action logs are inserted out of time order: j19-a2 at 2000 before j19-a1 at 1000.
        sql("INSERT INTO t_data_action_log VALUES ('j19-a2', 'j19-1', 'mail', 'ok', ?), ('j19-a1', 'j19-1', 'sms', 'ok', ?),"
            + " ('j19-a3', 'j19-2', 'sms', 'ok', ?)", new Timestamp(2000), new Timestamp(1000), new Timestamp(1000));
        sql("INSERT INTO t_data_event_detail VALUES ('j19-d1', 'j19-1', 'cpu', 'RED', 'high', ?)", new Timestamp(1000));
        IEventSupportService t_service = bean("eventSupportService");
        // The sms entry at time 1000 comes first, so the log is in ascending time order.
        assertEquals("sms", t_service.getActionLogList("j19-1").get(0).getActionName());
        assertEquals(2, t_service.getActionLogList("j19-1").size());
        assertEquals("RED", t_service.getEventDetailList("j19-1").get(0).getMetricStatus());
        // An event without detail rows gives an empty list.
        assertTrue(t_service.getEventDetailList("j19-2").isEmpty());
    }
}
