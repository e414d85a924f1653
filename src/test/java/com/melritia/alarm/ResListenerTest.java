/*
 * Checks that deleting a resource or a sub-resource through its registered listener accepts that
 * resource's open events as the thread's logged-in user. Open events start at state -1 and are
 * expected to move to state 2 with the login user's id. j11-5 already sits at state 3 and stays
 * so, and j11-4 is on instance j11-b with no sub-instance, so deleting sub-resource j11-t leaves
 * it open.
 */
package com.melritia.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melritia.EacTestSupport;
import com.melritia.alarm.listener.ResListener;
import com.melritia.alarm.listener.SubResListener;
import com.melritia.base.resource.ResChangeService;
import com.melritia.base.resource.ResSubChangeService;
import com.melritia.base.resource.pojo.ResInstBasePojo;
import com.melritia.base.resource.pojo.ResInstanceSubPojo;

import java.util.Collections;

import org.junit.Test;

/**
 * Deleted resources and sub-resources accept their open events as the logged-in user.
 */
public class ResListenerTest extends EacTestSupport {

    @Test
    public void deletedResourcesAcceptTheirOpenEventsAsTheLoginUser() throws Exception {
        sql("INSERT INTO t_data_event (c_id, c_inst_id, c_sub_inst_id, c_event_state) VALUES ('j11-1', 'j11-a', NULL, -1),"
            + " ('j11-2', 'j11-a', 'j11-s', -1), ('j11-3', 'j11-b', 'j11-t', -1), ('j11-4', 'j11-b', NULL, -1),"
            + " ('j11-5', 'j11-a', NULL, 3)");
        ResListener t_resListener = bean("resListener");
        SubResListener t_subResListener = bean("subResListener");
        // The listeners must appear among their change services' listeners, not only exist as
        // beans.
        assertTrue(((ResChangeService) bean("resChangeService")).getListeners().contains(t_resListener));
        assertTrue(((ResSubChangeService) bean("resSubChangeService")).getListeners().contains(t_subResListener));
        // The accepted user stored for each event is expected to be this login id, j11-u.
        login("j11-u", "Zhang");
        ResInstBasePojo t_inst = new ResInstBasePojo();
        t_inst.setId("j11-a");
        // Deleting instance j11-a accepts both its open events, with and without a sub-instance id
        // (j11-1, j11-2).
        t_resListener.delete(Collections.singletonList(t_inst));
        ResInstanceSubPojo t_sub = new ResInstanceSubPojo();
        t_sub.setId("j11-t");
        t_sub.setInstId("j11-b");
        // Deleting sub-resource j11-t of j11-b accepts only j11-3, the event carrying that
        // sub-instance id.
        t_subResListener.delete(Collections.singletonList(t_sub));
        assertEquals("[j11-1:2:j11-u, j11-2:2:j11-u, j11-3:2:j11-u, j11-4:-1:, j11-5:3:]", column("SELECT c_id || ':'"
            + " || c_event_state || ':' || COALESCE(c_accepted_user, '') FROM t_data_event WHERE c_id LIKE 'j11-%'"
            + " ORDER BY c_id").toString());
    }
}
