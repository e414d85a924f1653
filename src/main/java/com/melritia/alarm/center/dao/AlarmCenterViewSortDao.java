/*
 * Stores and reads each user's alarm view ordering as a comma-separated string of view ids. It has
 * separate select, insert and update statements. Each method builds a fresh
 * AlarmCenterViewSortPojo from the user id and view ids and passes it to its named statement,
 * wrapping database errors in DAOException. Choosing between insert and update is left to the
 * caller, since this class keeps no state about whether a row already exists.
 */
package com.melritia.alarm.center.dao;

import com.melritia.alarm.center.pojo.AlarmCenterViewSortPojo;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;

/**
 * Description:用户告警中视图展示顺序dao
 */
public class AlarmCenterViewSortDao extends BaseDAO<AlarmCenterViewSortPojo>
{
    /** 查询用户的视图顺序 */
    private static final String S_SELECT_VIEW_BY_USER        = "select_view_by_user";
    /** 插入用户的视图顺序 */
    private static final String S_INSERT_VIEW_BY_USER        = "insert_view_by_user";
    /** 更新用户的视图顺序 */
    private static final String S_UPDATE_VIEW_BY_USER        = "update_view_by_user";
    
    /**
     * 根据用户ID查询视图ID
     * 
     * @param userId
     *         用户 ID
     * @param viewIds
     *         视图 ID
     */
    public AlarmCenterViewSortPojo doSelectAlarmViewIdByUserId(String userId, String viewIds) throws DAOException{
        try
        {
            // The viewIds value is also put on the query pojo, so the select statement receives it
            // along with the user id.
            AlarmCenterViewSortPojo t_alarmCenterViewSortPojo = new AlarmCenterViewSortPojo();
            t_alarmCenterViewSortPojo.setUserId(userId);
            t_alarmCenterViewSortPojo.setViewIds(viewIds);
            // selectOne's result is cast to the pojo type, and a user with no stored ordering
            // makes this method return null.
            return (AlarmCenterViewSortPojo) getDam().selectOne(S_SELECT_VIEW_BY_USER, t_alarmCenterViewSortPojo);
        }
        catch (DBException t_e)
        {
            throw new DAOException(t_e);
        }
    }
    
    
    /**
     * 保存用户的视图顺序
     * 
     * @param userId
     *         用户 ID
     * @param viewIds
     *         视图 ID (多个以逗号分割)
     */
    public void doSaveAlarmViewIdByUserId(String userId, String viewIds) throws DAOException
    {
        try
        {
            AlarmCenterViewSortPojo t_alarmCenterViewSortPojo = new AlarmCenterViewSortPojo();
            t_alarmCenterViewSortPojo.setUserId(userId);
            t_alarmCenterViewSortPojo.setViewIds(viewIds);
            // This always inserts and never checks for an existing row for the user.
            getDam().insert(S_INSERT_VIEW_BY_USER, t_alarmCenterViewSortPojo);
        }
        catch (DBException t_e)
        {
            throw new DAOException(t_e);
        }
    }

    
    /**
     * 更新用户的视图顺序
     * 
     * @param userId
     *         用户 ID
     * @param viewIds
     *         视图 ID (多个以逗号分割)
     */
    public void doUpdateAlarmViewIdByUserId(String userId, String viewIds) throws DAOException
    {
        try
        {
            AlarmCenterViewSortPojo t_alarmCenterViewSortPojo = new AlarmCenterViewSortPojo();
            t_alarmCenterViewSortPojo.setUserId(userId);
            t_alarmCenterViewSortPojo.setViewIds(viewIds);
            // This updates whatever row the update statement matches for this user and ordering
            // string.
            getDam().update(S_UPDATE_VIEW_BY_USER, t_alarmCenterViewSortPojo);
        }
        catch (DBException t_e)
        {
            throw new DAOException(t_e);
        }
    }
    
}
