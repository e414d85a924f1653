/*
 * Looks up the highest-level events for resource instances through the event query service and
 * turns each one into a flat string map keyed by names such as ElementId, EventLevel and
 * EventTime. Subclasses supply the collect type, and may also supply an element subtype and a tree
 * node. register() hands the loader to the integrate data service under that collect type and
 * subtype. Both services come in through setters and must be set before register or any query.
 * Query failures are logged and swallowed, so callers get null instead of an exception.
 */
package com.melritia.event.realtime;

import com.melritia.base.pojo.enums.Enum4Gather;
import com.melritia.base.pojo.enums.Enum4ResType;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.logger.SystemLogger;
import com.melritia.core.service.ServiceException;
import com.melritia.event.service.IEventDataQueryService;
import com.melritia.realtime.Config;
import com.melritia.realtime.integrate.constants.ElementSubType;
import com.melritia.realtime.integrate.loader.IIntegrateEventLoader;
import com.melritia.realtime.integrate.service.IIntegrateDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class AbstractEventDataLoader implements IIntegrateEventLoader {

    private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(AbstractEventDataLoader.class,
            "AbstractEventDataLoader");

    protected IEventDataQueryService m_eventDataQueryService;

    protected IIntegrateDataService m_integrateDataSvc;

    @Override
    public ElementSubType getElementSubType() {
        // Null by default, so the loader registers without a subtype unless a subclass overrides
        // this.
        return null;
    }

    @Override
    public abstract Enum4Gather.EventCollectType getEventCollectType();

    @Override
    public Map<String, String> getHighestLevelData(String instId) {
        DataEventPojo t_event = null;
        try {
            // The acceptance switch from Config is passed to the query unchanged.
            t_event = m_eventDataQueryService.getHighestLevelEventByResInstanceId(instId,Config.eventAcceptanceEnable());
            if (S_LOGGER.isDebugEnabled()) {
                S_LOGGER.debug("instId==" + instId + ",t_event==" + t_event);
            }
        } catch (Throwable t_e) {
            S_LOGGER.error(t_e.getMessage(), t_e);
        }
        return convert(t_event);
    }

    @Override
    public List<Map<String, String>> initAllDatas() {
        List<Map<String, String>> t_instEvents = null;
        try {
        	// Stays null unless a subclass returns a tree node, and the query receives that null.
        	String t_treeNodeId = null;
        	if(null!=getTreeNodeId()){
        		t_treeNodeId = getTreeNodeId().getId();
        	}
            List<DataEventPojo> t_events = m_eventDataQueryService.getHightestLevelEventsByCollectType(getEventCollectType().name(), t_treeNodeId,Config.eventAcceptanceEnable());
            // The list is created only after the query returns, so a failed query makes this
            // method return null, not an empty list.
            t_instEvents = new ArrayList<Map<String, String>>();
            if(null == t_events || t_events.isEmpty()){
                return t_instEvents;
            }
            for (DataEventPojo t_event : t_events) {
                if (null == t_event) {
                    continue;
                }
                t_instEvents.add(convert(t_event));
                // An event with a sub-instance gets a second map for its parent instance. Clearing
                // subInstId on the queried object makes convert fall back to instId, so instId
                // "r1" with subInstId "r1-p2" yields ElementId "r1-p2" and then "r1".
                if(StringUtils.isNotBlank(t_event.getSubInstId())){
                    t_event.setSubInstId(null);
                    t_instEvents.add(convert(t_event));
                }
            }
        } catch (Throwable t_e) {
            S_LOGGER.error(t_e.getMessage(), t_e);
        }
        return t_instEvents;
    }

    @Override
    public void register() throws ServiceException{
        // getElementSubType() is null here unless a subclass overrides it.
        m_integrateDataSvc.registerLoader(getEventCollectType(), getElementSubType(), this);
    }

    public void setEventDataQueryService(IEventDataQueryService eventDataQueryService) {
        this.m_eventDataQueryService = eventDataQueryService;
    }

    public void setIntegrateDataSvc(IIntegrateDataService integrateDataSvc) {
        m_integrateDataSvc = integrateDataSvc;
    }

    protected Enum4ResType.TreeNodeId getTreeNodeId() {
        return null;
    }

    /**
     * Returns null for a null event. ElementId is the sub-instance id when it is not blank, and
     * the instance id otherwise.
     */
    protected Map<String, String> convert(DataEventPojo event) {
        Map<String, String> t_instEvent = null;
        if (event != null) {
            t_instEvent = new HashMap<String, String>();
            String t_elementId = StringUtils.isBlank(event.getSubInstId())?event.getInstId():event.getSubInstId();

            t_instEvent.put("ElementId", t_elementId);
            t_instEvent.put("EventCollectType", event.getCollectType());
            t_instEvent.put("ElementSubType", ElementSubType.subType(event.getSubInstId()));

            // Plain concatenation with no separator, so a null part appears as the text "null".
            t_instEvent.put("EventName", event.getResName() + event.getEventName());
            t_instEvent.put("EventLevel", event.getEventLevel());
            // String.valueOf turns the first timestamp into its default string form.
            t_instEvent.put("EventTime", String.valueOf(event.getFirstTimeStamp()));
            t_instEvent.put("NormalEvent", event.getEventState());
            t_instEvent.put("EventId", event.getId());
            t_instEvent.put("ResTypeName",event.getResTypeName());
            t_instEvent.put("EventSubInstId", event.getSubInstId());
            t_instEvent.put("EventType", event.getEventType());     //事件类型
            t_instEvent.put("RefEventId", event.getRefEventId());   //关联事件ID
        }
        return t_instEvent;
    }

}
