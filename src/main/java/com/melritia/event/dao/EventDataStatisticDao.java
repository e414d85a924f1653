/*
 * Counts events grouped by a chosen field across both the current and the history event tables,
 * then adds the two sets of counts together per group. doSelectEventDataStatistic runs one
 * statistic statement twice through search, once per table name. mergeResult then folds both row
 * lists into one EventStatisticResult. The grouping column comes from the EventStatisticTypeEnum,
 * and the view id and time range come from the query pojo.
 */
package com.melritia.event.dao;

import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.eac.common.EventStatisticTypeEnum;
import com.melritia.eac.pojo.EventStatisticQueryPojo;
import com.melritia.eac.pojo.EventStatisticResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDataStatisticDao extends BaseDAO {
    /**
     * Column keys every result row must carry: the group value and its count.
     */
    private static final String S_COUNT = "COUNT";
    private static final String S_GROUP_FIELD = "GROUP_FIELD";
    private static final String S_T_DATA_EVENT_HIS = "T_DATA_EVENT_HIS";
    private static final String S_T_DATA_EVENT = "T_DATA_EVENT";
    private static final String S_SELECT_EVENT_STATISTIC_RESULT = "select_event_statistic_result";
   

    /**
     * 统计历史事件、当前事件的数量
     * 
     * @param queryPojo
     * @return
     * @throws DAOException
     */
    public EventStatisticResult doSelectEventDataStatistic(EventStatisticQueryPojo queryPojo,
            EventStatisticTypeEnum type) throws DAOException {
        // Two separate queries run, current table first; the merged sums do not depend on this
        // order.
        List<Map<String, Object>> t_eventResult = this.search(queryPojo, type, S_T_DATA_EVENT);
        List<Map<String, Object>> t_eventHisResult = this.search(queryPojo, type, S_T_DATA_EVENT_HIS);
        return this.mergeResult(t_eventResult, t_eventHisResult);
    }

    /**
     * 合并当前事件的统计结果，与历史的统计结果
     * 
     * @param eventResult
     * @param eventHisResult
     * @return
     */
    private EventStatisticResult mergeResult(List<Map<String, Object>> eventResult,
            List<Map<String, Object>> eventHisResult) {
        EventStatisticResult t_result = new EventStatisticResult();
        // Adds counts per group key across both lists. For example, current {A:3} and history
        // {A:2, B:1} give {A:5, B:1}.
        for (List<Map<String, Object>> t_list : Arrays.asList(eventResult, eventHisResult)) {
            // A null or empty list from either table is skipped, so one empty table still yields
            // the other's counts.
            if (t_list != null && t_list.size() > 0) {
                for (int t_i = 0; t_i < t_list.size(); t_i++) {
                    Map<String, Object> t_map = t_list.get(t_i);
                    String t_tempKey = (String) t_map.get(S_GROUP_FIELD);
                    // Each COUNT value is expected to arrive as an Integer; any other numeric type
                    // fails this cast.
                    Integer t_tempValue = (Integer) t_map.get(S_COUNT);
                    if (t_result.getResultMap().containsKey(t_tempKey)) {
                        Integer t_oldValue = t_result.getValue(t_tempKey);
                        t_result.putValue(t_tempKey, t_oldValue + t_tempValue);
                    } else {
                        t_result.putValue(t_tempKey, t_tempValue);
                    }

                }
            }
        }

        return t_result;
    }

    /**
     * 根据参数条件查询事件统计的结果情况
     * 
     * @param queryPojo
     * @param type
     * @param table
     * @return
     * @throws DAOException
     */
    private List<Map<String, Object>> search(EventStatisticQueryPojo queryPojo, EventStatisticTypeEnum type,
            String table) throws DAOException {
        try {
            Map<String, Object> t_queryParam = new HashMap<>();
            t_queryParam.put("viewId", queryPojo.getViewId());
            t_queryParam.put("startTime", queryPojo.getStartTime());
            t_queryParam.put("endTime", queryPojo.getEndTime());
            t_queryParam.put("table", table);
            // The type supplies the column to group by, so type must be non-null.
            t_queryParam.put("groupField", type.getField());
            return this.getDam().selectList(S_SELECT_EVENT_STATISTIC_RESULT, t_queryParam);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }

    }
}
