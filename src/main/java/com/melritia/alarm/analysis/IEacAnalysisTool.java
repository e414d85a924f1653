package com.melritia.alarm.analysis;

import com.melritia.base.pojo.enums.Enum4Metric;
import com.melritia.core.service.ServiceException;

import java.util.List;

/**
 * 告警分析工具：给出一个资源实例的关联资源分组.
 */
public interface IEacAnalysisTool {

    /**
     * Name under which the tool registers.
     */
    String getName();

    /**
     * Tree node id prefixes that route to this tool.
     */
    List<String> getTreeNodeIdList();

    boolean showTabpage();

    MetricType getMetricType() throws ServiceException;

    List<ResourceGroupVO> getAlliedResources(String instId) throws ServiceException;

    List<Enum4Metric.DataQueryTable> getDataQueryTables();
}
