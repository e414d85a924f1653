/*
 * Checks the alarm centre's send-record service against rows inserted straight into the database.
 * Records are keyed by alarm id, and each test uses its own id prefix so rows from other tests
 * never match its queries. One test reads records with an event name looked up by view type and
 * checks paging and counting; one filters by send type or by message status through two overloaded
 * query methods; one pins the state code each read method returns for a given send type and
 * status, including the lower-case type and the AlarmCompressor alarm id.
 */
package com.melritia.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melritia.EacTestSupport;
import com.melritia.alarm.center.pojo.AlarmCenterSendMsgPojo;
import com.melritia.alarm.center.pojo.AlarmCenterSendMsgResultPojo;
import com.melritia.alarm.center.pojo.AlarmCenterSendRecordPojo;
import com.melritia.alarm.center.service.IAlarmCenterSendRecordService;
import com.melritia.alarm.pojo.SendRecordQueryPojo;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.emc.pojo.MessageEnums.MessageStatus;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * An alarm's send records, the search of send records, and their state codes.
 */
public class AlarmSendRecordTest extends EacTestSupport {

    /**
     * Inserts one send record with fixed content 'text'; msgId may be null, as the VOICE row in
     * the code test uses.
     */
    private static void record(String id, String alarmId, String msgId, String type, String status) throws Exception {
        sql("INSERT INTO t_alarm_send_record (c_id, c_alarm_id, c_msg_id, c_send_type, c_send_status, c_send_content)"
            + " VALUES (?, ?, ?, ?, ?, 'text')", id, alarmId, msgId, type, status);
    }

    private static AlarmCenterSendMsgPojo byAlarm(String alarmId, String viewType) {
        AlarmCenterSendMsgPojo t_query = new AlarmCenterSendMsgPojo();
        t_query.setSendAlarmId(alarmId);
        t_query.setViewType(viewType);
        return t_query;
    }

    /**
     * Maps each row to a string and prints the list with List.toString, e.g. [a, b], so the
     * assertions check order as well as values.
     */
    private static <T> String values(List<T> rows, Function<T, String> value) {
        return rows.stream().map(value).collect(Collectors.toList()).toString();
    }

    @Test
    public void givesAnAlarmsRecordsWithTheEventNameOfTheViewTable() throws Exception {
        // The event row goes only into the history event table; this test relies on that to tell
        // the two view types apart.
        sql("INSERT INTO t_data_event_his (c_id, c_event_name) VALUES ('j6-e', 'Disk full')");
        record("j6-1", "j6-e", "m", "EMAIL", "S_SUCCESS");
        record("j6-2", "j6-e", "m", "SMS", "S_FAILURE");
        record("j6-3", "j6-e", "m", "APP", "S_SUCCESS");
        IAlarmCenterSendRecordService t_service = bean("alarmCenterSendRecordService");
        assertEquals("[Disk full, Disk full, Disk full]", values(t_service.getSendRecordByAlarmId(
            byAlarm("j6-e", "recover_event_view")), AlarmCenterSendMsgPojo::getEventName));
        // Under unaccepted_event_view the record still comes back but with a null event name,
        // while recover_event_view gives the name on all three.
        assertNull(t_service.getSendRecordByAlarmId(byAlarm("j6-e", "unaccepted_event_view")).get(0).getEventName());
        AlarmCenterSendMsgPojo t_query = byAlarm("j6-e", null);
        // Page 2 of size 2 over three records holds a single record; its expected code 31 is the
        // one given to the APP success row.
        t_query.setPageSize(2);
        t_query.setPageIndex(2);
        PageDataPojo<AlarmCenterSendRecordPojo> t_page = t_service.getSendRecordPageDataByAlarmId(t_query);
        assertEquals(3, t_page.getTotalCount());
        assertEquals("[31]", values(t_page.getPageData(), AlarmCenterSendRecordPojo::getSendStatus));
        // The count takes no view type; an empty alarm id counts zero rather than matching every
        // record.
        assertEquals(3, t_service.getSendRecordByAlarmIdConut("j6-e"));
        assertEquals(0, t_service.getSendRecordByAlarmIdConut(""));
    }

