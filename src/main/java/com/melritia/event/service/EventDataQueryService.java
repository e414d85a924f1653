/*
 * Serves event reads by handing each query to EventDataQueryDao, or to EventInfo4ExportDao for the
 * export list, and rethrowing DAOException (DBException in getSiblingsDate) as ServiceException.
 * Many list, page and count methods first pass the query to EventHelper.filterEventName, and raw
 * count rows from the DAO become maps through EventHelper converters. The per-instance count
 * methods build fresh EventDataQueryPojo objects and reuse getGroupCountsByQuery, so they share
 * its filtering and conversion. Each DAO arrives through a setter and must be set before the
 * methods that use it run; start and destroy do nothing.
 */
package com.melritia.event.service;

import com.melritia.base.pojo.enums.Enum4Gather;
import com.melritia.base.pojo.enums.Enum4ResType;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.DAOException;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.core.service.ServiceException;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.event.CustomEventViewType;
import com.melritia.event.SourceModle;
import com.melritia.event.dao.EventDataQueryDao;
import com.melritia.event.dao.EventInfo4ExportDao;
import com.melritia.event.help.EventHelper;
import com.melritia.event.pojo.DataEventResultPojo;
import com.melritia.event.pojo.ResEventStatPojo;
import com.melritia.event.pojo.SearchEventCountQueryParam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

import org.apache.commons.collections.CollectionUtils;

/**
 * 事件查询服务实现类。
 * 
 */
public class EventDataQueryService implements IEventDataQueryService {

    // 事件查询DAO对象
    private EventDataQueryDao m_eventDataQueryDao;

    /**
     * Export DAO, read in this class only by getExportEventInfoListByQuery.
     */
    private EventInfo4ExportDao m_eventInfo4ExportDao;

    /**
     * Injects the export DAO; until this is called getExportEventInfoListByQuery has no DAO to
     * query.
     */
    public void setEventInfo4ExportDao(EventInfo4ExportDao eventInfo4ExportDao) {
        this.m_eventInfo4ExportDao = eventInfo4ExportDao;
    }
    
    private SimpleDateFormat m_sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    /** {@inheritDoc} */
    public void destroy() throws ServiceException {
        // nop
    }

