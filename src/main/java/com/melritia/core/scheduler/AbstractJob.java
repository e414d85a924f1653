/*
 * Base for scheduled jobs. Setters fill the name, the interval in seconds and the parameter map,
 * and JobScheduler passes the name and parameters back into execute on every run. The parameter
 * map starts empty rather than null.
 */
package com.melritia.core.scheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * 定时任务：名称、间隔(秒)与参数由容器配置.
 */
public abstract class AbstractJob {

    private String m_name;

    private long m_interval;

    private Map<String, Object> m_params = new HashMap<String, Object>();

    public abstract void execute(String jobName, Map<String, Object> params) throws Exception;

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public long getInterval() {
        return m_interval;
    }

    public void setInterval(long interval) {
        m_interval = interval;
    }

    public Map<String, Object> getParams() {
        return m_params;
    }

    public void setParams(Map<String, Object> params) {
        m_params = params;
    }
}
