/*
 * Analysis tool for script resources with no top or bottom relations, so only the main resource
 * and the user's custom resources are grouped. It shows no tab page.
 */
package com.melritia.alarm.analysis;

import com.melritia.base.pojo.enums.Enum4ResType;
import com.melritia.base.resource.pojo.ResInstancePojo;
import com.melritia.core.service.ServiceException;

import java.util.ArrayList;
import java.util.List;

public class ScriptTool extends AbstractAnalysisTool {

    @Override
    public String getName() {
        return "script";
    }

    @Override
    public List<String> getTreeNodeIdList() {
        List<String> t_result = new ArrayList<String>();
        t_result.add(Enum4ResType.TreeNodeId.SCRIPT.getId());
        t_result.add(Enum4ResType.TreeNodeId.SCRIPT_SIMPLE.getId());
        t_result.add(Enum4ResType.TreeNodeId.SCRIPT_ADV.getId());
        return t_result;
    }

    public boolean showTabpage() {
        return false;
    }

    @Override
    protected List<ResInstancePojo> getTopAlliedResources(String instId) throws ServiceException {
        return null;
    }

    @Override
    protected List<ResInstancePojo> getBottomAlliedResources(String instId) throws ServiceException {
        return null;
    }


    public void register() throws ServiceException {
        this.m_container.register(this);
    }
}
