/*
 * Serves single sub-resource event lookups under the RES collect type with the SubRes subtype. It
 * does no bulk preload, and each lookup converts the result with the base convert.
 */
package com.melritia.event.realtime;

import com.melritia.base.pojo.enums.Enum4Gather;
import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.logger.SystemLogger;
import com.melritia.realtime.Config;
import com.melritia.realtime.integrate.constants.ElementSubType;

import java.util.List;
import java.util.Map;

public class SubResEventDataLoader extends AbstractEventDataLoader {

    private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(SubResEventDataLoader.class,
            "AbstractEventDataLoader");

    @Override
    public Enum4Gather.EventCollectType getEventCollectType() {
        return Enum4Gather.EventCollectType.RES;
    }

    /**
     * Returns null, not an empty list, so callers of the bulk load must handle null.
     */
    @Override
    public List<Map<String, String>> initAllDatas() {
        // sub-resource events are not preloaded by this loader
        return null;
    }

    @Override
    public Map<String, String> getHighestLevelData(String instId) {
        DataEventPojo t_event = null;
        try {
            // Looks the event up by sub-resource instance id.
            t_event = m_eventDataQueryService.getHighestLevelEventBySubResInstId(instId,Config.eventAcceptanceEnable());
            if (S_LOGGER.isDebugEnabled()) {
                S_LOGGER.debug("instId==" + instId + ",t_event==" + t_event);
            }
        } catch (Throwable t_e) {
            // A failed lookup is logged and leaves t_event null, so the method returns null.
            S_LOGGER.error(t_e.getMessage(), t_e);
        }
        return convert(t_event);
    }

    @Override
    public ElementSubType getElementSubType() {
        return ElementSubType.SubRes;
    }

}
