/*
 * Loads events for wireless APs, registered under the RES collect type with the FitAP subtype. Its
 * bulk load runs a dedicated wireless query, and its single lookup treats the given id as a
 * sub-instance id. Both reuse the base convert.
 */
package com.melritia.event.realtime;

import com.melritia.base.pojo.enums.Enum4Gather;
import com.melritia.base.pojo.enums.Enum4ResType;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.logger.SystemLogger;
import com.melritia.realtime.Config;
import com.melritia.realtime.integrate.constants.ElementSubType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ApEventDataLoader extends AbstractEventDataLoader {

    private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(ApEventDataLoader.class,
            "AbstractEventDataLoader");
    
    @Override
    public ElementSubType getElementSubType() {
        return ElementSubType.FitAP;
    }

    @Override
    public Enum4Gather.EventCollectType getEventCollectType() {
        return Enum4Gather.EventCollectType.RES;
    }

    @Override
    protected Enum4ResType.TreeNodeId getTreeNodeId() {
        return Enum4ResType.TreeNodeId.WirelessAP;
    }

    @Override
    public List<Map<String, String>> initAllDatas() {
        List<Map<String, String>> t_instEvents = null;
        try {
            // The wireless query takes only the acceptance switch; the collect type and tree node
            // are not passed.
            List<DataEventPojo> t_events = m_eventDataQueryService.getHightestLevelEventsByWireless(Config.eventAcceptanceEnable());
            t_instEvents = new ArrayList<Map<String, String>>();
            if(null == t_events || t_events.isEmpty()){
                return t_instEvents;
            }
            for (DataEventPojo t_event : t_events) {
                if (null == t_event) {
                    continue;
                }
                t_instEvents.add(convert(t_event));
                // As in the base loader, an event with a sub-instance also yields a second map
                // keyed by its parent instance id.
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
    public Map<String, String> getHighestLevelData(String instId) {
        DataEventPojo t_event = null;
        try {
            // instId is looked up as a sub-instance id here, not as a resource instance id.
            t_event = m_eventDataQueryService.getHighestLevelEventBySubInstanceId(instId,Config.eventAcceptanceEnable());
            if (S_LOGGER.isDebugEnabled()) {
                S_LOGGER.debug("subinstId==" + instId + ",t_event==" + t_event);
            }
        } catch (Throwable t_e) {
            // Failures are logged and a null map is returned.
            S_LOGGER.error(t_e.getMessage(), t_e);
        }
        return convert(t_event);
    }

}
