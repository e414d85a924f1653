package com.melritia.event.dao;

import com.melritia.core.dao.BaseDAO;
import com.melritia.event.pojo.EventAttentionResourcesPojo;

/**
 * @Title: EventAttentionResourcesDao.java
 * @Package com.melritia.event.dao
 * @Description: 事件专注资源Dao定义
 */
public class EventAttentionResourcesDao extends BaseDAO<EventAttentionResourcesPojo> {

}
