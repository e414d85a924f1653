/*
 * Reads event records and event statistics for the event views by passing a parameter map or an
 * EventDataQueryPojo to named statements through the inherited getDam() accessor. Many methods
 * first call getEventTable to choose a table from the view type and write it into the parameters
 * as eventTable. The recover view maps to the history table and every other view maps to the
 * current table. Several highest-level lookups always use the current table, and some statements
 * get no table at all. Paged queries set a count statement id and a page statement id on the query
 * pojo, then hand it to the inherited doPageSelect. Database failures are wrapped in DAOException,
 * except in the three methods that declare DBException.
 */
package com.melritia.event.dao;

import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.event.CustomEventViewType;
import com.melritia.base.pojo.event.DataEventDetailPojo;
import com.melritia.event.pojo.DataEventResultPojo;
import com.melritia.event.pojo.ResEventStatPojo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.collections.CollectionUtils;

public class EventDataQueryDao extends BaseDAO<DataEventPojo> {
    /**
     * Statement ids passed to getDam(); each string selects which stored statement runs, so
     * changing a value here changes the query executed.
     */
    private static final String S_SELECT_RECOVER_EVENT_BY_EVENT_ID = "select_recover_event_by_event_id";
    private static final String S_SELECT_PAGE_LIST_BY_EVENT_ANALYSIS = "select_page_list_by_event_analysis";
    private static final String S_SELECT_COUNT_BY_EVENT_ANALYSIS = "select_count_by_event_analysis";
    /**
     * Table names sent to statements as the eventTable parameter; getEventTable returns the HIS
     * one only for the recover view.
     */
    private static final String S_DATA_EVENT = "t_data_event";
    private static final String S_DATA_EVENT_HIS = "t_data_event_his";
    private static final String S_SELECT_COUNT_BY_LEVEL = "select_count_by_level";
    private static final String S_SELECT_COUNT_BY_ALARM_TYPE = "select_count_by_alarm_type";
    private static final String S_SELECT_BEFORE_EVENT_TIME = "select_before_event_time";
    private static final String S_SELECT_AFTER_EVENT_TIME = "select_next_event_time";
    private static final String S_SELECT_EVENT_COMPRESS_ID = "select_compress_event_ids";
    private static final String S_SELECT_COUNT_BY_LEVEL_SENDRECORD = "select_sendrecord_count_by_level";

    private static final String S_SELECT_COUNT_BY_QUERY = "select_count_by_query";
    private static final String S_SELECT_COUNT_BY_EXPORT_QUERY = "select_count_by_export_query";
    private static final String S_SELECT_HIGHEST_LEVEL_EVENT = "select_highest_level_event";
    private static final String S_SELECT_LIST_BY_EVENT_ID = "select_list_by_event_id";
    private static final String S_SELECT_LIST_BY_EVENT_IDS = "select_list_by_event_ids";
    private static final String S_SELECT_LIST_BY_QUERY = "select_list_by_query";
    private static final String S_SELECT_LIST_BY_RECOVER_EVENT_ID = "select_list_by_recover_event_id";
    private static final String S_SELECT_PAGE_LIST_BY_QUERY = "select_page_list_by_query";
    private static final String S_SELECT_PAGE_LIST_BY_EXPORT_QUERY = "select_page_list_by_export_query";
    private static final String S_SELECT_RES_COUNT_BY_LEVEL = "select_resource_count_by_level";
    private static final String S_SELECT_SUB_HIGHEST_LEVEL_EVENT = "select_sub_highest_level_event";
    private static final String S_SELECT_EVENT_COUNT_BY_RES = "select_event_count_by_res";
    private static final String S_SELECT_ATTENTION_RES_EVENT_LIST_BY_QUERY = "select_attention_res_event_list_by_query";
    private static final String S_SELECT_HIGHEST_LEVEL_EVENT_BY_WIRELESS = "select_highest_level_event_by_wireless";
    private static final String S_SELECT_ATTENTION_RES_EVENT_COUNT_BY_QUERY = "select_attention_res_event_count_by_query";
    private static final String S_SELECT_ATTENTION_RES_EVENT_PAGE_LIST_BY_QUERY = "select_attention_res_event_page_list_by_query";
    private static final String S_SELECT_ATTENTION_RES_EVENT_COUNT_BY_LEVEL = "select_attention_res_event_count_by_level";

