/*
 * Per-event lookups by event id: the action log entries and the detail rows of one event, each
 * returned as a list.
 */
package com.melritia.event.service;

import com.melritia.base.pojo.event.DataActionLogPojo;
import com.melritia.base.pojo.event.DataEventDetailPojo;
import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 事件支持服务：执行动作记录与事件明细.
 */
public interface IEventSupportService extends IService {

    List<DataActionLogPojo> getActionLogList(String eventId) throws ServiceException;

    List<DataEventDetailPojo> getEventDetailList(String eventId) throws ServiceException;
}
