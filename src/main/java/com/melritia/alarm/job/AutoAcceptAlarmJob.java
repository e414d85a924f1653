/*
 * Scheduled job that accepts alarms automatically. It takes the types, levels and time filters
 * either from its job parameters or from stored system configuration, then asks the auto-accept
 * service for the matching alarm ids. It accepts those ids in one transaction and then reports the
 * acceptance to the integrate data service. When the lookup finds no ids, nothing more happens.
 */
package com.melritia.alarm.job;

import com.melritia.admin.autoaccept.pojo.AutoAccaptVo;
import com.melritia.alarm.center.service.IAutoAcceptAlarmService;
import com.melritia.common.enums.PortalModule;
import com.melritia.common.system.ISystemConfigService;
import com.melritia.core.container.ServiceContainer;
import com.melritia.core.dam.tx.TransactionManager;
import com.melritia.core.logger.SystemLogger;
import com.melritia.core.scheduler.AbstractJob;
import com.melritia.event.service.IEventDataOperateService;
import com.melritia.realtime.integrate.service.IIntegrateDataService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 告警自动接收定时器
 *
 */
public class AutoAcceptAlarmJob extends AbstractJob{

	private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(AutoAcceptAlarmJob.class,PortalModule.EAC);

	@Override
	public void execute(String jobName, Map<String, Object> params) throws Exception {
		S_LOGGER.error("AutoAcceptAlarmJob is executing."+"Time is :"+new SimpleDateFormat("yy/MM/dd HH:mm:ss").format(new Date()));
		Map<String, Object> t_params = new HashMap<String, Object>();
		// Any one non-blank value among types, levels and time makes all three come from params as
		// given, blank ones included. The check calls toString on each value it reaches, so a
		// missing key that the check reaches throws NullPointerException.
		if(StringUtils.isNotBlank(params.get("types").toString()) || StringUtils.isNotBlank(params.get("levels").toString()) 
				|| StringUtils.isNotBlank(params.get("time").toString())){
			t_params.put("types", params.get("types"));
			t_params.put("levels", params.get("levels"));			
			t_params.put("time", params.get("time"));
		}else{			
			ISystemConfigService t_iConfigService = (ISystemConfigService)ServiceContainer.getInstance().getServiceComponent("systemConfigService");
			@SuppressWarnings("rawtypes")
			List t_configPojos = t_iConfigService.getByType(AutoAccaptVo.class.getName(), null);
			AutoAccaptVo t_autoAcceptVo = new AutoAccaptVo();
			if(null!=t_configPojos){
				t_autoAcceptVo =(AutoAccaptVo) t_iConfigService.unPackageConfigPojos(t_configPojos, AutoAccaptVo.class);
			}
			t_params.put("types", t_autoAcceptVo.getTypes());
			t_params.put("levels", t_autoAcceptVo.getLevels());
			t_params.put("time", t_autoAcceptVo.getTime());
		}
		IAutoAcceptAlarmService t_autoAcceptAlarmService = (IAutoAcceptAlarmService)ServiceContainer.getInstance().getServiceComponent("autoAcceptAlarmService");
		List<String> t_eventIds  = t_autoAcceptAlarmService.getAutoAcceptAlarmIdsByCondition(t_params);
		if(t_eventIds != null && t_eventIds.size() > 0){
			try {
				// Only the batch acceptance runs inside the transaction. The acceptor is the fixed
				// id user-admin, with a display name read from message text.
				TransactionManager.beginTransaction();
				IEventDataOperateService t_eventDataOperateService = (IEventDataOperateService)ServiceContainer.getInstance().getServiceComponent("eventDataOperateService");
				t_eventDataOperateService.batchAcceptedEvents("user-admin",ServiceContainer.getInstance().getMessageText("MSG_PORTAL_AUTO_ACCEPT_ALARM_USER"), "4" , t_eventIds);
		        TransactionManager.commitTransaction();
		        // The integrate notice is sent after the commit but still inside the try, so a
		        // failure here is also logged and rethrown.
		        IIntegrateDataService t_integrateDataService = (IIntegrateDataService)ServiceContainer.getInstance().getServiceComponent("integrateDataService");
		        t_integrateDataService.eventAcceptance(t_eventIds);
		        S_LOGGER.error("AutoAcceptAlarmJob is over."+"Time is :"+new SimpleDateFormat("yy/MM/dd HH:mm:ss").format(new Date()));
			} catch (Exception t_e) {
				// Rollback, logging and rethrow let the scheduler see the failure, and
				// endTransaction in finally runs on both paths.
				TransactionManager.rollbackTransaction();
				S_LOGGER.error("AutoAcceptAlarmJob Exception."+"Message is :"+t_e.getMessage());
				throw t_e;
			}finally{
				 TransactionManager.endTransaction();
			}
		}
	}
	
}
