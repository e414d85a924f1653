/*
 * The event detail page model is filled by a processor chosen by the factory:
 * ResEventDetailProcessor for a resource event and BizEventDetailProcessor for a business event.
 * The processor writes the event info, escaped message, times, type, JSON and action log into the
 * map it is given. The test reads the model back after each processor run.
 */
package com.melritia.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melritia.EacTestSupport;
import com.melritia.base.pojo.enums.EnumRoot;
import com.melritia.event.help.DateTimeUtil;
import com.melritia.event.pojo.DataEventResultPojo;
import com.melritia.event.service.BizEventDetailProcessor;
import com.melritia.event.service.IEventDetailProcessor;
import com.melritia.event.service.IEventDetailProcessorFactory;
import com.melritia.event.service.ResEventDetailProcessor;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The event detail page's model.
 */
public class EventDetailTest extends EacTestSupport {

    /**
     * Twelve columns shared by the current and history inserts.
     */
    private static final String S_INSERT = " (c_id, c_inst_id, c_sub_inst_id, c_collect_type, c_event_type, c_event_level,"
        + " c_event_state, c_recovered, c_event_msg, c_first_time, c_accepted_user, c_accepted_time)"
        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Runs the processor on an empty map and returns what it filled in.
     */
    private static Map<String, Object> model(IEventDetailProcessor processor) throws Exception {
        Map<String, Object> t_model = new HashMap<String, Object>();
        processor.processEventDetail(t_model);
        return t_model;
    }

    @Test
    public void fillsTheModelOfAResourceAndABusinessEvent() throws Exception {
        sql("INSERT INTO t_user VALUES ('j18-u', 'Tom')");
        sql("INSERT INTO t_res_instance (c_id, c_contact_name, c_vendor_name) VALUES ('j18-i', 'Ann', 'Acme')");
        // The message holds '<' and a newline to exercise escaping. The event is accepted by j18-u
        // at time 2000 and has state 2.
        sql("INSERT INTO t_data_event" + S_INSERT, "j18-r", "j18-i", "j18-s", "RES", "PERF_EVENT", "5", 2, 0,
            "a<b\nc", new Timestamp(1000), "j18-u", new Timestamp(2000));
        sql("INSERT INTO t_data_action_log VALUES ('j18-l', 'j18-r', 'mail', 'ok', ?)", new Timestamp(3000));
        IEventDetailProcessorFactory t_factory = bean("eventDetailProcessorFactory");
        // The two-argument factory call finds the event by id, and a RES event yields the resource
        // processor.
        IEventDetailProcessor t_processor = t_factory.createEventDetailProcessor("j18-r", null);
        assertEquals(ResEventDetailProcessor.class, t_processor.getClass());
        Map<String, Object> t_model = model(t_processor);
        DataEventResultPojo t_info = (DataEventResultPojo) t_model.get("eventInfo");
        // Level 5 and PERF_EVENT become display labels, the accepting user id becomes the name
        // from t_user, contact and vendor come from the instance, and state 2 gives the accepted
        // view.
        assertEquals("严重/性能事件/Tom/Ann/Acme/accepted_event_view", t_info.getEventLevel() + "/" + t_info.getEventType()
            + "/" + t_info.getAcceptedUserName() + "/" + t_info.getResContact() + "/" + t_info.getVendorName() + "/"
            + t_info.getViewType());
        // '<' is HTML-escaped and the newline becomes <BR/>.
        assertEquals("a&lt;b<BR/>c", t_model.get("EventDetail"));
        // An unrecovered event shows "-" for the recover time; the accepted time goes through
        // DateTimeUtil.
        assertEquals("-/" + DateTimeUtil.dateToString(new Timestamp(2000)), t_model.get("recoverTime") + "/"
            + t_model.get("acceptedTime"));
        assertEquals(EnumRoot.EventType.PERF_EVENT, t_model.get("eventType"));
        assertTrue(String.valueOf(t_model.get("eventInfoJson")).contains("\"acceptedUserName\":\"Tom\""));
        // The one action log row of j18-r.
        assertEquals(1, ((List<?>) t_model.get("actionLogList")).size());

        // Without a sub-instance or a type, the instance still fills the resource fields.
        sql("INSERT INTO t_data_event" + S_INSERT, "j18-n", "j18-i", null, "RES", null, "5", -1, 0, null,
            new Timestamp(1000), null, null);
        t_info = (DataEventResultPojo) model(t_factory.createEventDetailProcessor("j18-n", null)).get("eventInfo");
        // Vendor still comes from the instance, and the missing type shows as "-".
        assertEquals("Acme/-", t_info.getVendorName() + "/" + t_info.getEventType());

        sql("INSERT INTO t_data_event_his" + S_INSERT, "j18-b", "j18-bz", null, "BIZ", "AVAIL_EVENT", "9", 4, 1,
            "down", new Timestamp(1000), null, null);
        // Two detail rows: RED 'bad' at time 1000, GREEN 'fine' at time 2000.
        sql("INSERT INTO t_data_event_detail VALUES ('j18-d1', 'j18-b', 'm', 'RED', 'bad', ?),"
            + " ('j18-d2', 'j18-b', 'm', 'GREEN', 'fine', ?)", new Timestamp(1000), new Timestamp(2000));
        // The four-argument factory selects by collect type "BIZ" and gets the business instance
        // id as well.
        t_processor = t_factory.createEventDetailProcessor("BIZ", "j18-b", null, "j18-bz");
        assertEquals(BizEventDetailProcessor.class, t_processor.getClass());
        t_info = (DataEventResultPojo) model(t_processor).get("eventInfo");
        // The original message is followed by a recovery label and the GREEN row's message.
        assertEquals("原始事件：down\n告警恢复信息：\nfine", t_info.getEventMsg());
        // Level 9 has no label, there is no accepting user or contact, and the history row gets
        // the recover view.
        assertEquals("-/-/-/recover_event_view", t_info.getEventLevel() + "/" + t_info.getAcceptedUserName() + "/"
            + t_info.getResContact() + "/" + t_info.getViewType());
    }
}
