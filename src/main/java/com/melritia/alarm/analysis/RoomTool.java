/*
 * Analysis tool for room resources that adds no top or bottom relations, so a room's groups are
 * only its main resource and the user's custom resources. It shows no tab page.
 */
package com.melritia.alarm.analysis;

import com.melritia.base.pojo.enums.Enum4ResType;
import com.melritia.base.resource.pojo.ResInstancePojo;
import com.melritia.core.service.ServiceException;

import java.util.ArrayList;
import java.util.List;

public class RoomTool extends AbstractAnalysisTool {

    @Override
    public String getName() {
        return "room";
    }

    @Override
    public List<String> getTreeNodeIdList() {
        List<String> t_result = new ArrayList<String>();
        t_result.add(Enum4ResType.TreeNodeId.Room.getId());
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


    /**
     * Registers under the name "room"; the container refuses a later tool with the same name.
     */
    public void register() throws ServiceException {
        this.m_container.register(this);
    }
}
