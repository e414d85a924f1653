/*
 * Builds the detail view model for an event tied to a resource instance, working on the event pojo
 * m_eventInfo held by the superclass. After beforProcess, it looks up the instance by the event's
 * instance id and copies vendor, location, domain, contact, model number and IP onto the event,
 * with "-" for blank values. If the lookup returns null, it sets all resource fields to "-" and
 * flags noInstance. It then loads the event's action log and adds it to the model map both as a
 * list and as a JSON string.
 */
package com.melritia.event.service;

import com.melritia.base.pojo.event.DataActionLogPojo;
import com.melritia.base.resource.pojo.ResInstBasePojo;
import com.melritia.core.container.ContainerException;
import com.melritia.core.container.ServiceContainer;
import com.melritia.core.logger.SystemLogger;
import com.melritia.core.service.ServiceException;
import com.melritia.event.pojo.DataEventResultPojo;

import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.apache.commons.lang.StringUtils;

/**
 * Both constructors only pass their arguments to AbsEventDetailProcessor, so how the event is
 * loaded and when NoEventException is thrown depend on the superclass.
 */
public class ResEventDetailProcessor extends AbsEventDetailProcessor {
	private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(ResEventDetailProcessor.class, "Portal");
	ResEventDetailProcessor(DataEventResultPojo eventResultPojo)
			throws ContainerException,  ServiceException, NoEventException {
		super(eventResultPojo);
	}
	ResEventDetailProcessor(String eventId,String viewType, String instId)
			throws ServiceException, ContainerException, NoEventException {
		super(eventId,viewType,instId);
	}

	@Override
	public void processEventDetail(Map<String, Object> modelAndView) throws ServiceException, ContainerException {
		// Stays 0 unless debug logging is on, and is only read by debug timing messages.
		long t_startTime=0;
		if(S_LOGGER.isDebugEnabled()){
			S_LOGGER.debug("processEventDetail start..");
			t_startTime=System.currentTimeMillis();
		}
		// Called before m_eventInfo is read here.
		beforProcess(modelAndView);
		// Holds a reference to the superclass's event object, so every setter below changes that
		// shared pojo.
		DataEventResultPojo t_eventInfo = m_eventInfo;
        ResInstBasePojo t_inst=null;
        // Instance details are looked up only when the event has a non-blank instance id;
        // otherwise the resource fields on the event are left as they are.
        if(StringUtils.isNotBlank(t_eventInfo.getInstId())){
        	t_inst = getResInstBaseService().getById(t_eventInfo.getInstId());
        	if(S_LOGGER.isDebugEnabled()){
        		S_LOGGER.debug("getResInstanceService().getResInstancePojoByID("+t_eventInfo.getInstId()+") used "+(System.currentTimeMillis()-t_startTime)+"ms");
        	}
        	// With no instance found, every resource field shows "-" and the view gets
        	// noInstance=true.
        	if (t_inst == null) {
        	    t_eventInfo.setResName("-");
        	    t_eventInfo.setResLocation("-");
        	    t_eventInfo.setResModelNumber("-");
        	    t_eventInfo.setContactName("-");
        	    t_eventInfo.setDomainName("-");
        	    t_eventInfo.setLocationName("-");
        	    t_eventInfo.setVendorName("-");
        	    t_eventInfo.setResIp("-");
        	    modelAndView.put("noInstance", true);
        	}else{
				// The resource name stays as it is on the event and is replaced by "-" only when
				// blank; the instance's name is never copied.
				if(StringUtils.isBlank(t_eventInfo.getResName())) {
        	    	t_eventInfo.setResName("-");
        	    }
        	    // Each field takes the instance value if it is non-blank, otherwise "-". For
        	    // example, a vendor name of "  " is blank, so it becomes "-".
        	    if(StringUtils.isBlank(t_inst.getVendorName())) {
        	    	t_eventInfo.setVendorName("-");
        	    } else {
        	    	t_eventInfo.setVendorName(t_inst.getVendorName());
        	    }
        	    if(StringUtils.isBlank(t_inst.getLocationName())) {
        	    	t_eventInfo.setResLocation("-");
        	    }else{
        	    	t_eventInfo.setResLocation(t_inst.getLocationName());
        	    }
        	   if (StringUtils.isBlank(t_inst.getDomainName())) {
           	    	t_eventInfo.setDomainName("-");
           	   }else{
           		    t_eventInfo.setDomainName(t_inst.getDomainName());
           	   }
        	   if (StringUtils.isBlank(t_inst.getContactName())) {
           	    	t_eventInfo.setResContact("-");
           	   }else{
           		    t_eventInfo.setResContact(t_inst.getContactName());
           	   }
        	   if (StringUtils.isBlank(t_inst.getModelNumber())) {
           	    	t_eventInfo.setResModelNumber("-");
           	   }else{
           		    t_eventInfo.setResModelNumber(t_inst.getModelNumber());
           	   }
        	   if (StringUtils.isBlank(t_inst.getIp4Display())) {
           	    	t_eventInfo.setResIp("-");
           	   }else{
           		    t_eventInfo.setResIp(t_inst.getIp4Display());
           	   }
        	}
        	

        	if(S_LOGGER.isDebugEnabled()) {
        		S_LOGGER.debug("processEventDetail running used "+(System.currentTimeMillis()-t_startTime)+"ms");
        	}
        }
		// Runs for every event, even one with a blank instance id, and looks the log up by the
		// event id.
		List<DataActionLogPojo> t_actionLogList = getIEventSupportService().getActionLogList(t_eventInfo.getId());
		modelAndView.put("actionLogList", t_actionLogList);
		// The same entries serialized with json-lib, so the view has them as a JSON array string.
		modelAndView.put("actionLogListJson", JSONArray.fromObject(t_actionLogList).toString());
	}

	/**
	 * Fetches the component named eventSupportService from the container on every call. A
	 * component of another type fails the cast with ClassCastException.
	 */
	private IEventSupportService getIEventSupportService() throws ContainerException {
		return	 (IEventSupportService) ServiceContainer.getInstance().getServiceComponent("eventSupportService");
	}

}
