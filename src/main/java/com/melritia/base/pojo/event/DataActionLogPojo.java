package com.melritia.base.pojo.event;

/**
 * 事件的执行动作记录.
 */
public class DataActionLogPojo {
}
