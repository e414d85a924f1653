package com.melritia.alarm.pojo;

import com.melritia.core.dao.PageQueryPojo;

/**
 * 告警发送记录查询条件.
 */
public class SendRecordQueryPojo extends PageQueryPojo {
}