    @Test
    public void searchesRecordsByTheFiltersOfEitherQuery() throws Exception {
        // This event sits in t_data_event, unlike the history row of the previous test.
        sql("INSERT INTO t_data_event (c_id, c_event_name) VALUES ('j7-e', 'CPU high')");
        record("j7-1", "j7-e", "m", "SMS", "S_SUCCESS");
        record("j7-2", "j7-e", "m", "SMS", "S_FAILURE");
        record("j7-3", "j7-e", "m", "EMAIL", "S_SUCCESS");
        IAlarmCenterSendRecordService t_service = bean("alarmCenterSendRecordService");
        AlarmCenterSendMsgPojo t_query = byAlarm("j7-e", null);
        // Only the two SMS records match; the success row expects code 11 and the failure row 10,
        // listed in insert order.
        t_query.setSendAlarmType("SMS");
        PageDataPojo<AlarmCenterSendMsgResultPojo> t_page = t_service.getAlarmSendRecordPageDataByQuery(t_query);
        assertEquals(2, t_page.getTotalCount());
        assertEquals("[CPU high 11, CPU high 10]", values(t_page.getPageData(),
            t_row -> t_row.getEventName() + " " + t_row.getSendAlarmState()));
        // The same method name also accepts a SendRecordQueryPojo, which filters by alarm id and
        // MessageStatus and returns AlarmCenterSendRecordPojo rows instead.
        SendRecordQueryPojo t_records = new SendRecordQueryPojo();
        t_records.setAlarmId("j7-e");
        t_records.setMessageStatus(MessageStatus.S_SUCCESS);
        // Two of the three records are S_SUCCESS, so the total is 2 while a page of size 1 holds
        // one row, the SMS success with code 11.
        t_records.setPageSize(1);
        PageDataPojo<AlarmCenterSendRecordPojo> t_recordPage = t_service.getAlarmSendRecordPageDataByQuery(t_records);
        assertEquals(2, t_recordPage.getTotalCount());
        assertEquals("[11]", values(t_recordPage.getPageData(), AlarmCenterSendRecordPojo::getSendStatus));
    }

    @Test
    public void codesTheStateByTypeAndStatusInEachForm() throws Exception {
        // Five records under one alarm cover each send type with success, compression or failure,
        // and j6s-4 has no message id; j6s-6 uses a lower-case type and j6s-7 the alarm id
        // AlarmCompressor.
        record("j6s-1", "j6s", "m", "EMAIL", "S_SUCCESS");
        record("j6s-2", "j6s", "m", "EMAIL", "S_COMPRESSED");
        record("j6s-3", "j6s", "m", "SMS", "S_COMPRESSED");
        record("j6s-4", "j6s", null, "VOICE", "S_FAILURE");
        record("j6s-5", "j6s", "m", "APP", "S_COMPRESSED");
        record("j6s-6", "j6s-lower", "m", "sms", "S_SUCCESS");
        record("j6s-7", "AlarmCompressor", "m", "SMS", "S_SUCCESS");
        IAlarmCenterSendRecordService t_service = bean("alarmCenterSendRecordService");
        // getSendRecordByAlarmId expects, in insert order: EMAIL success 01, EMAIL compressed 011,
        // SMS compressed 110, VOICE failure without message id 20, APP compressed 311.
        assertEquals("[01, 011, 110, 20, 311]", values(t_service.getSendRecordByAlarmId(byAlarm("j6s", null)),
            AlarmCenterSendMsgPojo::getSendAlarmState));
        // The query form codes differently: compressed EMAIL and SMS both give 111, and the VOICE
        // row without a message id gives null.
        assertEquals("[01, 111, 111, null, 311]", values(t_service.getAlarmSendRecordPageDataByQuery(
            byAlarm("j6s", null)).getPageData(), AlarmCenterSendMsgResultPojo::getSendAlarmState));
        // The record page form matches the first form except that compressed SMS gives 111 instead
        // of 110.
        assertEquals("[01, 011, 111, 20, 311]", values(t_service.getSendRecordPageDataByAlarmId(
            byAlarm("j6s", null)).getPageData(), AlarmCenterSendRecordPojo::getSendStatus));
        // A lower-case type gets no code from getSendRecordByAlarmId, yet the query form gives 11,
        // the same as upper-case SMS success.
        assertEquals("[null]", values(t_service.getSendRecordByAlarmId(byAlarm("j6s-lower", null)),
            AlarmCenterSendMsgPojo::getSendAlarmState));
        assertEquals("[11]", values(t_service.getAlarmSendRecordPageDataByQuery(byAlarm("j6s-lower", null))
            .getPageData(), AlarmCenterSendMsgResultPojo::getSendAlarmState));
        // For alarm id AlarmCompressor the query form reports a fixed text as the event name,
        // though no event row was inserted for it.
        assertEquals("[有大批量告警产生，请关注告警台的告警 11]", values(t_service.getAlarmSendRecordPageDataByQuery(
            byAlarm("AlarmCompressor", null)).getPageData(), t_row -> t_row.getEventName() + " " + t_row.getSendAlarmState()));
        SendRecordQueryPojo t_records = new SendRecordQueryPojo();
        t_records.setAlarmId("AlarmCompressor");
        // The record query form shows that fixed text followed by '!' in place of the stored
        // content 'text'.
        assertEquals("[有大批量告警产生，请关注告警台的告警! 11]", values(t_service.getAlarmSendRecordPageDataByQuery(t_records)
            .getPageData(), t_row -> t_row.getSendContent() + " " + t_row.getSendStatus()));
    }
}
