/*
 * Scheduled job that stores the latest event time, as a string from the client event query
 * service, in a file named latestEventTime under the work space folder.
 */
package com.melritia.alarm.job;

import com.melritia.core.container.ServiceContainer;
import com.melritia.core.logger.SystemLogger;
import com.melritia.core.scheduler.AbstractJob;
import com.melritia.core.utils.ServerEnvUtil;
import com.melritia.event.service.IEventData4ClientService;

import java.io.File;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class LatestEventTimeJob extends AbstractJob {

	private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(LatestEventTimeJob.class,"LatestEventTimeJob");

	@Override
	public void execute(String jobName, Map<String, Object> params) throws Exception {
		try {
			IEventData4ClientService t_service = (IEventData4ClientService)ServiceContainer.getInstance().getServiceComponent("eventDataQuery4ClientService");
			String t_latestEventTime = t_service.getLatestEventTime();
			File t_file = new File(ServerEnvUtil.RIIL_WORK_SPACE_FOLDER+ File.separator+"latestEventTime");
			if(!t_file.exists()){
				t_file.createNewFile();
			}
			// The false argument overwrites rather than appends, so the file holds only the latest
			// value. Any failure is logged and not rethrown, so the job never reports an error to
			// its scheduler.
			FileUtils.writeStringToFile(t_file, t_latestEventTime ,false);
		} catch (Exception t_e) {
			S_LOGGER.error(t_e.getMessage(),t_e);
		}
	}

}
