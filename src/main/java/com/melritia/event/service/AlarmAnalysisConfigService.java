/*
 * Reads the alarm-analysis settings from a properties file under the server work-space folder into
 * a new AlarmAnalysisConfig, wrapping any open, read or close failure in ServiceException.
 */
package com.melritia.event.service;

import com.melritia.common.enums.PortalModule;
import com.melritia.core.logger.SystemLogger;
import com.melritia.core.service.AbsService;
import com.melritia.core.service.ServiceException;
import com.melritia.core.utils.ServerEnvUtil;
import com.melritia.event.pojo.AlarmAnalysisConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AlarmAnalysisConfigService extends AbsService implements IAlarmAnalysisConfigService {
	
	private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(AlarmAnalysisConfigService.class, PortalModule.EAC);

	/**
	 * synchronized makes concurrent loads run one at a time; nothing is cached, so every call
	 * rereads the file.
	 */
	@Override
	public synchronized AlarmAnalysisConfig loadConfig() throws ServiceException {
		InputStream t_fis = null;
		AlarmAnalysisConfig t_config = new AlarmAnalysisConfig();
		try {
			Properties t_prop = new Properties();
			t_fis = new FileInputStream(ServerEnvUtil.RIIL_WORK_SPACE_FOLDER + "resources/event_alarm/alarmAnalysisConfig.properties");
			t_prop.load(t_fis);
			// Boolean.valueOf gives true only for "true" in any letter case, so a missing key
			// gives false; the other three keys are copied as raw strings and are null when
			// absent.
			t_config.setEnable(Boolean.valueOf(t_prop.getProperty("server.enable")));
			t_config.setIp(t_prop.getProperty("server.ip"));
			t_config.setPort(t_prop.getProperty("server.port"));
			t_config.setDeep(t_prop.getProperty("server.deep"));
		} catch (Exception t_e){
			throw new ServiceException(t_e);
		} finally {
			// The stream stays null when the file could not be opened, so close is skipped; a
			// close failure thrown here replaces any exception already leaving the try block.
			if(t_fis != null){
				try {
					t_fis.close();
				} catch (IOException t_e) {
					throw new ServiceException(t_e);
				}
			}
		}
		return t_config;
	}
}
