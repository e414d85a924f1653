/*
 * Turns grouped count rows from event and alarm queries, each a map of column name to value, into
 * fixed-shape results, and prepares event query parameters before a query runs. The count
 * converters share one pattern: a loop matches each row's level or state column against known
 * constants and stores its count, then a pass over m_eventLevelIndex or m_alarmTypeIndex fills
 * every expected key, using zero when a key is absent. setStartTimeEndTime turns a relative period
 * code into formatted start and end strings through convertToStartTimeAndEndTime and
 * getLastestDate. The class keeps no state that its methods change and is reached through the
 * single instance from getInstance.
 */
package com.melritia.event.help;

import com.melritia.base.pojo.enums.EnumRoot.EventLevel;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.eac.enums.AlarmType;
import com.melritia.eac.pojo.DataEventViewPojo;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.event.pojo.DataEventResultPojo;
import com.melritia.event.pojo.EventCount4LevelPojo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;

/**
 * @ClassName: EventHelper
 * @Description: event helper
 */
public final class EventHelper {
  /**
   * Keys of the map built by convertToStartTimeAndEndTime and read back in setStartTimeEndTime.
   */
  public static final String S_ENDTIME = "END_TIME";
  public static final String S_STARTTIME = "START_TIME";

  /**
   * Column holding the count for one level in event count rows, read through getIntegerValue.
   */
  private static final String S_C_EVENT_COUNT = "C_EVENT_COUNT";
  /**
   * 表示查询结果总数字段名称.
   */
  private static final String S_NUM = "num";
  /**
   * Format of the start and end strings written by setStartTimeEndTime, applied in the default
   * time zone.
   */
  private static final String S_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
  /**
   * 返回值中表示事件级别字段名.
   */
  private static final String S_EVENT_LEVEL = "C_EVENT_LEVEL";
  /**
   * 表示查询结果中警告/事件字段名称.
   */
  private static final String S_STATE = "state";

  /**
   * Created eagerly; with the private constructor this is the only instance.
   */
  private static final EventHelper S_INSTANCE = new EventHelper();
  /**
   * Paired by index with the right-bracket array below, index 0 the ASCII form and index 1 the
   * full-width form, so both arrays must keep the same length.
   */
  private static final char[] S_EVENTNAME_LEFT_BRACKET_REGEX = { '(', '（' };
  private static final char[] S_EVENTNAME_RIGHT_BRACKET_REGEX = { ')', '）' };

  /**
   * 索引需要按照level index排序.
   */
  private final EventLevel[] m_eventLevelIndex = { EventLevel.CRITICAL, EventLevel.MAJOR, EventLevel.MINOR,
      EventLevel.WARNING, EventLevel.INDETERMINATE, EventLevel.CLEARED };
  /**
   * 警告分类.
   */
  private final AlarmType[] m_alarmTypeIndex = {AlarmType.WARNING, AlarmType.EARLYWARNING};

  /**
   * Private so that callers go through getInstance.
   */
  private EventHelper() {
  }

  public static EventHelper getInstance() {
    return S_INSTANCE;
  }

