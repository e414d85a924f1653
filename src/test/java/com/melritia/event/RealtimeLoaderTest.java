/*
 * Tests the realtime integrate loaders against open events inserted into t_data_event. For a
 * resource, business or link element and for sub-instances, a loader should choose one event by
 * level and then by first time. Each test inserts rows with event() and looks up a loader by
 * collect type and element subtype from the integrateDataService bean. It then reduces the
 * initAllDatas() output with of() to the elements it created before comparing. The first test also
 * reads the event platform loader from the eventDataService bean.
 */
package com.melritia.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melritia.EacTestSupport;
import com.melritia.base.pojo.enums.Enum4Gather.EventCollectType;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.realtime.integrate.constants.ElementSubType;
import com.melritia.realtime.integrate.loader.IIntegrateEventLoader;
import com.melritia.realtime.integrate.service.EventDataService;
import com.melritia.realtime.integrate.service.IntegrateDataService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The realtime loaders give each element's highest-level open event.
 */
public class RealtimeLoaderTest extends EacTestSupport {

    /**
     * Every row is inserted with c_recovered 0. The level is bound as a string and the time as
     * epoch milliseconds.
     */
    private static void event(String id, String instId, String subInstId, String type, String treeNodeId, String level,
            int state, long time) throws Exception {
        sql("INSERT INTO t_data_event (c_id, c_inst_id, c_sub_inst_id, c_collect_type, c_tree_node_id, c_event_level,"
            + " c_event_state, c_recovered, c_first_time) VALUES (?, ?, ?, ?, ?, ?, ?, 0, ?)", id, instId, subInstId,
            type, treeNodeId, level, state, new Timestamp(time));
    }

    private static IIntegrateEventLoader loader(EventCollectType type, ElementSubType subType) throws Exception {
        // The tests pass null for an element's own loader and SubRes or FitAP for the sub-instance
        // ones; the collect type and subtype together pick the loader.
        return ((IntegrateDataService) bean("integrateDataService")).getLoader(type, subType);
    }

    /** "element/subtype/event" of the maps of the given elements, in order. */
    private static List<String> of(List<Map<String, String>> maps, String... elementIds) {
        // Keeps the loader's order and drops the maps of every other element, so other rows in
        // t_data_event cannot change the expected list.
        List<String> t_result = new ArrayList<String>();
        for (Map<String, String> t_map : maps) {
            if (Arrays.asList(elementIds).contains(t_map.get("ElementId"))) {
                t_result.add(t_map.get("ElementId") + "/" + t_map.get("ElementSubType") + "/" + t_map.get("EventId"));
            }
        }
        return t_result;
    }

    @Test
    public void givesTheSubInstanceThenTheInstanceOfTheHighestEvent() throws Exception {
        // j26-1 at level 4 is on sub-instance j26-a1, and j26-2 at level 3 is on the instance
        // itself. Both are open with state -1.
        event("j26-1", "j26-a", "j26-a1", "RES", "Host.Linux", "4", -1, 1000);
        event("j26-2", "j26-a", null, "RES", "Host.Linux", "3", -1, 2000);
        IIntegrateEventLoader t_loader = loader(EventCollectType.RES, null);
        // The sub-instance entry comes first, then the instance entry with a null subtype. Both
        // are expected to carry j26-1, the level 4 event, over the instance's own level 3 event.
        assertEquals("[j26-a1/SubRes/j26-1, j26-a/null/j26-1]", of(t_loader.initAllDatas(), "j26-a1", "j26-a").toString());
        assertEquals("j26-1", t_loader.getHighestLevelData("j26-a").get("EventId"));
        // This event is stamped with the current time. The platform loader is expected to return
        // no more than 500 events and to include this one.
        event("j26-3", "j26-t", null, "RES", "Host", "2", -1, System.currentTimeMillis());
        List<DataEventPojo> t_top = ((EventDataService) bean("eventDataService")).getLoader().initAllDatas();
        assertTrue(t_top.size() <= 500 && t_top.stream().anyMatch(t_e -> "j26-3".equals(t_e.getId())));
    }

    @Test
    public void picksTheGreatestLevelThenTheNewestOfTheOpenUnacceptedEvents() throws Exception {
        // j26r-1 has the top level 5 but state 2. j26r-2, j26r-3 and j26r-4 share level 3 and
        // differ only in first time.
        event("j26r-1", "j26r", "j26r-s", "BIZ", "Biz", "5", 2, 9000);
        event("j26r-2", "j26r", "j26r-s", "BIZ", "Biz", "3", -1, 1000);
        event("j26r-3", "j26r", "j26r-s", "BIZ", "Biz", "3", -1, 3000);
        event("j26r-4", "j26r", "j26r-s", "BIZ", "Biz", "3", -1, 2000);
        event("j26r-5", "j26r-b", null, "LINK", "Link", "5", -1, 1000);
        event("j26r-6", "j26r-w", "j26r-ap", "RES", "Network.WirelessAP", "4", -1, 1000);
        event("j26r-7", "j26r-w", "j26r-ap", "RES", "Network.Switch", "5", -1, 1000);
        // j26r-8 has level 5 and state -1 but is recovered, and it has no sub-instance, tree node
        // or time.
        sql("INSERT INTO t_data_event (c_id, c_inst_id, c_collect_type, c_event_level, c_event_state, c_recovered)"
            + " VALUES ('j26r-8', 'j26r', 'BIZ', '5', -1, 1)");
        IIntegrateEventLoader t_biz = loader(EventCollectType.BIZ, null);
        // j26r-1 is left out for its state and j26r-8 for being recovered. Among the level 3
        // events the newest, j26r-3 at 3000, wins over 2000 and 1000, and the link element j26r-b
        // does not appear in the business loader.
        assertEquals("[j26r-s/SubRes/j26r-3, j26r/null/j26r-3]", of(t_biz.initAllDatas(), "j26r-s", "j26r", "j26r-b")
            .toString());
        assertEquals("j26r-3", t_biz.getHighestLevelData("j26r").get("EventId"));
        // The SubRes loader under the RES type is expected to give j26r-s the same business event.
        assertEquals("j26r-3", loader(EventCollectType.RES, ElementSubType.SubRes).getHighestLevelData("j26r-s")
            .get("EventId"));
        // An element with no events gives null rather than an empty map.
        assertNull(t_biz.getHighestLevelData("j26r-none"));
        IIntegrateEventLoader t_ap = loader(EventCollectType.RES, ElementSubType.FitAP);
        // The FitAP loader is expected to list only j26r-6, on a Network.WirelessAP tree node,
        // even though j26r-7 on the same sub-instance has level 5.
        assertEquals("[j26r-ap/SubRes/j26r-6, j26r-w/null/j26r-6]", of(t_ap.initAllDatas(), "j26r-ap", "j26r-w")
            .toString());
        // A direct lookup of the sub-instance is expected to return the level 5 j26r-7 instead.
        assertEquals("j26r-7", t_ap.getHighestLevelData("j26r-ap").get("EventId"));
        // The link event has no sub-instance, so only the element entry with a null subtype is
        // listed.
        assertEquals("[j26r-b/null/j26r-5]", of(loader(EventCollectType.LINK, null).initAllDatas(), "j26r-b")
            .toString());
    }
}
