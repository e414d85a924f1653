/*
 * Registers itself with a collector manager and, when asked to collect, counts the last day's
 * events in two queries, first recovered events and then unrecovered accepted events. The two
 * tallies from getEacNum are summed by getAllByMap and turned into one StatDataPojo per KeyEnum,
 * each tagged with the EAC module. Both collaborators must be set through the setters before init
 * is called.
 */
package com.melritia.event.service;

import com.melritia.base.pojo.enums.EnumRoot;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.common.collect.ICollector;
import com.melritia.common.collect.ICollectorManager;
import com.melritia.common.collect.StatDataPojo;
import com.melritia.common.collect.enums.KeyEnum;
import com.melritia.common.enums.PortalModule;
import com.melritia.core.logger.SystemLogger;
import com.melritia.core.service.AbsService;
import com.melritia.core.service.ServiceException;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.event.CustomEventViewType;
import com.melritia.event.help.EventHelper;
import com.melritia.event.TimeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmCollectorService extends AbsService implements ICollector {
	private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(
			AlarmCollectorService.class, PortalModule.EAC);
	public ICollectorManager m_collManager = null;

	public IEventDataQueryService m_eventDataQuery = null;

	public void setCollManager(ICollectorManager collManager) {
		m_collManager = collManager;
	}

	public void setEventDataQuery(IEventDataQueryService eventDataQuery) {
		m_eventDataQuery = eventDataQuery;
	}

	/**
	 * m_collManager must already be set, or this throws NullPointerException.
	 */
	public void init() {
		m_collManager.register(this);
	}

	public List<StatDataPojo> collect() {
		try {
			EventDataQueryPojo t_eventData = new EventDataQueryPojo();
			t_eventData.setEventTimeType(TimeType.oneDay.getKey());
			// Called after the time type is set, so the helper sees the one-day type on the query.
			EventHelper.getInstance().setStartTimeEndTime(t_eventData);
			t_eventData.setIsAll((byte) 1);
			t_eventData.setEventViewType(CustomEventViewType.recover_event_view);
			Map<KeyEnum, Integer> t_ReEacNum = getEacNum(m_eventDataQuery
					.getDataListByQuery(t_eventData));
			// The same query object is reused, so isAll and the time window carry over and only
			// the unrecovered flag and the accepted view are added for the second query.
			t_eventData.setIsUnrecoverd((byte) 1);
			t_eventData.setEventViewType(CustomEventViewType.accepted_event_view);
			Map<KeyEnum, Integer> t_accEacNum = getEacNum(m_eventDataQuery
					.getDataListByQuery(t_eventData));
			return getStatDatas(getAllByMap(t_ReEacNum, t_accEacNum));
		} catch (ServiceException t_e) {
			S_LOGGER.error("AlarmCollector.collect", t_e);
		}
		// Reached only after a ServiceException from either query; the caller gets null, not an
		// empty list.
		return null;
	}

	/**
	 * Sums each of the four counts across the given maps and stores them as strings, e.g. availNum
	 * 3 from recovered and 2 from accepted gives "5". Every map must hold all four keys, since a
	 * missing one would unbox null and throw NullPointerException; getEacNum always puts all four.
	 */
	@SuppressWarnings("unchecked")
	private Map<KeyEnum, String> getAllByMap(Map<KeyEnum, Integer>... eac) {
		Map<KeyEnum, String> t_data = new HashMap<KeyEnum, String>();
		int t_acceptSateNum = 0, t_availNum = 0, t_perfNum = 0, t_confNum = 0;
		for (Map<KeyEnum, Integer> t_map : eac) {
			t_acceptSateNum = t_acceptSateNum
					+ t_map.get(KeyEnum.acceptSateNum);
			t_availNum += t_map.get(KeyEnum.availNum);
			t_perfNum += t_map.get(KeyEnum.perfNum);
			t_confNum += t_map.get(KeyEnum.confNum);
		}
		t_data.put(KeyEnum.acceptSateNum, String.valueOf(t_acceptSateNum));
		t_data.put(KeyEnum.availNum, String.valueOf(t_availNum));
		t_data.put(KeyEnum.perfNum, String.valueOf(t_perfNum));
		t_data.put(KeyEnum.confNum, String.valueOf(t_confNum));
		return t_data;
	}

	/**
	 * One pass over the events: state "2" raises acceptSateNum on its own, while the event type
	 * raises at most one of avail, perf or conf, and other types raise none. An empty list gives
	 * four zeros.
	 */
	private Map<KeyEnum, Integer> getEacNum(List<DataEventPojo> dataEvents) {
		Map<KeyEnum, Integer> t_map = new HashMap<KeyEnum, Integer>();
		int t_acceptSateNum = 0, t_availNum = 0, t_perfNum = 0, t_confNum = 0;
		for (DataEventPojo t_dataEvent : dataEvents) {
			if ("2".equals(t_dataEvent.getEventState())) {
				t_acceptSateNum++;
			}
			if (EnumRoot.EventType.AVAIL_EVENT.getId().equals(t_dataEvent.getEventType())) {
				t_availNum++;
			} else if (EnumRoot.EventType.PERF_EVENT.getId().equals(t_dataEvent.getEventType())) {
				t_perfNum++;
			} else if (EnumRoot.EventType.CONF_EVENT.getId().equals(t_dataEvent.getEventType())) {
				t_confNum++;
			}
		}
		t_map.put(KeyEnum.acceptSateNum, t_acceptSateNum);
		t_map.put(KeyEnum.availNum, t_availNum);
		t_map.put(KeyEnum.perfNum, t_perfNum);
		t_map.put(KeyEnum.confNum, t_confNum);
		return t_map;
	}

	/**
	 * One pojo per map entry, in HashMap iteration order, so the order of the list is not fixed.
	 */
	private List<StatDataPojo> getStatDatas(Map<KeyEnum, String> eacNum) {
		List<StatDataPojo> t_statData = new ArrayList<StatDataPojo>();
		StatDataPojo t_emptyPojo;
		for (KeyEnum t_key : eacNum.keySet()) {
			t_emptyPojo = getEmptyPojo();
			t_emptyPojo.setKey(t_key);
			t_emptyPojo.setValue(eacNum.get(t_key));
			t_statData.add(t_emptyPojo);
		}
		return t_statData;
	}

	private StatDataPojo getEmptyPojo() {
		StatDataPojo t_dataPojo = new StatDataPojo();
		t_dataPojo.setModule(PortalModule.EAC);
		return t_dataPojo;
	}
}
