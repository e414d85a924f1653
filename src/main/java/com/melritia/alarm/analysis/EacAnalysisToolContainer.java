/*
 * Registry that maps tool names to analysis tools and picks a tool for a resource's tree node id
 * by prefix, falling back to a separately set default tool. The map is a plain HashMap filled only
 * through register.
 */
package com.melritia.alarm.analysis;

import com.melritia.core.service.ServiceException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class EacAnalysisToolContainer implements IEacAnalysisToolContainer {
    Map<String, IEacAnalysisTool> m_eacAnalysisTool = new HashMap<String, IEacAnalysisTool>();
    IEacAnalysisTool m_defaultTool = null;

    public void destroy() throws ServiceException {

    }

    public void start() throws ServiceException {

    }

    /**
     * Scans tools in HashMap order and returns the first tool with a tree node id entry that
     * prefixes p_treenodeId, so with overlapping prefixes the winner depends on that order.
     * Reaching a registered tool with a null or empty list makes the lookup throw. Example: if
     * hostTool lists the host id, any id starting with it returns hostTool; an unmatched id
     * returns the default tool, which is null if none was set.
     */
    public IEacAnalysisTool getEacAnalysisToolByTreeNodeId(String p_treenodeId) throws ServiceException {
        for (Map.Entry<String, IEacAnalysisTool> t_entry : m_eacAnalysisTool.entrySet()) {
            IEacAnalysisTool t_tool = t_entry.getValue();
            List<String> t_treeNodeList = t_tool.getTreeNodeIdList();
            if (CollectionUtils.isEmpty(t_treeNodeList)) {
                //tree node id is exsit
                throw new ServiceException("tree node id is exsit");
            }
            for (String t_treenode : t_treeNodeList) {
                if (p_treenodeId.startsWith(t_treenode)) {
                    return t_entry.getValue();
                }
            }
        }
        return m_defaultTool;
    }


    @Override
    public void register(IEacAnalysisTool p_tool) throws ServiceException {
        // Names must be unique: a second tool with the same name is refused with a
        // ServiceException, and the first one stays registered.
        if (m_eacAnalysisTool.containsKey(p_tool.getName())) {
            //EacAnalysisTool name is exsit
            throw new ServiceException("EacAnalysisTool name is exsit");
        }
        m_eacAnalysisTool.put(p_tool.getName(), p_tool);
    }

    public IEacAnalysisTool getDefaultTool() {
        return m_defaultTool;
    }

    @Override
    public void setDefaultTool(IEacAnalysisTool p_defaultTool) {
        this.m_defaultTool = p_defaultTool;
    }
}