    /**
     * 按事件级别统计事件数量
     * 
     * @param queryParam
     * @return
     * @throws DAOException
     */
    public List<Map<String, Object>> doSelectEventCount4Level(EventDataQueryPojo queryParam) throws DAOException {
        try {
            // The chosen table is written back into the caller's pojo, so the pojo is changed by
            // this call. Its view type must be non-null, because getEventTable switches on it.
            queryParam.setEventTable(this.getEventTable(queryParam.getEventViewType()));
            return this.getDam().selectList(S_SELECT_COUNT_BY_LEVEL, queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }
    

    /**
     * 按告警类型统计事件数量
     * 
     * @param queryParam
     * @return
     * @throws DAOException
     */
    public List<Map<String, Object>> doSelectEventCount4AlarmType(EventDataQueryPojo queryParam) throws DAOException {
        try {
            queryParam.setEventTable(this.getEventTable(queryParam.getEventViewType()));
            // Same table choice as the level count; only the grouping statement differs.
            return this.getDam().selectList(S_SELECT_COUNT_BY_ALARM_TYPE, queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     *按告警等级查询发送记录的数量
     * 
     * @param queryParam
     * @return
     * @throws DAOException
     */
    public List<Map<String, Object>> doSelectEventCount4LevelSendRecord(EventDataQueryPojo queryParam)
            throws DAOException {
        try {
            queryParam.setEventTable(this.getEventTable(queryParam.getEventViewType()));
            // Counts send records per level, using the same view-based table choice as the other
            // counters.
            return this.getDam().selectList(S_SELECT_COUNT_BY_LEVEL_SENDRECORD, queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }
    
    /**
     * 按eventId得到事件详细信息
     * 
     * @param eventViewType
     * @param eventId
     * @return
     * @throws DAOException
     */
    public DataEventResultPojo doSelectEventViewInfoById(CustomEventViewType eventViewType, String eventId)
            throws DAOException {

        Map<String, Object> t_queryParam = new HashMap<>();
        List<Object> t_eventState = new ArrayList<>();

        // A null view type fails here with a NullPointerException before any query is built.
        t_queryParam.put("eventTable", this.getEventTable(eventViewType));

        t_queryParam.put("eventId", eventId);
        // The showMsg flag is always true for this lookup and is passed through for the statement
        // to read.
        t_queryParam.put("showMsg", true);
        // The accepted view filters on states 2, 3 and 4, given as strings, and the unaccepted
        // view on state -1, given as an integer. The recover view and any other view add no
        // eventState key, so no state list reaches the statement from here.
        if (eventViewType == CustomEventViewType.accepted_event_view) {
            t_eventState.add("2");
            t_eventState.add("3");
            t_eventState.add("4");
            t_queryParam.put("eventState", t_eventState);
        } else if (eventViewType == CustomEventViewType.unaccepted_event_view) {
            t_eventState.add(-1);
            t_queryParam.put("eventState", t_eventState);
        }
        try {
            // The catch takes any Exception, so a failed cast of the selectOne result is also
            // wrapped in DAOException, not only database errors.
            return (DataEventResultPojo) this.getDam().selectOne(S_SELECT_LIST_BY_EVENT_ID, t_queryParam);
        } catch (Exception t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     * 根据恢复事件的eventId查这个事件的历史事件
     * 
     * @param eventViewType
     * @param eventId
     * @return
     * @throws DAOException
     */
    public List<DataEventPojo> doSelectEventViewInfoByRecoverId(CustomEventViewType eventViewType, String eventId)
            throws DAOException {

        Map<String, Object> t_queryParam = new HashMap<>();

        // The table follows the view type, while the id is that of the recover event whose earlier
        // events are wanted.
        t_queryParam.put("eventTable", this.getEventTable(eventViewType));

        t_queryParam.put("eventId", eventId);
        try {
            // Any exception from the query, not only DBException, becomes a DAOException.
            return this.getDam().selectList(S_SELECT_LIST_BY_RECOVER_EVENT_ID, t_queryParam);
        } catch (Exception t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     *
     * 根据资源Id查询最高级事件
     * 
     * @param resInstanceId 资源Id
     * @throws DAOException
     * @return DataEventPojo 事件
     */
    public DataEventPojo doSelectHighestLevelEventByResInstanceId(String resInstanceId, boolean isOnlyUnccepet)
            throws DAOException {
        Map<String, Object> t_queryParam = new HashMap<>();
        // The current-event table is always used here, whatever view the caller is showing;
        // isOnlyUnccepet is forwarded for the statement to filter on.
        t_queryParam.put("eventTable", S_DATA_EVENT);
        t_queryParam.put("instanceId", resInstanceId);
        t_queryParam.put("isOnlyUnccepet", isOnlyUnccepet);
        try {
            // The statement id is a literal rather than one of the constants, so renaming the
            // statement means editing this string.
            return (DataEventPojo) this.getDam().selectOne("select_highest_event", t_queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
    *
    * 根据资源子对象Id查询某子对象最高级事件
    * 
    * @param subResInstId 资源子对象Id
    * @throws DAOException
    * @return DataEventPojo 事件
    */
    public DataEventPojo doSelectHighestLevelEventBySubResInstId(String subResInstId, boolean isOnlyUnccepet)
            throws DAOException {
        Map<String, Object> t_queryParam = new HashMap<>();
        // Like the resource-level lookup, this is fixed to the current-event table and filters by
        // sub-object id instead of instance id.
        t_queryParam.put("eventTable", S_DATA_EVENT);
        t_queryParam.put("subResInstId", subResInstId);
        t_queryParam.put("isOnlyUnccepet", isOnlyUnccepet);
        try {
            return (DataEventPojo) this.getDam().selectOne(S_SELECT_SUB_HIGHEST_LEVEL_EVENT, t_queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     * 根据采集类型查询资源最高级事件
     * 
     * @param collectType 采集类型
     * @throws DAOException
     * @return List<DataEventPojo> 事件list
     */
    public List<DataEventPojo> doSelectHightestLevelEventsByCollectType(String collectType, String treeNodeId,
            boolean isOnlyUnccepet) throws DAOException {
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.put("eventTable", S_DATA_EVENT);
        t_queryParam.put("collectType", collectType);
        // treeNodeId is forwarded as given, together with the collect type, and may narrow the
        // result list.
        t_queryParam.put("treeNodeId", treeNodeId);
        t_queryParam.put("isOnlyUnccepet", isOnlyUnccepet);
        try {
            return this.getDam().selectList(S_SELECT_HIGHEST_LEVEL_EVENT, t_queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }




    /**
     * 根据查询条件查询事件 list
     * 
     * @param queryParam
     * @return
     * @throws DAOException
     */
    public List<DataEventPojo> doSelectListByQuery(EventDataQueryPojo queryParam) throws DAOException {
        try {
            // The caller's pojo receives the table before the list statement runs; the filtering
            // comes from the pojo's other fields.
            queryParam.setEventTable(this.getEventTable(queryParam.getEventViewType()));
            return this.getDam().selectList(S_SELECT_LIST_BY_QUERY, queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     * 根据eventIds查询事件 list
     * 
     * @param eventIds
     * @return
     * @throws DAOException
     */
    public List<DataEventPojo> doSelectListEventsByEventIds(CustomEventViewType eventViewType, List<String> eventIds)
            throws DAOException {
        try {
            Map<String, Object> t_queryParam = new HashMap<>();
            t_queryParam.put("eventTable", this.getEventTable(eventViewType));
            // The id list goes to the statement as is; this method does no check for empty or
            // duplicate ids.
            t_queryParam.put("eventIds", eventIds);
            return this.getDam().selectList(S_SELECT_LIST_BY_EVENT_IDS, t_queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     * 根据查询条件分页查询事件
     * 
     * @param eventDataQueryPojo
     * @return
     * @throws DAOException
     */
    public PageDataPojo<DataEventPojo> doSelectPageDataByQuery(EventDataQueryPojo eventDataQueryPojo)
            throws DAOException {
        // Table, count id and page id are all stored on the caller's pojo, so reusing one pojo for
        // another paging method overwrites these settings.
        eventDataQueryPojo.setEventTable(this.getEventTable(eventDataQueryPojo.getEventViewType()));
        eventDataQueryPojo.setPageCountSqlId(S_SELECT_COUNT_BY_QUERY);
        eventDataQueryPojo.setPageSqlId(S_SELECT_PAGE_LIST_BY_QUERY);
        return this.doPageSelect(eventDataQueryPojo);
    }

    /**
     * 根据查询条件分页查询导出事件
     * 
     * @param eventDataQueryPojo
     * @return
     * @throws DAOException
     */
    public PageDataPojo<DataEventPojo> doSelectPageDataExportByQuery(EventDataQueryPojo eventDataQueryPojo)
            throws DAOException {
        // Same flow as the normal paged query, but with the export count and page statements.
        eventDataQueryPojo.setEventTable(this.getEventTable(eventDataQueryPojo.getEventViewType()));
        eventDataQueryPojo.setPageCountSqlId(S_SELECT_COUNT_BY_EXPORT_QUERY);
        eventDataQueryPojo.setPageSqlId(S_SELECT_PAGE_LIST_BY_EXPORT_QUERY);
        return this.doPageSelect(eventDataQueryPojo);

    }

    /**
     * 按照事件级别统计资源数量
     * 
     * @param groupIds
     * @return
     * @throws DAOException
     */
    public List<Map<String, Object>> doSelectResNumByEventLevel(List<String> groupIds, boolean isManaged,
            boolean isGroupEnable) throws DAOException {
        Map<String, Object> t_queryParam = new HashMap<>();

        t_queryParam.put("groupIds", groupIds);
        t_queryParam.put("isManaged", isManaged);
        t_queryParam.put("isGroupEnable", isGroupEnable);
        // Resource counts per level always come from the current-event table, limited by the group
        // ids and the two flags.
        t_queryParam.put("eventTable", S_DATA_EVENT);
        try {
            return this.getDam().selectList(S_SELECT_RES_COUNT_BY_LEVEL, t_queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     * 按资源统计事件数目
     * 
     * @param queryParam
     * @return
     * @throws DAOException
     */
    public List<ResEventStatPojo> doSelectEventCountByRes(EventDataQueryPojo queryParam) throws DAOException {
        try {
            // Returns one ResEventStatPojo per resource row, read from the table chosen by the
            // pojo's view type.
            queryParam.setEventTable(this.getEventTable(queryParam.getEventViewType()));
            return this.getDam().selectList(S_SELECT_EVENT_COUNT_BY_RES, queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     * 分页查询事件分析数据
     * 
     * @param eventDataQueryPojo
     * @return
     * @throws DAOException
     */
    public PageDataPojo<DataEventPojo> doSelectEventAnalysis(EventDataQueryPojo eventDataQueryPojo)
            throws DAOException {
        // Only the two statement ids are set; the event table stays whatever the caller left on
        // the pojo.
        eventDataQueryPojo.setPageCountSqlId(S_SELECT_COUNT_BY_EVENT_ANALYSIS);
        eventDataQueryPojo.setPageSqlId(S_SELECT_PAGE_LIST_BY_EVENT_ANALYSIS);
        return this.doPageSelect(eventDataQueryPojo);
    }
    
    
    /**
     * Maps a view type to a table name. For example, recover_event_view gives the HIS table, while
     * unaccepted_event_view, accepted_event_view and any other constant give the current table.
     */
    public String getEventTable(CustomEventViewType eventViewType) {
        String t_eventTable = S_DATA_EVENT;
        // Switching on a null enum throws NullPointerException, so callers must pass a view type.
        switch (eventViewType) {
        case unaccepted_event_view:
            t_eventTable = S_DATA_EVENT;
            break;
        case accepted_event_view:
            t_eventTable = S_DATA_EVENT;
            break;
        case recover_event_view:
            t_eventTable = S_DATA_EVENT_HIS;
            break;
        default:
            t_eventTable = S_DATA_EVENT;
        }
        return t_eventTable;
    }

    /**
     * 根据查询条件查询关注事件 list
     * 
     * @param queryParam
     * @return
     * @throws DAOException
     */
    public List<DataEventPojo> doSelectAttentionResEventListByQuery(EventDataQueryPojo queryParam) throws DAOException {
        try {
            // The attention-resource list uses the same view-based table choice as the plain list
            // query.
            queryParam.setEventTable(this.getEventTable(queryParam.getEventViewType()));
            return this.getDam().selectList(S_SELECT_ATTENTION_RES_EVENT_LIST_BY_QUERY, queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     * 根据查询条件分页查询关注事件
     * 
     * @param eventDataQueryPojo
     * @return
     * @throws DAOException
     */
    public PageDataPojo<DataEventPojo> doSelectAttentionResEventPageDataByQuery(EventDataQueryPojo eventDataQueryPojo)
            throws DAOException {
        // Same paging flow as doSelectPageDataByQuery, with the attention-resource count and page
        // statements.
        eventDataQueryPojo.setEventTable(this.getEventTable(eventDataQueryPojo.getEventViewType()));
        eventDataQueryPojo.setPageCountSqlId(S_SELECT_ATTENTION_RES_EVENT_COUNT_BY_QUERY);
        eventDataQueryPojo.setPageSqlId(S_SELECT_ATTENTION_RES_EVENT_PAGE_LIST_BY_QUERY);
        return this.doPageSelect(eventDataQueryPojo);
    }

    /**
     * 按关注资源级别查询事件
     * 
     * @param queryParam
     * @return
     * @throws DAOException
     */
    public List<Map<String, Object>> doSelectAttentionResEventCount4Level(EventDataQueryPojo queryParam)
            throws DAOException {
        try {
            // Level counts limited to attention resources, read from the table for the pojo's view
            // type.
            queryParam.setEventTable(this.getEventTable(queryParam.getEventViewType()));
            return this.getDam().selectList(S_SELECT_ATTENTION_RES_EVENT_COUNT_BY_LEVEL, queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
    *
    * 根据资源子实例Id查询最高级事件
    * @param subInstanceId 资源子实例Id
    * @throws DAOException
    * @return DataEventPojo 事件
    */
    public DataEventPojo doSelectHighestLevelEventBySubInstanceId(String subInstanceId, boolean isOnlyUnccepet)
            throws DAOException {
        Map<String, Object> t_queryParam = new HashMap<>();
        // Fixed to the current-event table and keyed by sub-instance id; this uses a different
        // statement from the sub-object lookup above.
        t_queryParam.put("eventTable", S_DATA_EVENT);
        t_queryParam.put("subInstanceId", subInstanceId);
        t_queryParam.put("isOnlyUnccepet", isOnlyUnccepet);
        try {
            return (DataEventPojo) this.getDam().selectOne("select_highest_event_subinst", t_queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }
    
    /**
     * 
     * 无线网事件查询
     * @return
     * @throws DAOException
     */
    public List<DataEventPojo> doSelectHightestLevelEventsByWireless(boolean isOnlyUnccepet) throws DAOException {
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.put("eventTable", S_DATA_EVENT);
        t_queryParam.put("isOnlyUnccepet", isOnlyUnccepet);
        // The collect type is fixed to RES here instead of being taken from the caller.
        t_queryParam.put("collectType", "RES");
        try {
            return this.getDam().selectList(S_SELECT_HIGHEST_LEVEL_EVENT_BY_WIRELESS, t_queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }
    
    /**
     * 根据id查询恢复事件信息
     * @param recoverEventId 恢复事件Id
     * @return
     * @throws DAOException
     */
    public String doSelectRecoverEventMsgByRecoverEventId(String recoverEventId) throws DAOException {
        try {
            // The recover event id is passed directly as the statement parameter, and the result
            // is a list of detail rows.
            List<DataEventDetailPojo> t_result = this.getDam().selectList(S_SELECT_RECOVER_EVENT_BY_EVENT_ID, recoverEventId);
            // Returns the message of the first detail row whose metric status is exactly GREEN.
            // For example, with rows RED then GREEN, the second row's message is returned. A null
            // list, an empty list or no GREEN row all give null.
            if(t_result != null && t_result.size() > 0) {
                for(int t_i = 0; t_i < t_result.size(); t_i++) {
                    if("GREEN".equals(t_result.get(t_i).getMetricStatus())) {
                        return t_result.get(t_i).getEventMsg();
                    }
                }
                return null;
            }else {
                return null;
            }
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     * 根据id查询事件类型
     * @param eventId 
     * @return
     * @throws DAOException
     */
    public CustomEventViewType doSelectViewTypeByEventId(String eventId) throws DAOException {
        try {
            CustomEventViewType t_viewType;
            // The statement takes the bare event id and returns one event, whose recovered flag
            // and state decide the view.
            DataEventPojo t_eventResult = (DataEventPojo) this.getDam().selectOne("select_view_type_by_event_id", eventId);
            if (t_eventResult == null) {
                // This DAOException is not a DBException, so it passes straight through the catch
                // below to the caller.
                throw new DAOException("no event " + eventId);
            }
            // Both fields are converted with Integer.valueOf, so they must hold non-null whole
            // numbers.
            int t_recovered = Integer.valueOf(t_eventResult.getRecovered());
            int t_eventState = Integer.valueOf(t_eventResult.getEventState());
            // Recovered is checked first. So recovered 1 with state -1 gives the recover view,
            // recovered 0 with state -1 gives the unaccepted view, and recovered 0 with any other
            // state gives the accepted view.
            if(t_recovered == 1) {
                t_viewType = CustomEventViewType.recover_event_view;
            }else if (t_eventState == -1) {
                t_viewType = CustomEventViewType.unaccepted_event_view;
            }else {
                t_viewType = CustomEventViewType.accepted_event_view;
            }
            return t_viewType;
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }
    
    
    /**
     * 根据天统计事件总数
     * @param queryPojo 查询条件
     * @return
     * @throws DAOException 
     */
    public Map<String, Integer> doSelectCountByDay(EventDataQueryPojo queryPojo) throws DAOException {
        try {
            // The query pojo is passed unchanged; no event table is chosen for this statement.
            List<Map<String, Object>> t_selectList = this.getDam().selectList("select_count_by_day", queryPojo);
            // A TreeMap keeps the days sorted by their key string, and an empty or null result
            // gives an empty map.
            TreeMap<String, Integer> t_treemap = new TreeMap<String, Integer>();
            if(CollectionUtils.isNotEmpty(t_selectList)) {
                for(Map<String, Object> t_map: t_selectList) {
                    // If two rows carry the same C_DAY, the later row's count replaces the earlier
                    // one. Each day key must be a String or the cast fails.
                    t_treemap.put((String)t_map.get("C_DAY"), this.getIntegerValue(t_map.get("C_EVENT_COUNT")));
                }
            }
            return t_treemap;
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }
    
    /**
     * Normalises a count column to Integer. For example, BigDecimal 7.9 gives 7 through intValue,
     * null gives 0, and a Long 12 is turned into "12" and parsed to 12. A value whose text is not
     * a whole number throws NumberFormatException.
     */
    private Integer getIntegerValue(Object value) {
        if(value instanceof BigDecimal) {
            return ((BigDecimal) value).intValue();
        }else {
            if(value == null) {
                return 0;
            }
            return Integer.valueOf(String.valueOf(value));
        }
    }
    
    


    /**
     * 查询之前的事件时间
     * 
     * @param instId
     * @param subInstId
     * @param firstTime
     * @param metricId
     * @return List<Map<String,Object>>
     * @throws DBException
     */
    public List<Map<String, Object>> getBeforeEventTime(String instId, String subInstId, Date firstTime,
            String metricId) throws DBException {
        // No table name is set; instance, sub-instance, metric and first time are the only inputs,
        // and DBException reaches the caller unwrapped.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.put("instId", instId);
        t_queryParam.put("subInstId", subInstId);
        t_queryParam.put("firstTime", firstTime);
        t_queryParam.put("metricId", metricId);
        return this.getDam().selectList(S_SELECT_BEFORE_EVENT_TIME, t_queryParam);
    }

    /**
     * 查询之后的事件时间
     * 
     * @param instId
     * @param subInstId
     * @param firstTime
     * @param metricId
     * @return List<Map<String,Object>>
     * @throws DBException
     */
    public List<Map<String, Object>> getNextEventTime(String instId, String subInstId, Date firstTime, String metricId)
            throws DBException {
        // Mirrors the earlier-time lookup with the same four parameters, but runs the next-time
        // statement.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.put("instId", instId);
        t_queryParam.put("subInstId", subInstId);
        t_queryParam.put("firstTime", firstTime);
        t_queryParam.put("metricId", metricId);
        return this.getDam().selectList(S_SELECT_AFTER_EVENT_TIME, t_queryParam);
    }

    /**
     * 查询合并的事件id
     * 
     * @param pageEvent
     * @return List<String>
     * @throws DBException
     */
    public List<String> getCompressEventId(PageDataPojo<DataEventPojo> pageEvent) throws DBException {
        Map<String, Object> t_queryParam = new HashMap<>();
        // The current page's event list is passed as eventDatas, so pageEvent must be non-null;
        // the statement returns the ids of compressed events as strings.
        t_queryParam.put("eventDatas", pageEvent.getPageData());
        return this.getDam().selectList(S_SELECT_EVENT_COMPRESS_ID, t_queryParam);
    }

}
