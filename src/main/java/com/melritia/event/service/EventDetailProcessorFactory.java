/*
 * Chooses an event-detail processor from an event's collect type: RES gets
 * ResEventDetailProcessor, and ROOM, NFA, SCRIPT, LOG, TRAP, THIRD, IPMAC, LINK and BIZ get
 * BizEventDetailProcessor. The eventId-only method looks the event up through the
 * "eventDataQueryService" component of ServiceContainer, first its view type and then its detail
 * record, and builds the processor from that record. The four-argument method builds it from the
 * collect type, ids and view type the caller supplies. A collect-type string that names no
 * constant is logged and treated as RES.
 */
package com.melritia.event.service;

import com.melritia.base.pojo.enums.Enum4Gather;
import com.melritia.core.container.ContainerException;
import com.melritia.core.container.ServiceContainer;
import com.melritia.core.logger.SystemLogger;
import com.melritia.core.service.ServiceException;
import com.melritia.event.CustomEventViewType;
import com.melritia.event.pojo.DataEventResultPojo;

public class EventDetailProcessorFactory implements IEventDetailProcessorFactory 
{
	private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(EventDetailProcessorFactory.class, "Portal");
	
	/**
	 * valueOf fails on null or on any name that does not match a constant exactly (case included).
	 * Catching Throwable covers both failures, so for example "res" logs an error and yields RES.
	 */
	private static Enum4Gather.EventCollectType getEventCollectType(String collectType)
	{
		try
		{
			return Enum4Gather.EventCollectType.valueOf(collectType);
		}
		catch(Throwable t_e)
		{
			S_LOGGER.error("unkown event collect type", t_e);
			
			return Enum4Gather.EventCollectType.RES;
		}
	}

	public IEventDetailProcessor createEventDetailProcessor(String eventId, String viewType)
			throws Exception {
		IEventDataQueryService t_dataQueryService = (IEventDataQueryService)ServiceContainer.getInstance().getServiceComponent("eventDataQueryService");
		// The view type is fetched first because getEventDetailInfoById needs it to find the
		// detail record.
		CustomEventViewType t_viewType = t_dataQueryService.getViewTypeByEventId(eventId);
		DataEventResultPojo t_eventInfo = t_dataQueryService.getEventDetailInfoById(t_viewType, eventId);
		
		// The collect type comes from the stored event record, so a processor built here wraps the
		// already loaded t_eventInfo.
		Enum4Gather.EventCollectType t_collectType = getEventCollectType(t_eventInfo.getCollectType());
		switch(t_collectType)
		{
		case ROOM:
		case NFA:
		case SCRIPT:
		case LOG:
		case TRAP:
		case THIRD:
		case IPMAC:
		case LINK:
		case BIZ:
			return new BizEventDetailProcessor(t_eventInfo);
		case RES:
			return new ResEventDetailProcessor(t_eventInfo);
		}
		
		// Reached only for a collect-type constant not listed in the switch.
		return null;
	}

	public void destroy() throws ServiceException {
		// nop
	}

	public void start() throws ServiceException {
		// nop
	}

	private CustomEventViewType getEventViewType(String viewType) 
	{
        try {
            return CustomEventViewType.valueOf(viewType);
        } catch (Throwable t_e) {
            return CustomEventViewType.unaccepted_event_view;
        }
    }

	public IEventDetailProcessor createEventDetailProcessor(
			String eventCollectType, String eventId, String viewType,
			String instId) throws ServiceException, ContainerException,
			NoEventException {
	    // The caller's raw strings go to the processor constructors, which do their own loading;
	    // only the collect type is parsed here.
	    Enum4Gather.EventCollectType t_collectType = getEventCollectType(eventCollectType);
        switch(t_collectType)
        {
        case ROOM:
        case NFA:
        case SCRIPT:
        case LOG:
        case TRAP:
        case THIRD:
        case IPMAC:
        case LINK:
        case BIZ:
            return new BizEventDetailProcessor(eventId, viewType, instId);
        case RES:
            return new ResEventDetailProcessor(eventId, viewType, instId);
        }
        
        return null;
	}
}
