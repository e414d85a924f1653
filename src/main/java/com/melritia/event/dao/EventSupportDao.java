/*
 * Loads the action log entries and the detail rows of one event, each by passing the event id as
 * the only parameter to a named statement.
 */
package com.melritia.event.dao;

import com.melritia.base.pojo.event.DataActionLogPojo;
import com.melritia.base.pojo.event.DataEventDetailPojo;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;

import java.util.List;

public class EventSupportDao extends BaseDAO<DataEventDetailPojo> {
    /**
     * @param eventId
     * @return 执行动作记录
     */
    public List<DataActionLogPojo> getActionLogList(String eventId) throws DBException {
        // DBException is not wrapped here and propagates to the caller as is.
        return getDam().selectList("getActionLogList", eventId);
    }

    /**
     * @param eventId
     * @return 事件明细信息
     */
    public List<DataEventDetailPojo> getEventDetailList(String eventId) throws DBException {
        return getDam().selectList("getEventDetailList", eventId);
    }
}
