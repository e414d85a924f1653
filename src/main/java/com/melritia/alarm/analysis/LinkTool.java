/*
 * Analysis tool for link resources that relates a link to the instances at its two ends. The link
 * is read through getLinkById and each end is looked up by its id; it has no bottom relations.
 */
package com.melritia.alarm.analysis;

import com.melritia.base.pojo.enums.Enum4ResType;
import com.melritia.base.pojo.topo.LinkPojo;
import com.melritia.base.resource.pojo.ResInstancePojo;
import com.melritia.core.service.ServiceException;

import java.util.ArrayList;
import java.util.List;

public class LinkTool extends AbstractAnalysisTool {

    @Override
    public String getName() {
        return "linkTool";
    }

    @Override
    public List<String> getTreeNodeIdList() {
        List<String> t_result = new ArrayList<String>();
        t_result.add(Enum4ResType.TreeNodeId.Link.getId());
        return t_result;
    }

    public boolean showTabpage() {
        return true;
    }

    @Override
    protected List<ResInstancePojo> getTopAlliedResources(String instId) throws ServiceException {
        //获取链路两端的资源
        LinkPojo t_linkPojo = m_resInstnceService.getLinkById(instId);
        // Stays null when the link is not found, leaving only the main and custom groups. An end
        // that is not found is left out, so the list holds zero, one or two instances.
        List<ResInstancePojo> t_list = null;
        if (t_linkPojo != null) {
            t_list = new ArrayList<>();
            //获取端点
            ResInstancePojo t_destRes = m_resInstnceService.getResInstancePojoByID(t_linkPojo.getDestId());
            if (t_destRes != null) {
                t_list.add(t_destRes);
            }
            //获取始点
            ResInstancePojo t_srcRes = m_resInstnceService.getResInstancePojoByID(t_linkPojo.getSrcId());
            if (t_srcRes != null) {
                t_list.add(t_srcRes);
            }
        }
        return t_list;
    }

    @Override
    protected List<ResInstancePojo> getBottomAlliedResources(String instId) throws ServiceException {
        return null;
    }


    public void register() throws ServiceException {
        this.m_container.register(this);
    }
}
