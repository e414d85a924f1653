package com.melritia.alarm.center.service;

import com.melritia.alarm.center.dao.AutoAcceptAlarmDao;
import com.melritia.base.pojo.enums.EnumRoot;
import com.melritia.core.dao.DAOException;
import com.melritia.core.service.ServiceException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Service that finds alarm events to accept automatically
 *
 */
public class AutoAcceptAlarmService implements IAutoAcceptAlarmService
{

    /**
     * alarm automatic acceptance data access
     */
    private AutoAcceptAlarmDao m_autoAcceptAlarmDao;

    /**
     * separator of type and level lists
     */
    private static final String S_COMMA = ",";

    /**
     * Destroy method
     * 
     * @throws ServiceException
     *             exception service class
     */
    public void destroy() throws ServiceException
    {

    }

    /**
     * Initialization method
     * 
     * @throws ServiceException
     *             exception service class
     */
    public void start() throws ServiceException
    {

    }

    /**
     * Splits the comma separated event types
     * 
     * @param types
     *            comma separated types
     * @return List<String> type list
     */
    private List<String> getEventTypes(String types)
    {
        List<String> t_typeList = new ArrayList<String>();

        if (StringUtils.isNotBlank(types))
        {
            // Entries are not trimmed, so "a, b" yields " b". An entry between two commas becomes
            // an empty string, and trailing empty entries are dropped by split.
            String[] t_types = types.split(S_COMMA);
            for (String t_type : t_types)
            {
                t_typeList.add(t_type);
            }
        }

        return t_typeList;
    }

    /**
     * Splits the comma separated event level names and maps them to level ids
     * 
     * @param levels
     *            comma separated level names
     * @return List<String> level id list
     */
    private List<String> getEventLevels(String levels)
    {
        List<String> t_levelList = new ArrayList<String>();
        if (StringUtils.isNotBlank(levels))
        {
            String[] t_levels = levels.split(S_COMMA);
            for (String t_level : t_levels)
            {
                // valueOf needs the exact constant name. An unknown name, or one with spaces,
                // throws IllegalArgumentException, which the DAOException handler below does not
                // catch.
                t_levelList.add(EnumRoot.EventLevel.valueOf(t_level).getId());
            }
        }

        return t_levelList;
    }

    /**
     * Returns the ids of alarm events matching the automatic acceptance conditions
     * 
     * @param map
     *            conditions: types, levels and time (hours back from now)
     * @return List<String> alarm event ids
     * @throws ServiceException
     *             exception service class
     */
    @Override
    public List<String> getAutoAcceptAlarmIdsByCondition(Map<String, Object> map) throws ServiceException
    {
        try
        {
            Map<String, Object> t_params = new HashMap<String, Object>();
            // A null map queries with no conditions. For a non-null map, the "types" and "levels"
            // keys must be present, or toString throws NullPointerException.
            if (map != null)
            {
                t_params.put("eventTypes", getEventTypes(map.get("types").toString()));
                t_params.put("eventLevels", getEventLevels(map.get("levels").toString()));
                if (map.get("time") != null)
                {
                    Calendar t_calendar = Calendar.getInstance();
                    t_calendar.setTime(new Date());
                    // "time" must be an integer string, or NumberFormatException is thrown. The
                    // hour may go negative: a default Calendar is lenient and rolls back into
                    // earlier days. For example, at 02:40 with time 5 the hour becomes -3, giving
                    // 21:40 on the previous day. Minutes and seconds are kept.
                    int t_hour = t_calendar.get(Calendar.HOUR_OF_DAY) - Integer.parseInt(map.get("time").toString());
                    t_calendar.set(Calendar.HOUR_OF_DAY, t_hour);
                    t_params.put("eventCreateTime", t_calendar.getTime());
                }
            }
            return m_autoAcceptAlarmDao.doSelectAutoAcceptAlarmsIds(t_params);
        }
        catch (DAOException t_e)
        {
            throw new ServiceException(t_e);
        }
    }

    /**
     * @return m_autoAcceptAlarmDao alarm automatic acceptance data access
     */
    public AutoAcceptAlarmDao getAutoAcceptAlarmDao()
    {
        return m_autoAcceptAlarmDao;
    }

    /**
     * @param autoAcceptAlarmDao
     *            alarm automatic acceptance data access
     */
    public void setAutoAcceptAlarmDao(AutoAcceptAlarmDao autoAcceptAlarmDao)
    {
        m_autoAcceptAlarmDao = autoAcceptAlarmDao;
    }

}
