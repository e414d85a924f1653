/*
 * A service contract for a registry that stores IEacAnalysisTool instances through register and
 * returns one for a given tree node id. A default tool is set separately.
 */
package com.melritia.alarm.analysis;

import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;

/**
 * 告警分析工具的注册表.
 */
public interface IEacAnalysisToolContainer extends IService {

    IEacAnalysisTool getEacAnalysisToolByTreeNodeId(String p_treenodeId) throws ServiceException;

    void register(IEacAnalysisTool p_tool) throws ServiceException;

    void setDefaultTool(IEacAnalysisTool p_defaultTool);
}
