/*
 * The alarm collector's statistics are checked as differences. The test collects once, inserts
 * five events into the current and history tables, collects again and subtracts per key. This
 * keeps rows left by other tests in the shared database from affecting the result.
 */
package com.melritia.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melritia.EacTestSupport;
import com.melritia.common.collect.CollectorManager;
import com.melritia.common.collect.ICollector;
import com.melritia.common.collect.StatDataPojo;

import java.sql.Timestamp;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The daily counts of recovered and accepted events.
 */
public class AlarmCollectorTest extends EacTestSupport {

    /**
     * One hour in milliseconds, 3,600,000; ages are multiples of it.
     */
    private static final long S_HOUR = 3600 * 1000L;

    /**
     * Inserts one event whose first time is now minus age, so 48 * S_HOUR lies two days in the
     * past.
     */
    private static void event(String table, String id, String type, int state, int recovered, long age)
            throws Exception {
        sql("INSERT INTO " + table + " (c_id, c_event_type, c_event_state, c_recovered, c_first_time)"
            + " VALUES (?, ?, ?, ?, ?)", id, type, state, recovered, new Timestamp(System.currentTimeMillis() - age));
    }

    /**
     * A TreeMap keyed by the stat key's enum name sorts the keys, which makes toString() stable
     * for the final comparison.
     */
    private static TreeMap<String, Integer> counts(ICollector collector) {
        TreeMap<String, Integer> t_counts = new TreeMap<String, Integer>();
        for (StatDataPojo t_data : collector.collect()) {
            t_counts.put(t_data.getKey().name(), Integer.valueOf(t_data.getValue()));
        }
        return t_counts;
    }

    @Test
    public void countsTheLastDaysRecoveredAndAcceptedEvents() throws Exception {
        ICollector t_collector = bean("alarmCollectorService");
        // The collector must also be registered with the collector manager, not only exist as a
        // bean.
        assertTrue(((CollectorManager) bean("collectorManager")).getCollectors().contains(t_collector));
        TreeMap<String, Integer> t_before = counts(t_collector);
        event("t_data_event_his", "j27-1", "PERF_EVENT", 2, 1, S_HOUR);
        event("t_data_event_his", "j27-2", "AVAIL_EVENT", 4, 1, 2 * S_HOUR);
        event("t_data_event_his", "j27-3", "CONF_EVENT", 2, 1, 48 * S_HOUR);
        event("t_data_event", "j27-4", "CONF_EVENT", 2, 0, S_HOUR);
        event("t_data_event", "j27-5", "AVAIL_EVENT", 2, 1, S_HOUR);
        // The five rows vary table, type, state, recovered flag and age. j27-3 is the only row
        // older than a day.
        TreeMap<String, Integer> t_after = counts(t_collector);
        for (String t_key : t_after.keySet()) {
            // Relies on collect() returning the same keys both times; a key missing from t_before
            // would make get return null.
            t_after.put(t_key, t_after.get(t_key) - t_before.get(t_key));
        }
        // Expected increase per key after the five inserts; keys print in sorted order.
        assertEquals("{acceptSateNum=2, availNum=1, confNum=1, perfNum=1}", t_after.toString());
    }
}
