/*
 * Checks the analysis tool container and its tools against resource, link, business weight and
 * user pick rows inserted once for the class. The container picks a tool by tree node id prefix,
 * and each tool's getAlliedResources returns resource groups, expected sorted by tree node id with
 * the main resource as mainRes. The groups helper prints them as type[ids], adding a resource's
 * tag after its id, which is how user picks show as custom.
 */
package com.melritia.alarm.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.melritia.EacTestSupport;
import com.melritia.base.pojo.enums.Enum4Metric;
import com.melritia.base.resource.pojo.ResInstancePojo;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The analysis tools' related resources over the resource stand-in's rows.
 */
public class AnalysisToolTest extends EacTestSupport {

    @BeforeClass
    public static void rows() throws Exception {
        // Columns: id, tree node id, type name, monitor ip, display ip; j1-app's display ip and
        // j1-db's monitor ip equal the host's, and j1-other has no tree node id.
        String[][] t_insts = {{"j1-host", "Host.Linux", "Linux", "ip-j1-1", "ip-j1-1"},
            {"j1-sw", "Network.Switch", "Switch", "ip-j1-2", "ip-j1-2"},
            {"j1-app", "App.Tomcat", "Tomcat", "ip-j1-9", "ip-j1-1"}, {"j1-db", "App.MySQL", "MySQL", "ip-j1-1", null},
            {"j1-link", "Link.Phy", "Phy", null, null}, {"j1-biz", "Biz.App", "Biz", null, null},
            {"j1-room", "Room.Machine", "Room", null, null}, {"j1-other", null, "Other", null, null}};
        for (String[] t_inst : t_insts) {
            sql("INSERT INTO t_res_instance (c_id, c_tree_node_id, c_res_type_name, c_ip4_monitor, c_ip4_display)"
                    + " VALUES (?, ?, ?, ?, ?)", (Object[]) t_inst);
        }
        sql("INSERT INTO t_link (c_id, c_src_id, c_dest_id) VALUES ('j1-link', 'j1-host', 'j1-sw')");
        sql("INSERT INTO t_biz_res_weight VALUES ('j1-biz', 'j1-host', 2), ('j1-biz', 'j1-app', 1)");
        // Picks under j1-room: u1 picked j1-other and j1-sw, u2 picked j1-app.
        sql("INSERT INTO t_eac_analysis_res_rel VALUES ('j1-u1', 'j1-room', 'j1-other'), ('j1-u1', 'j1-room', 'j1-sw'),"
                + " ('j1-u2', 'j1-room', 'j1-app')");
    }

    @Test
    public void picksTheToolByPrefixElseTheDefault() throws Exception {
        IEacAnalysisToolContainer t_container = bean("eacAnalysisToolContainer");
        // Each pair is a tree node id and the bean expected for it; three script prefixes share
        // scriptTool, and an unmatched id such as Storage.Disk gets defaultTool.
        String[][] t_cases = {{"Host.Linux", "hostTool"}, {"Network.WirelessAP.x", "networkTool"},
            {"Link.Phy", "linkTool"}, {"App.Tomcat", "applicationTool"}, {"Biz.App", "bizTool"},
            {"Room.Machine", "roomTool"}, {"Script.Shell", "scriptTool"}, {"SimpleScript.x", "scriptTool"},
            {"AdvScript.x", "scriptTool"}, {"Storage.Disk", "defaultTool"}};
        for (String[] t_case : t_cases) {
            // assertSame checks the container hands out the very bean instance, with the tree node
            // id as the failure message.
            assertSame(t_case[0], bean(t_case[1]), t_container.getEacAnalysisToolByTreeNodeId(t_case[0]));
        }
    }

    @Test
    public void eachToolGroupsItsRelatedResourcesByTreeNodeId() throws Exception {
        // A user with no picks, so no id below carries the custom tag.
        login("j1-u0", "nobody");
        // Sorted by tree node id: App.MySQL, App.Tomcat, Host.Linux as mainRes, then
        // Network.Switch reached through j1-link.
        assertEquals("MySQL[j1-db] Tomcat[j1-app] mainRes[j1-host] Switch[j1-sw] ", groups("Host.Linux", "j1-host"));
        assertEquals("Linux[j1-host] mainRes[j1-sw] ", groups("Network.Switch", "j1-sw"));
        assertEquals("Linux[j1-host] mainRes[j1-link] Switch[j1-sw] ", groups("Link.Phy", "j1-link"));
        // the application's main group has no tree node id, so it goes last
        assertEquals("MySQL[j1-db] Linux[j1-host] Switch[j1-sw] mainRes[j1-app] ", groups("App.Tomcat", "j1-app"));
        // The business lists both weighted resources, with mainRes sorting as Biz.App between
        // App.Tomcat and Host.Linux.
        assertEquals("Tomcat[j1-app] mainRes[j1-biz] Linux[j1-host] ", groups("Biz.App", "j1-biz"));
        // defaultTool returns only the main group.
        assertEquals("mainRes[j1-other] ", groups("Storage.Disk", "j1-other"));
    }

    @Test
    public void bizToolQueriesTheBizMetricTables() throws Exception {
        IEacAnalysisTool t_biz = bean("bizTool");
        // bizTool reads only BIZ_METRIC, while hostTool reads only RES_METRIC.
        assertEquals(MetricType.bizMetric, t_biz.getMetricType());
        assertEquals(Arrays.asList(Enum4Metric.DataQueryTable.BIZ_METRIC), t_biz.getDataQueryTables());
        assertEquals(Arrays.asList(Enum4Metric.DataQueryTable.RES_METRIC),
                ((IEacAnalysisTool) bean("hostTool")).getDataQueryTables());
    }

    @Test
    public void showsOnlyTheUsersOwnPicksAsCustom() throws Exception {
        login("j1-u1", "one");
        // Room groups list only the logged-in user's picks, each tagged custom; u1's Other group,
        // with no tree node id, sorts after mainRes.
        assertEquals("Switch[j1-sw custom] mainRes[j1-room] Other[j1-other custom] ", groups("Room.Machine", "j1-room"));
        login("j1-u2", "two");
        assertEquals("Tomcat[j1-app custom] mainRes[j1-room] ", groups("Room.Machine", "j1-room"));
    }

    /**
     * Prints each group as its type name, then its ids comma-separated in brackets, each group
     * followed by a space.
     */
    private static String groups(String treeNodeId, String instId) throws Exception {
        IEacAnalysisToolContainer t_container = bean("eacAnalysisToolContainer");
        StringBuilder t_text = new StringBuilder();
        for (ResourceGroupVO t_group : t_container.getEacAnalysisToolByTreeNodeId(treeNodeId).getAlliedResources(instId)) {
            StringBuilder t_ids = new StringBuilder();
            for (ResInstancePojo t_inst : t_group.getResInstancePojos()) {
                t_ids.append(t_ids.length() > 0 ? "," : "").append(t_inst.getId())
                        .append(t_inst.getTag1() == null ? "" : " " + t_inst.getTag1());
            }
            t_text.append(t_group.getResTypeName()).append('[').append(t_ids).append("] ");
        }
        return t_text.toString();
    }
}