  /**
   * 将事件查询统计转换为EventCountByLevel.
   * 
   * @param resultList 结果
   * @return EventCountByLevel
   */
  public EventCount4LevelPojo convertToEventCount4LevelPojo(List<Map<String, Object>> resultList) {
    EventCount4LevelPojo t_eventCount = new EventCount4LevelPojo();
    // A null or empty list returns a freshly constructed pojo on which no setter was called.
    if (resultList != null && !resultList.isEmpty()) {
      for (Map<String, Object> t_map : resultList) {
        // Each row must carry C_EVENT_LEVEL, since get(...).equals throws NullPointerException
        // when it is absent; levels are compared with the enum name such as "MAJOR", rows matching
        // none are ignored, and a later row for the same level replaces the earlier count.
        if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.CLEARED.name())) {
          t_eventCount.setCleared(getIntegerValue(t_map.get(S_C_EVENT_COUNT)));
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.CRITICAL.name())) {
          t_eventCount.setCritical(getIntegerValue(t_map.get(S_C_EVENT_COUNT)));
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.INDETERMINATE.name())) {
          t_eventCount.setIndeterminate(getIntegerValue(t_map.get(S_C_EVENT_COUNT)));
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.MAJOR.name())) {
          t_eventCount.setMajor(getIntegerValue(t_map.get(S_C_EVENT_COUNT)));
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.MINOR.name())) {
          t_eventCount.setMinor(getIntegerValue(t_map.get(S_C_EVENT_COUNT)));
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.WARNING.name())) {
          t_eventCount.setWarning(getIntegerValue(t_map.get(S_C_EVENT_COUNT)));
        }
      }
    }
    return t_eventCount;
  }
  
  /**
   * Levels here are matched by getId() rather than by name. Example: rows CRITICAL 2 and MINOR 5
   * give CRITICAL 2, MINOR 5, the four other levels 0 and ALL 7.
   */
  public Map<String, Integer> convertToEventCountMap(List<Map<String, Object>> resultList) {
    Map<String, Integer> t_LevelCountMap = new HashMap<String, Integer>();
    int t_sum = 0;
    if (resultList != null && !resultList.isEmpty()) {
      for (Map<String, Object> t_map : resultList) {
        // Rows without a level column are skipped instead of failing.
        if (!t_map.containsKey(S_EVENT_LEVEL)) {
          continue;
        }
        if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.CLEARED.getId())) {
          Integer t_tempCount = getIntegerValue(t_map.get(S_C_EVENT_COUNT));
          // The sum adds every matched row while the map keeps only the last count per level, so
          // two MAJOR rows of 3 and 4 yield MAJOR 4 and ALL 7.
          t_sum += t_tempCount.intValue();
          t_LevelCountMap.put(EventLevel.CLEARED.name(), t_tempCount);
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.CRITICAL.getId())) {
          Integer t_tempCount = getIntegerValue(t_map.get(S_C_EVENT_COUNT));
          t_sum += t_tempCount.intValue();
          t_LevelCountMap.put(EventLevel.CRITICAL.name(), t_tempCount);
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.INDETERMINATE.getId())) {
          Integer t_tempCount = getIntegerValue(t_map.get(S_C_EVENT_COUNT));
          t_sum += t_tempCount.intValue();
          t_LevelCountMap.put(EventLevel.INDETERMINATE.name(), t_tempCount);
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.MAJOR.getId())) {
          Integer t_tempCount = getIntegerValue(t_map.get(S_C_EVENT_COUNT));
          t_sum += t_tempCount.intValue();
          t_LevelCountMap.put(EventLevel.MAJOR.name(), t_tempCount);
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.MINOR.getId())) {
          Integer t_tempCount = getIntegerValue(t_map.get(S_C_EVENT_COUNT));
          t_sum += t_tempCount.intValue();
          t_LevelCountMap.put(EventLevel.MINOR.name(), t_tempCount);
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.WARNING.getId())) {
          Integer t_tempCount = getIntegerValue(t_map.get(S_C_EVENT_COUNT));
          t_sum += t_tempCount.intValue();
          t_LevelCountMap.put(EventLevel.WARNING.name(), t_tempCount);
        }
      }
    }
    Map<String, Integer> t_result = new HashMap<String, Integer>();
    // The result always holds all six levels of m_eventLevelIndex, with 0 for any level absent
    // from the rows.
    for (int t_i = 0; t_i < m_eventLevelIndex.length; t_i++) {
      EventLevel t_level = m_eventLevelIndex[t_i];
      if (t_LevelCountMap.containsKey(t_level.name())) {
        t_result.put(t_level.name(), t_LevelCountMap.get(t_level.name()));
      } else {
        t_result.put(t_level.name(), 0);
      }
    }
    // ALL counts only rows whose level matched one of the six.
    t_result.put("ALL", t_sum);
    return t_result;
  }
  
  /**
   * 将报警转换为Map.<br>
   * key是AlarmType，value是count.
   * @param resultList result list
   * @return Map
   */
  public Map<String, Integer> convertToAlarmCountMap(List<Map<String, Object>> resultList) {
    Map<String, Integer> t_LevelCountMap = new HashMap<String, Integer>();
    int t_sum = 0;
    if (resultList != null && !resultList.isEmpty()) {
      for (Map<String, Object> t_map : resultList) {
        // The state is compared ignoring case, so "warning" counts; the value is cast to String,
        // so a non-String state throws ClassCastException, and a null state matches neither type.
        if (StringUtils.equalsIgnoreCase(AlarmType.WARNING.name(), (String) t_map.get(S_STATE))) {
          Integer t_tempCount = getIntegerValue(t_map.get(S_NUM));
          // As with levels, the sum includes duplicate rows while the map keeps the last count.
          t_sum += t_tempCount.intValue();
          t_LevelCountMap.put(AlarmType.WARNING.name(), t_tempCount);
        } else if (StringUtils.equalsIgnoreCase(AlarmType.EARLYWARNING.name(), (String) t_map.get(S_STATE))) {
          Integer t_tempCount = getIntegerValue(t_map.get(S_NUM));
          t_sum += t_tempCount.intValue();
          t_LevelCountMap.put(AlarmType.EARLYWARNING.name(), t_tempCount);
        }
      }
    }
    Map<String, Integer> t_result = new HashMap<String, Integer>();
    // The result always holds WARNING, EARLYWARNING and ALL, with 0 for a type no row matched.
    for (int t_i = 0; t_i < m_alarmTypeIndex.length; t_i++) {
      AlarmType t_alarmType = m_alarmTypeIndex[t_i];
      if (t_LevelCountMap.containsKey(t_alarmType.name())) {
        t_result.put(t_alarmType.name(), t_LevelCountMap.get(t_alarmType.name()));
      } else {
        t_result.put(t_alarmType.name(), 0);
      }
    }
    t_result.put("ALL", t_sum);
    return t_result;
  }
  
  /**
   * 将事件查询统计转换为ResourceCountByLevel.
   * 
   * @param resultList 结果
   * @return List
   */
  public List<Map<String, Object>> convertToResourceCount4LevelPojo(List<Map<String, Object>> resultList) {
    Map<EventLevel, Integer> t_LevelCountMap = new HashMap<EventLevel, Integer>();
    if (resultList != null && !resultList.isEmpty()) {
      for (Map<String, Object> t_map : resultList) {
        EventLevel t_currentLevel = null;
        // Each row must carry C_EVENT_LEVEL or this throws NullPointerException; a level matching
        // none of the six is skipped by the continue below.
        if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.CLEARED.getId())) {
          t_currentLevel = EventLevel.CLEARED;
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.CRITICAL.getId())) {
          t_currentLevel = EventLevel.CRITICAL;
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.INDETERMINATE.getId())) {
          t_currentLevel = EventLevel.INDETERMINATE;
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.MAJOR.getId())) {
          t_currentLevel = EventLevel.MAJOR;
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.MINOR.getId())) {
          t_currentLevel = EventLevel.MINOR;
        } else if (t_map.get(S_EVENT_LEVEL).equals(EventLevel.WARNING.getId())) {
          t_currentLevel = EventLevel.WARNING;
        } else {
          continue;
        }
        // A later row for the same level overwrites the earlier count.
        t_LevelCountMap.put(t_currentLevel, getIntegerValue(t_map.get(S_C_EVENT_COUNT)));
      }
    }
    // One map per level in m_eventLevelIndex order, CRITICAL first and CLEARED last, holding getId
    // as levelNum, the enum name as levelId, getName as levelName and the count, 0 when absent.
    List<Map<String, Object>> t_result = new ArrayList<Map<String, Object>>();
    for (int t_i = 0; t_i < m_eventLevelIndex.length; t_i++) {
      EventLevel t_level = m_eventLevelIndex[t_i];
      Map<String, Object> t_ItemMap = new HashMap<String, Object>();
      t_ItemMap.put("levelNum", t_level.getId());
      t_ItemMap.put("levelId", t_level.name());
      t_ItemMap.put("levelName", t_level.getName());
      if (t_LevelCountMap.containsKey(t_level)) {
        t_ItemMap.put("count", t_LevelCountMap.get(t_level));
      } else {
        t_ItemMap.put("count", 0);
      }
      t_result.add(t_ItemMap);
    }
    return t_result;
  }

  public void setStartTimeEndTime(DataEventViewPojo queryParam) {
    // A blank type leaves both times untouched, and so does an unrecognized code, because
    // convertToStartTimeAndEndTime then returns null.
    if (StringUtils.isNotBlank(queryParam.getEventTimeType())) {
      Map<String, Date> t_timeMap = getInstance()
          .convertToStartTimeAndEndTime(queryParam.getEventTimeType());
      if (t_timeMap != null) {
        // For "H:24" the end is the moment of the call and the start 24 hours earlier, both
        // written as text.
        queryParam.setEventTimeStart(
            DateFormatUtils.format(t_timeMap.get(S_STARTTIME), S_DATE_PATTERN));
        queryParam.setEventTimeEnd(
            DateFormatUtils.format(t_timeMap.get(S_ENDTIME), S_DATE_PATTERN));
      }
    }
  }

  /**
   * Either form of each bracket becomes the LIKE wildcard, so a name searched with one form finds
   * the name stored with the other.
   */
  public void filterEventName(EventDataQueryPojo pojo) {
    if (StringUtils.isNotBlank(pojo.getEventName())) {
      String t_name = pojo.getEventName();
      // Each pass replaces one bracket pair, so "disk(a)" and "disk（a）" both become "disk_a_".
      for (int t_i = 0; t_i < S_EVENTNAME_LEFT_BRACKET_REGEX.length; t_i++) {
        t_name = t_name.replace(S_EVENTNAME_LEFT_BRACKET_REGEX[t_i], '_').replace(S_EVENTNAME_RIGHT_BRACKET_REGEX[t_i], '_');
      }
      pojo.setEventName(t_name);
    }
  }

  /**
   * 开始时间和结束时间转换.<br>
   * 1. 支持H:24这种格式表示过去24小时的事件.<br>
   * 2. 支持D:30这种格式表示过去30天的事件.<Br>
   * .
   * 
   * @param timeType 时间类型
   * @return Map
   */
  private Map<String, Date> convertToStartTimeAndEndTime(String timeType) {

    // Accepts one letter from D, F, M, H, Y in either case, a colon and a number without leading
    // zeros, a lone 0 allowed: "D:30" and "h:0" pass, while "D:030", "W:5" and "D:" return null.
    // Digits beyond int range pass here but make Integer.parseInt throw NumberFormatException in
    // getLastestDate.
    if (timeType.matches("^[dDfFmMhHyY]\\:(\\d|([1-9]\\d*))$")) {
      Map<String, Date> t_result = new HashMap<String, Date>();
      Date t_startTime = getLastestDate(timeType);
      t_result.put(S_STARTTIME, t_startTime);
      t_result.put(S_ENDTIME, new Date());
      return t_result;
    }
    return null;
  }

  /**
   * Counts may arrive as BigDecimal, whose intValue drops any fraction, 3.9 giving 3; null gives
   * 0; any other value goes through its string form, a Long 12 becoming 12, while a string such as
   * "1.5" throws NumberFormatException.
   */
  private Integer getIntegerValue(Object value) {
    // 计数结果可能为BigDecimal
    if (value instanceof BigDecimal) {
      return ((BigDecimal) value).intValue();
    } else if (value == null) {
      return 0;
    }
    return Integer.valueOf(String.valueOf(value));
  }

  /**
   * 获取最近时刻的时间.<br>
   * 1. 支持F:30这种格式，表示过去30分钟.<br>
   * 2. 支持 H:24这种格式表示过去24小时<Br>
   * 3. 支持 D:30这种格式表示 过去30天.<br>
   * 
   * @param expression 表达式
   * @return Date
   */
  private Date getLastestDate(String expression) {
    String[] t_tokens = expression.split(":");
    // Input with no colon or more than one colon is rejected here.
    if (t_tokens.length != 2) {
      throw new RuntimeException("not supported date format");
    }
    Date t_date = null;
    // The number is negated so each DateUtils call moves back from now: "F:30" gives 30 minutes
    // ago, "M:1" one month ago, "Y:0" the current moment.
    int t_number = -Integer.parseInt(t_tokens[1]);
    // 小时
    if ("H".equalsIgnoreCase(t_tokens[0])) {
      t_date = DateUtils.addHours(new Date(), t_number);
    } else if ("D".equalsIgnoreCase(t_tokens[0])) {
      // 天
      t_date = DateUtils.addDays(new Date(), t_number);
    } else if ("M".equalsIgnoreCase(t_tokens[0])) {
      // 月
      t_date = DateUtils.addMonths(new Date(), t_number);
    } else if ("Y".equalsIgnoreCase(t_tokens[0])) {
      // 年
      t_date = DateUtils.addYears(new Date(), t_number);
    } else if ("F".equalsIgnoreCase(t_tokens[0])) {
      t_date = DateUtils.addMinutes(new Date(), t_number);
    } else {
      throw new RuntimeException("not supported date format");
    }
    return t_date;
  }
  
  /**
   * Marks page entries whose id is in compressIds with hasRefEventId 1; other entries are left as
   * they are, not reset, and a null or empty id list changes nothing.
   */
  public void setCompressMark(PageDataPojo<DataEventPojo> pagePojo, List<String> compressIds) {
	  if (CollectionUtils.isNotEmpty(compressIds)) {
		  for (DataEventPojo eventPojo : pagePojo.getPageData()) {
			  if (compressIds.contains(eventPojo.getId())) {
				  // Each matching entry must be a DataEventResultPojo at runtime, otherwise the
				  // cast throws ClassCastException.
				  DataEventResultPojo result = (DataEventResultPojo) eventPojo;
				  result.setHasRefEventId((byte) 1);
			  }
		  }
	  }
  }
}
