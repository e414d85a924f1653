/*
 * Business-event detail processor: both package-private constructors pass straight to the parent,
 * and processEventDetail only runs the parent's beforProcess on the model map and adds nothing of
 * its own.
 */
package com.melritia.event.service;

import com.melritia.core.container.ContainerException;
import com.melritia.core.service.ServiceException;
import com.melritia.event.pojo.DataEventResultPojo;

import java.util.Map;

public class BizEventDetailProcessor extends AbsEventDetailProcessor {

	BizEventDetailProcessor(DataEventResultPojo eventPojo) throws ContainerException, ServiceException, NoEventException {
		super(eventPojo);
	}
	
	BizEventDetailProcessor(String eventId, String viewType, String instId)throws ServiceException, ContainerException, NoEventException {
		super(eventId, viewType, instId);
	}

	@Override
	public void processEventDetail(Map<String, Object> modelAndView)
			throws ServiceException, ContainerException {
		beforProcess(modelAndView);
	}

}