    /** {@inheritDoc} */
    @Override
    public List<DataEventPojo> getDataListByQuery(EventDataQueryPojo query)
                    throws ServiceException {
        try {
            // The filter runs before the DAO call and its result is not used, so any effect
            // reaches the DAO only through the same query object.
            EventHelper.getInstance().filterEventName(query);
            return m_eventDataQueryDao.doSelectListByQuery(query);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

    /** {@inheritDoc} */
    public PageDataPojo<DataEventPojo> getDataListPageByQuery(
                    EventDataQueryPojo query) throws ServiceException {
        try {
            EventHelper.getInstance().filterEventName(query);
            PageDataPojo<DataEventPojo> pageData = m_eventDataQueryDao.doSelectPageDataByQuery(query);
            // The second query for compression ids runs only when the page has rows and the caller
            // asked for compressed events; an empty page is returned without marks.
            if (CollectionUtils.isNotEmpty(pageData.getPageData()) && query.getShowCompressionEvent()) {
            	List<String> compressIds = m_eventDataQueryDao.getCompressEventId(pageData);
        		EventHelper.getInstance().setCompressMark(pageData, compressIds);
            }
            return pageData;
        } catch (Exception t_e) {
            throw new ServiceException(t_e);
        }
    }
    
    public PageDataPojo<DataEventPojo> getDataListExportPageByQuery(
                    EventDataQueryPojo query) throws ServiceException {
        try {
            EventHelper.getInstance().filterEventName(query);
            // Same filtering as the page query, but no compression marks are added to export
            // pages.
            return m_eventDataQueryDao.doSelectPageDataExportByQuery(query);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }
    
    /** {@inheritDoc} 
     * @throws ServiceException */
    public Map<String, Map<String,Integer>> getEventCount4LevelByInstIds(List<String> instIds, boolean isUnrecovered) 
                    throws ServiceException{
        // Returns instance id to level counts, one map per instance. Null or empty input returns
        // an empty map without touching the DAO.
        Map<String, Map<String, Integer>> t_result = new HashMap<String, Map<String,Integer>>();
        if(instIds == null || instIds.isEmpty()) {
            return t_result;
        }
        for(String t_instId: instIds) {
        	EventDataQueryPojo t_queryParam = new EventDataQueryPojo();
        	t_queryParam.setInstId(t_instId);
        	// When isUnrecovered is false, the unrecovered flag keeps whatever value a new
        	// EventDataQueryPojo starts with.
        	if (isUnrecovered) {
             t_queryParam.setIsUnrecoverd((byte)1);
        	}
        	t_queryParam.setPageSource(SourceModle.BIZ.name());
        	t_queryParam.setIsMainRes((byte)1);
	        // Each id costs one count query. For ["a","b"] two queries run and the result is {a:
	        // counts, b: counts}; a repeated id runs again and overwrites its key with the same
	        // counts.
	        Map<String, Integer> t_eventCount4Level = getGroupCountsByQuery(t_queryParam);
	        t_result.put(t_instId, t_eventCount4Level);
        }
        return t_result;
	}
        
    /**
     * Search-type variant: each instance's query copies the time window and main-resource flag
     * from param, and the search type then decides the filters. A null param or an empty id list
     * returns an empty map.
     */
    public Map<String, Map<String,Integer>> getEventCount4LevelByInstIds(SearchEventCountQueryParam param) throws ServiceException {
    	Map<String, Map<String, Integer>> t_result = new HashMap<String, Map<String,Integer>>();
        if(param == null || CollectionUtils.isEmpty(param.getInstIds())) {
            return t_result;
        }
        for(String t_instId: param.getInstIds()) {
        	EventDataQueryPojo t_queryParam = new EventDataQueryPojo();
        	t_queryParam.setInstId(t_instId);
        	t_queryParam.setEventTimeStart(param.getEventTimeStart());
        	t_queryParam.setEventTimeEnd(param.getEventTimeEnd());
        	t_queryParam.setIsMainRes(param.getIsMainRes());
        	Map<String, Integer> t_eventCount4Level = null;
        	// Only Unacc, Unrecoverd and All call getGroupCountsByQuery. In the other cases
        	// t_eventCount4Level stays null, and that null is what gets stored for the instance.
        	switch (param.getSearchType()) {
        	case Unacc:
        		t_queryParam.setIsUnrecoverd((byte)-1);
             	t_queryParam.setPageSource(SourceModle.BIZ.name());
             	t_eventCount4Level = getGroupCountsByQuery(t_queryParam);
				break;
			case Acc:
				t_queryParam.setIsUnrecoverd((byte)-1);
				break;
			case Unrecoverd:
				t_queryParam.setIsUnrecoverd((byte)-1);
				t_queryParam.setPageSource(SourceModle.BIZ.name());
				t_eventCount4Level = getGroupCountsByQuery(t_queryParam);
				break;
			case Recoverd:
				t_queryParam.setIsUnrecoverd((byte)-1);
				break;
			case All:
				// All sets only isAll; unlike Unacc and Unrecoverd it sets no unrecovered flag and
				// no BIZ page source.
				t_queryParam.setIsAll((byte)1);
				t_eventCount4Level = getGroupCountsByQuery(t_queryParam);
				break;
			default:
				break;
			}
        	
	        t_result.put(t_instId, t_eventCount4Level);
        }
        return t_result;
	}
    
	/** {@inheritDoc} */
	public Map<String, Integer> getEventCount4LevelByInstIds(List<String> instIds,
			boolean isMainRes, boolean isUnrecovered) throws ServiceException {
	    // Aggregate variant: one query covers all ids together and yields a single level-to-count
	    // map. With null or empty ids the DAO is skipped and the converter receives this empty
	    // list.
	    List<Map<String, Object>> t_list = new ArrayList<Map<String, Object>>();
        if(null != instIds && !instIds.isEmpty()){
            EventDataQueryPojo t_queryParam = new EventDataQueryPojo();
            
            // isMainRes picks whether the ids filter main instances or sub-instances.
            if (isMainRes) {
                t_queryParam.setInstIds(instIds);
            } else {
                t_queryParam.setSubInstIds(instIds);
            }
                
            if(isUnrecovered){
                t_queryParam.setIsUnrecoverd((byte)1);
            }
            try {
                t_list = m_eventDataQueryDao.doSelectEventCount4Level(t_queryParam);
            } catch (DAOException t_e) {
                throw new ServiceException(t_e);
            }
        }
        
        return EventHelper.getInstance().convertToEventCountMap(t_list);
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public DataEventResultPojo getEventDetailInfoById(CustomEventViewType eventViewType, String eventId)
        throws ServiceException  {
        // The second catch also wraps runtime exceptions, so callers of this method see only
        // ServiceException.
        try {
            return m_eventDataQueryDao.doSelectEventViewInfoById(eventViewType, eventId);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        } catch (Exception t_e) {
            throw new ServiceException(t_e);
        }
    }
    
    /** {@inheritDoc} */
    public DataEventPojo getEventViewInfoById(CustomEventViewType eventViewType, String eventId) throws ServiceException  {
    	try {
			// Same DAO lookup as getEventDetailInfoById, but here only DAOException is wrapped.
			return m_eventDataQueryDao.doSelectEventViewInfoById(eventViewType, eventId);
		} catch (DAOException t_e) {
			throw new ServiceException(t_e);
		}
    }

    /** {@inheritDoc} */
    public Map<String, Integer> getGroupCountsByQuery(EventDataQueryPojo query)
                                   throws ServiceException {
        try {
            EventHelper.getInstance().filterEventName(query);
            // Level counts are read as rows and turned into a map by convertToEventCountMap.
            List<Map<String, Object>> t_list = m_eventDataQueryDao
                              .doSelectEventCount4Level(query);

            return EventHelper.getInstance().convertToEventCountMap(t_list);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }
    
    public Map<String, Integer> getAlarmTypeCountsByQuery(EventDataQueryPojo query) throws ServiceException{
        try {
            EventHelper.getInstance().filterEventName(query);
            List<Map<String, Object>> t_list = m_eventDataQueryDao
                              .doSelectEventCount4AlarmType(query);

            // Differs from getGroupCountsByQuery in grouping by alarm type and converting with
            // convertToAlarmCountMap.
            return EventHelper.getInstance().convertToAlarmCountMap(t_list);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

    /** {@inheritDoc} */
    public Map<String, Integer> getGroupCountsSendRecordByQuery(
                    EventDataQueryPojo query) throws ServiceException {
        try {
            EventHelper.getInstance().filterEventName(query);
            // Same level-count shape as getGroupCountsByQuery, read from the send-record query.
            List<Map<String, Object>> t_list = m_eventDataQueryDao
                              .doSelectEventCount4LevelSendRecord(query);

            return EventHelper.getInstance().convertToEventCountMap(t_list);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataEventPojo getHighestLevelEventByResInstanceId(
                    String resInstanceId, boolean isOnlyUnccepet)
                    throws ServiceException {
        try {
            // isOnlyUnccepet is passed to the DAO unchanged.
            return m_eventDataQueryDao.doSelectHighestLevelEventByResInstanceId(
                            resInstanceId, isOnlyUnccepet);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public DataEventPojo getHighestLevelEventBySubResInstId(String subResInstId,
                    boolean isOnlyUnccepet) throws ServiceException {
        try {
            return m_eventDataQueryDao.doSelectHighestLevelEventBySubResInstId(subResInstId,
                            isOnlyUnccepet);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataEventPojo> getHightestLevelEventsByCollectType(String collectType,
                    String treeNodeId, boolean isOnlyUnccepet) throws ServiceException {
        try {
            return m_eventDataQueryDao.doSelectHightestLevelEventsByCollectType(collectType,
                            treeNodeId, isOnlyUnccepet);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

	/** {@inheritDoc} */
	public List<DataEventPojo> getListEventsByEventIds(CustomEventViewType eventViewType, List<String> eventIds)
			throws ServiceException {
		try {
			return m_eventDataQueryDao.doSelectListEventsByEventIds(eventViewType, eventIds);
		} catch (DAOException t_e) {
			throw new ServiceException(t_e);
		}
	}

    /**
     * {@inheritDoc}
     */
    public List<DataEventPojo> getListEventsByRecoverId(CustomEventViewType eventViewType, String eventId) throws ServiceException {
            try {
                return m_eventDataQueryDao.doSelectEventViewInfoByRecoverId(eventViewType, eventId);
            } catch (DAOException t_e) {
                throw new ServiceException(t_e);
            }
        }

    /** {@inheritDoc} */
    public List<Map<String, Object>> getResNumByEventLevel(List<String> groupId, boolean isManaged, boolean isGroupEnable)
                    throws ServiceException {
    	List<Map<String, Object>> t_resultList = new ArrayList<Map<String, Object>>();
        try {
        	// A null or empty group list skips the DAO, and the converter receives an empty list.
        	if (null != groupId && groupId.size() > 0) {
        		t_resultList = m_eventDataQueryDao.doSelectResNumByEventLevel(groupId, isManaged, isGroupEnable);
        	}

            return EventHelper.getInstance().convertToResourceCount4LevelPojo(t_resultList);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }
    

    /** {@inheritDoc} */
    public List<ResEventStatPojo> getResEventStatsByQuery(EventDataQueryPojo query) throws ServiceException {
        try {
            EventHelper.getInstance().filterEventName(query);
            return m_eventDataQueryDao.doSelectEventCountByRes(query);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

    /** {@inheritDoc} */
    public void setEventDataQueryDao(EventDataQueryDao eventDataQueryDao) {
        m_eventDataQueryDao = eventDataQueryDao;
    }

    /** {@inheritDoc} */
    public void start() throws ServiceException {
        // nop
    }

    public PageDataPojo<DataEventPojo> eventAnalysis(EventDataQueryPojo query) throws ServiceException {
    	try {
    		// Passed to the DAO as is; unlike the list and page queries, filterEventName is not
    		// applied.
    		return m_eventDataQueryDao.doSelectEventAnalysis(query);
    	} catch (DAOException t_e) {
    		throw new ServiceException(t_e);
    	}
    }

	public List<DataEventPojo> getAttentionResEventDataListByQuery(EventDataQueryPojo query)
			throws ServiceException {
		try {
            EventHelper.getInstance().filterEventName(query);
            // The room tree-node id becomes a ROOM collect-type filter with the tree-node id
            // cleared. These setters act on the caller's query object, so the caller sees the
            // change too.
            if(Enum4ResType.TreeNodeId.Room.getId().equals(query.getTreeNodeId())){
            	query.setTreeNodeId("");
            	query.setCollectType(Enum4Gather.EventCollectType.ROOM.name());
            }
            // "00" clears the tree-node id without setting a collect type.
            if("00".equals(query.getTreeNodeId())){
            	query.setTreeNodeId("");
            }
            return m_eventDataQueryDao.doSelectAttentionResEventListByQuery(query);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
	}
	
	 /** {@inheritDoc} */
    public PageDataPojo<DataEventPojo> getAttentionResEventDataListPageByQuery(EventDataQueryPojo query) throws ServiceException {
        try {
            EventHelper.getInstance().filterEventName(query);
            // Same tree-node rewriting as getAttentionResEventDataListByQuery, so the list and
            // page results use matching filters.
            if(Enum4ResType.TreeNodeId.Room.getId().equals(query.getTreeNodeId())){
                query.setTreeNodeId("");
                query.setCollectType(Enum4Gather.EventCollectType.ROOM.name());
            }
            if("00".equals(query.getTreeNodeId())){
            	query.setTreeNodeId("");
            }
            return m_eventDataQueryDao.doSelectAttentionResEventPageDataByQuery(query);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

    /** {@inheritDoc} */
    public Map<String, Integer> getAttentionResEventGroupCountsByQuery(EventDataQueryPojo query)
                                   throws ServiceException {
        try {
            EventHelper.getInstance().filterEventName(query);
            // Level counts from the attention query are converted with convertToAlarmCountMap, not
            // convertToEventCountMap as in getGroupCountsByQuery.
            List<Map<String, Object>> t_list = m_eventDataQueryDao.doSelectAttentionResEventCount4Level(query);

            return EventHelper.getInstance().convertToAlarmCountMap(t_list);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataEventPojo> getHightestLevelEventsByWireless(
                    boolean isOnlyUnccepet) throws ServiceException {
        try {
            return m_eventDataQueryDao.doSelectHightestLevelEventsByWireless(isOnlyUnccepet);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public DataEventPojo getHighestLevelEventBySubInstanceId(String subInstanceId,
                    boolean isOnlyUnccepet) throws ServiceException {
        try {
            return m_eventDataQueryDao.doSelectHighestLevelEventBySubInstanceId(subInstanceId,
                            isOnlyUnccepet);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

	@Override
	public String getRecoverEventMsgByEventId(String recoverEventId)
			throws ServiceException {
		try {
            return m_eventDataQueryDao.doSelectRecoverEventMsgByRecoverEventId(recoverEventId);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
	}

    /** {@inheritDoc} */
    public List<DataEventPojo> getExportEventInfoListByQuery(EventDataQueryPojo query) throws ServiceException{
        try {
            // Uses the export DAO, not m_eventDataQueryDao, and applies no event-name filter.
            return m_eventInfo4ExportDao.doSelectListByQuery(query);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

	@Override
	public CustomEventViewType getViewTypeByEventId(String eventId)
			throws ServiceException {
		try {
			return m_eventDataQueryDao.doSelectViewTypeByEventId(eventId);
		} catch (DAOException t_e) {
			throw new ServiceException(t_e);
		}
	}


	public Map<String, Integer> getCountByDay(EventDataQueryPojo query) throws ServiceException {
		// These junit asserts throw AssertionFailedError, an Error and not a ServiceException,
		// before any query runs if the start, end, instance or metric is null.
		Assert.assertNotNull(query.getEventTimeStart());
		Assert.assertNotNull(query.getEventTimeEnd());
		Assert.assertNotNull(query.getInstId());
		Assert.assertNotNull(query.getMetricId());
		try {
			return m_eventDataQueryDao.doSelectCountByDay(query);
		} catch (DAOException t_e) {
			throw new ServiceException(t_e);
		}
	}

	public Map<String,Long> getSiblingsDate(String instId, String subInstId, Date fristTime , String metricId)
			throws ServiceException {
		// Returns the times of the neighbouring events around fristTime as epoch milliseconds
		// under "beforeTime" and "nextTime".
		Map<String, Long> map = new HashMap<>();
		try {
			List<Map<String, Object>> beforeTime = m_eventDataQueryDao.getBeforeEventTime(instId,subInstId,fristTime,metricId);
			List<Map<String, Object>> nextTime = m_eventDataQueryDao.getNextEventTime(instId, subInstId, fristTime, metricId);
			// Only the first row's "time" value is used, cast to Date. A side with no rows leaves
			// its key absent, so an event with no neighbours yields an empty map.
			if (beforeTime.size()>0){
                Date beforeDate = (Date) beforeTime.get(0).get("time");
                map.put("beforeTime",beforeDate.getTime());
            }
            if (nextTime.size()>0){
                Date nextDte = (Date) nextTime.get(0).get("time");
                map.put("nextTime",nextDte.getTime());
            }
            return map;
		} catch (DBException e) {
			throw new ServiceException(e);
		}

	}
}
