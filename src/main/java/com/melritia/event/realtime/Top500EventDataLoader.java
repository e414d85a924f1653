/*
 * Feeds the event platform one initial batch of events. initAllDatas builds a query with a page
 * size of 500 and returns whatever list the query service gives back. register hands the loader to
 * the event data service. Both services are set through setters and must be present before these
 * calls.
 */
package com.melritia.event.realtime;

import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.logger.SystemLogger;
import com.melritia.core.service.ServiceException;
import com.melritia.eac.pojo.EventDataQueryPojo;
import com.melritia.event.service.IEventDataQueryService;
import com.melritia.realtime.integrate.loader.DataLoadException;
import com.melritia.realtime.integrate.loader.IEventPlatformLoader;
import com.melritia.realtime.integrate.service.IEventDataService;

import java.util.List;

public class Top500EventDataLoader implements IEventPlatformLoader {

    /**
     * Caps the initial load at one page of 500 events.
     */
    private static final int S_PAGE_SIZE = 500;

    private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(Top500EventDataLoader.class,
            "Portal");

    private IEventDataQueryService m_eventDataQueryService;

    private IEventDataService m_eventDataService;

    @Override
    public List<DataEventPojo> initAllDatas() throws DataLoadException {
        try {
            EventDataQueryPojo t_eventDataQueryparam = new EventDataQueryPojo();
            // Sets the isAll flag to -1 as a byte; the query service decides what that value
            // selects.
            t_eventDataQueryparam.setIsAll((byte)-1);
            t_eventDataQueryparam.setPageSize(S_PAGE_SIZE);
            return m_eventDataQueryService.getDataListByQuery(t_eventDataQueryparam);
        } catch (Throwable t_e) {
            // Failures are logged and turned into a null result, not a DataLoadException.
            S_LOGGER.error(t_e.getMessage(), t_e);
        }
        return null;
    }

    @Override
    public void register() throws ServiceException{
        m_eventDataService.registerLoader(this);
    }

    public void setEventDataQueryService(IEventDataQueryService eventDataQueryService) {
        this.m_eventDataQueryService = eventDataQueryService;
    }

    public void setEventDataService(IEventDataService eventDataService) {
        this.m_eventDataService = eventDataService;
    }

}
