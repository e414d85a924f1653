/*
 * Fallback tool that the container returns when no registered tool matches a tree node id. It
 * registers itself as the default instead of by name, since its name and tree node list are null.
 * Only the main resource and the user's custom resources make up its related groups.
 */
package com.melritia.alarm.analysis;

import com.melritia.base.resource.pojo.ResInstancePojo;
import com.melritia.core.service.ServiceException;

import java.util.List;

public class DefaultTool extends AbstractAnalysisTool {

    @Override
    public String getName() {
        return null;
    }

    @Override
    public List<String> getTreeNodeIdList() {
        return null;
    }

    public boolean showTabpage() {
        return true;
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
        this.m_container.setDefaultTool(this);
    }

}
