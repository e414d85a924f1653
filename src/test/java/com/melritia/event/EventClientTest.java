/*
 * The client query bean is checked for latest event and alarm times, level counts, the recover
 * view and lookup by event id. The job that writes the latest event time to a file is checked too.
 * Rows dated 2999 make these the newest in the shared database, and finally blocks delete them so
 * later latest-time reads are not dominated by them.
 */
package com.melritia.event;

import static org.junit.Assert.assertEquals;

import com.melritia.EacTestSupport;
import com.melritia.alarm.job.LatestEventTimeJob;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.event.service.IEventData4ClientService;

import java.sql.Timestamp;

import org.junit.Test;

/**
 * Client queries and the latest event time file.
 */
public class EventClientTest extends EacTestSupport {

    @Test
    public void clientQueries() throws Exception {
        IEventData4ClientService t_service = bean("eventDataQuery4ClientService");
        // Shared column list: instance j24-a, state -1; only id, level and first time vary.
        String t_insert = " (c_id, c_inst_id, c_event_level, c_event_state, c_first_time) VALUES (?, 'j24-a', ?, -1, ?)";
        sql("INSERT INTO t_data_event" + t_insert, "j24-1", "4", Timestamp.valueOf("2999-12-30 10:00:00"));
        // The history row is dated 2030, earlier than the 2999 current row, so it cannot be the
        // latest.
        sql("INSERT INTO t_data_event_his" + t_insert, "j24-2", "5", Timestamp.valueOf("2030-01-01 10:00:00"));
        sql("INSERT INTO t_data_alarm_send (c_id, c_alarm_time) VALUES ('j24-3', ?)",
                Timestamp.valueOf("2999-12-30 11:00:00"));
        try {
            // Read from t_data_event and returned as a formatted string.
            assertEquals("2999-12-30 10:00:00", t_service.getLatestEventTime());
            // The latest alarm time comes from t_data_alarm_send, one hour after the latest event.
            assertEquals("2999-12-30 11:00:00", t_service.getLastestAlarmTime());

            EventDataQueryPojo t_query = new EventDataQueryPojo();
            t_query.setInstId("j24-a");
            // The level "4" current row counts as MAJOR.
            assertEquals(1, (int) t_service.getGroupCountsByQuery(t_query).get("MAJOR"));
            // The recover view reads the history table, so only j24-2 is found.
            t_query.setEventViewType(CustomEventViewType.recover_event_view);
            PageDataPojo<DataEventPojo> t_page = t_service.getDataListPageByQuery(t_query);
            assertEquals(1, t_page.getTotalCount());
            assertEquals("j24-2", t_page.getPageData().get(0).getId());
            t_query.setEventId("j24-2");
            // The lookup by event id finds j24-2 in history and returns its level "5".
            assertEquals("5", t_service.getDataListPageByEventId(t_query).getEventLevel());
        } finally {
            // Only the 2999 rows are removed; j24-2, dated 2030, stays.
            sql("DELETE FROM t_data_event WHERE c_id = 'j24-1'");
            sql("DELETE FROM t_data_alarm_send WHERE c_id = 'j24-3'");
        }
    }

    @Test
    public void latestEventTimeJobWritesTheFile() throws Exception {
        IEventData4ClientService t_service = bean("eventDataQuery4ClientService");
        sql("INSERT INTO t_data_event (c_id, c_first_time) VALUES ('j25-1', ?)",
                Timestamp.valueOf("2999-12-31 10:00:00"));
        try {
            LatestEventTimeJob t_job = bean("latestEventTimeJob");
            // Runs the job directly with a job name and a null second argument instead of waiting
            // for the scheduler.
            t_job.execute("latestEventTimeJob", null);
            // The file written by the job holds the 2999 time inserted above.
            assertEquals("2999-12-31 10:00:00", t_service.getLatestEventTimeFromFile());
        } finally {
            sql("DELETE FROM t_data_event WHERE c_id = 'j25-1'");
        }
    }
}
