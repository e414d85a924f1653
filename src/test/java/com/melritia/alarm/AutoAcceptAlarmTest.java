/*
 * Checks the auto-accept job: it accepts events whose type, level and age match its params, and
 * when the params are empty it falls back to rows in t_system_config keyed by the AutoAccaptVo
 * class name. Accepted events are expected to read state 4 with accepted user user-admin;
 * untouched rows read state -1 with no user. The job runs three times on the same rows, so each
 * assertion also covers the effect of the earlier runs.
 */
package com.melritia.alarm;

import static org.junit.Assert.assertEquals;

import com.melritia.EacTestSupport;
import com.melritia.admin.autoaccept.pojo.AutoAccaptVo;
import com.melritia.core.scheduler.AbstractJob;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The automatic acceptance job, by its params or else by the system config.
 */
public class AutoAcceptAlarmTest extends EacTestSupport {

    /**
     * All three params are strings: comma-separated types and levels, and a time value.
     */
    private static Map<String, Object> params(String types, String levels, String time) {
        Map<String, Object> t_params = new HashMap<String, Object>();
        t_params.put("types", types);
        t_params.put("levels", levels);
        t_params.put("time", time);
        return t_params;
    }

    /**
     * Prints id:state:acceptedUser for j10 rows from fromId on in id order; COALESCE turns a null
     * user into an empty tail, e.g. j10-5:-1:.
     */
    private static String states(String fromId) throws Exception {
        return column("SELECT c_id || ':' || c_event_state || ':' || COALESCE(c_accepted_user, '') FROM t_data_event"
            + " WHERE c_id LIKE 'j10-%' AND c_id >= ? ORDER BY c_id", fromId).toString();
    }

    @Test
    public void acceptsTheMatchingEventsByTheParamsElseByTheSystemConfig() throws Exception {
        long t_now = System.currentTimeMillis();
        String t_insert = "INSERT INTO t_data_event (c_id, c_event_type, c_event_level, c_first_time) VALUES (?, ?, ?, ?)";
        // t_old is three hours back (3 × 3,600,000 ms); j10-3 is ten minutes back (600,000 ms) and
        // j10-5 is now, so a time of 2 takes in the old rows but not these two.
        long t_old = t_now - 3 * 3600000L;
        sql(t_insert, "j10-1", "J10_EVENT", "5", new Timestamp(t_old));
        sql(t_insert, "j10-2", "J10_EVENT", "4", new Timestamp(t_old));
        sql(t_insert, "j10-3", "J10_EVENT", "5", new Timestamp(t_now - 600000L));
        sql(t_insert, "j10-4", "J10_OTHER", "5", new Timestamp(t_old));
        sql(t_insert, "j10-5", "J10_OTHER", "4", new Timestamp(t_now));
        // Config rows are keyed by this class name; the finally block deletes them so later tests
        // never see this config.
        String t_type = AutoAccaptVo.class.getName();
        AbstractJob t_job = bean("autoAcceptAlarmJob");
        // An empty level list matches nothing.
        t_job.execute("autoAcceptAlarmJob", params("J10_EVENT", "", "2"));
        assertEquals("[0]", column("SELECT COUNT(*) FROM t_data_event WHERE c_id LIKE 'j10-%' AND c_event_state = 4")
            .toString());
        try {
            sql("INSERT INTO t_system_config VALUES (?, 'types', 'J10_EVENT'), (?, 'levels', 'CRITICAL,MAJOR'),"
                + " (?, 'time', '2')", t_type, t_type, t_type);
            t_job.execute("autoAcceptAlarmJob", params("J10_OTHER", "CRITICAL", "2"));
            // The params win over the config, which matches neither j10-4 nor j10-5.
            assertEquals("[j10-4:4:user-admin, j10-5:-1:]", states("j10-4"));
            // Empty params fall back to the config, which accepts the old J10_EVENT rows j10-1 and
            // j10-2 but not the ten-minute-old j10-3.
            t_job.execute("autoAcceptAlarmJob", params("", "", ""));
        } finally {
            sql("DELETE FROM t_system_config WHERE c_type = ?", t_type);
        }
        // j10-4 keeps the acceptance from the earlier params run, and j10-5 is never accepted.
        assertEquals("[j10-1:4:user-admin, j10-2:4:user-admin, j10-3:-1:, j10-4:4:user-admin, j10-5:-1:]", states("j10-1"));
    }
}
