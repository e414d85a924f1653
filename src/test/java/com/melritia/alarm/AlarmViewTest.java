/*
 * Checks the alarm view data service against alarms inserted into the live and history send
 * tables, then the per-user view order service. Named alarms use the j9- prefix and level-only
 * rows use j9l-, and the ids helper keeps only j9- ids, so rows from other tests and the level
 * rows stay out of every id list. Group counts, by contrast, take in the level rows.
 */
package com.melritia.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melritia.EacTestSupport;
import com.melritia.alarm.center.service.IAlarmCenterViewSortService;
import com.melritia.alarm.pojo.AlarmReceiverPojo;
import com.melritia.alarm.pojo.AlarmSendResultPojo;
import com.melritia.alarm.pojo.AlarmViewQueryPojo;
import com.melritia.alarm.service.IAlarmDataQueryService;
import com.melritia.core.dao.PageDataPojo;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * A user's alarm view order, and the alarm views.
 */
public class AlarmViewTest extends EacTestSupport {

    private static String ids(List<AlarmSendResultPojo> alarms) {
        return alarms.stream().map(AlarmSendResultPojo::getId).filter(t_id -> t_id.startsWith("j9-"))
            .collect(Collectors.toList()).toString();
    }

    @Test
    public void readsTheAlarmsOfTheViewTableAndTheirReceivers() throws Exception {
        // j9-1 and j9-2 are live alarms at 1000 and 2000 ms after the epoch; j9-3 is only in the
        // history table.
        sql("INSERT INTO t_data_alarm_send (c_id, c_event_name, c_alarm_time) VALUES ('j9-1', 'CPU', ?), ('j9-2', 'Disk', ?)",
            new Timestamp(1000), new Timestamp(2000));
        sql("INSERT INTO t_data_alarm_send_his (c_id, c_event_name, c_alarm_time) VALUES ('j9-3', 'Ping', ?)",
            new Timestamp(3000));
        // Level rows carry no name and feed only the group counts: live levels 5, 4 and 3, history
        // levels 2 and 2.
        sql("INSERT INTO t_data_alarm_send (c_id, c_event_level) VALUES ('j9l-1', '5'), ('j9l-2', '4'), ('j9l-3', '3')");
        sql("INSERT INTO t_data_alarm_send_his (c_id, c_event_level) VALUES ('j9l-4', '2'), ('j9l-5', '2')");
        // Receivers are inserted u2 first, yet the assertion expects u1 first.
        sql("INSERT INTO t_alarm_receiver VALUES ('j9-1', 'j9-u2', 'Li'), ('j9-1', 'j9-u1', 'Wang')");
        IAlarmDataQueryService t_service = bean("alarmViewDataService");
        assertEquals("CPU", t_service.getAlarmInfoById(AlarmViewType.realtime_alarm_view, "j9-1").getEventName());
        // Looking a live alarm up in the history view returns null rather than throwing.
        assertNull(t_service.getAlarmInfoById(AlarmViewType.history_alarm_view, "j9-1"));
        // Only ids present in the chosen view's table come back, and an empty id list gives an
        // empty result.
        assertEquals("[j9-3]", ids(t_service.getAlarmListByAlarmIds(AlarmViewType.history_alarm_view,
            Arrays.asList("j9-1", "j9-3"))));
        assertEquals("[]", ids(t_service.getAlarmListByAlarmIds(AlarmViewType.realtime_alarm_view, Collections.<String>emptyList())));
        AlarmViewQueryPojo t_query = new AlarmViewQueryPojo();
        t_query.setAlarmViewType(AlarmViewType.realtime_alarm_view);
        List<AlarmSendResultPojo> t_alarms = t_service.getDataListByQuery(t_query);
        // j9-2, the later alarm, is expected before j9-1, so the live list runs newest first by
        // alarm time.
        assertEquals("[j9-2, j9-1]", ids(t_alarms));
        t_query.setPageSize(1);
        PageDataPojo<AlarmSendResultPojo> t_page = t_service.getDataListPageByQuery(t_query);
        // With page size 1 the total still counts every matching live alarm while the page holds
        // just one.
        assertEquals(t_alarms.size(), t_page.getTotalCount());
        assertEquals(1, t_page.getPageData().size());
        AlarmViewQueryPojo t_history = new AlarmViewQueryPojo();
        t_history.setAlarmViewType(AlarmViewType.history_alarm_view);
        // Copying into TreeMaps sorts the keys so the printed maps are stable. The expected totals
        // match only the rows given a level: three live and two history, with the two level-2
        // history rows counted as WARNING.
        assertEquals("[{ALL=3, CLEARED=0, CRITICAL=1, INDETERMINATE=0, MAJOR=1, MINOR=1, WARNING=0}, "
            + "{ALL=2, CLEARED=0, CRITICAL=0, INDETERMINATE=0, MAJOR=0, MINOR=0, WARNING=2}]",
            Arrays.asList(new TreeMap<String, Integer>(t_service.getGroupCountsByQuery(t_query)),
                new TreeMap<String, Integer>(t_service.getGroupCountsByQuery(t_history))).toString());
        assertEquals("[j9-u1, j9-u2]", t_service.getAlarmReceiver("j9-1").stream().map(AlarmReceiverPojo::getReceiverId)
            .collect(Collectors.toList()).toString());
    }

    @Test
    public void savesSelectsAndUpdatesAUsersViewOrder() throws Exception {
        IAlarmCenterViewSortService t_service = bean("alarmCenterViewSortService");
        // Saving stores a comma-separated id list for a user, and selecting with a null second
        // argument returns that row.
        t_service.saveViewSort("j8-u", "a,b");
        assertEquals("a,b", t_service.selectViewSort("j8-u", null).getViewIds());
        t_service.updateViewSort("j8-u", "b,a");
        // After the update, selecting with the old list gives null and with the new list gives the
        // row, so a non-null second argument filters on the stored ids.
        assertNull(t_service.selectViewSort("j8-u", "a,b"));
        assertEquals("b,a", t_service.selectViewSort("j8-u", "b,a").getViewIds());
    }
}
