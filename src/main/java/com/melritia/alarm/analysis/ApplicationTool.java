/*
 * Analysis tool for application resources, selected by the container for tree node ids under the
 * application prefix. Its related resources are the host and the other applications that share the
 * application's display IP, plus the instances directly connected to that host; it has no bottom
 * relations. getMainResource is replaced so the main group's tree node id stays unset. As a
 * result, the sort in getAlliedResources places that group after every group that has an id.
 */
package com.melritia.alarm.analysis;

import com.melritia.base.pojo.alarmrule.AlarmRuleResourcePojo;
import com.melritia.base.pojo.enums.Enum4ResType;
import com.melritia.base.resource.pojo.ResInstancePojo;
import com.melritia.core.container.ContainerException;
import com.melritia.core.service.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class ApplicationTool extends AbstractAnalysisTool {

    @Override
    public String getName() {
        return "applicationTool";
    }

    @Override
    public List<String> getTreeNodeIdList() {
        List<String> t_result = new ArrayList<>();
        t_result.add(Enum4ResType.TreeNodeId.Application.getId());
        return t_result;
    }

    @Override
    public ResourceGroupVO getMainResource(String instId) throws ServiceException {
        ResourceGroupVO t_mainRes = new ResourceGroupVO();
        //框架要求的主资源必须为mainRes  不要轻易修改
        t_mainRes.setResTypeName("mainRes");
        List<ResInstancePojo> t_resInstancePojos = new ArrayList<ResInstancePojo>();
        t_resInstancePojos.add(m_resInstnceService.getResInstancePojoByID(instId));
        t_mainRes.setResInstancePojos(t_resInstancePojos);
        return t_mainRes;
    }

    public boolean showTabpage() {
        return true;
    }

    @Override
    protected List<ResInstancePojo> getTopAlliedResources(String instId) throws ServiceException {
        try {
            //获取ip一样的资源 包括主机
            ResInstancePojo t_appInst = m_resInstnceService.getResInstancePojoByID(instId);

            // Returns every instance reporting the same display IP, including this application
            // itself, which the loop below skips by id.
            List<ResInstancePojo> t_resInstancePojoByIp = m_resInstnceService.getResInstancePojoByIp(t_appInst.getIp4Display());
            // If several hosts share the IP, each is added to the result, but only the last one
            // seen is used for the direct-connection lookup.
            String t_mainInstId = null;
            List<ResInstancePojo> t_result = new ArrayList<ResInstancePojo>();
            for (ResInstancePojo t_resInstancePojo : t_resInstancePojoByIp) {
                //所属主机
                if (t_resInstancePojo.getTreeNodeId().startsWith(Enum4ResType.TreeNodeId.HOST.getId())) {
                    t_result.add(t_resInstancePojo);
                    t_mainInstId = t_resInstancePojo.getId();
                }
                //同IP的其他应用
                else if (t_resInstancePojo.getTreeNodeId().startsWith(Enum4ResType.TreeNodeId.Application.getId())
                        && !t_resInstancePojo.getId().equals(instId)) {

                    t_result.add(t_resInstancePojo);
                }
            }
            //直连资源
            if (t_mainInstId != null) {
                // Direct connections are looked up for the host, not for the application, and only
                // the RES_INST entry of the returned map is used.
                Map<AlarmRuleResourcePojo.ResType, List<String>> t_directConnect4Res = m_directResourceService.getDirect4Res(t_mainInstId);
                List<String> t_list = t_directConnect4Res.get(AlarmRuleResourcePojo.ResType.RES_INST);
                if (CollectionUtils.isNotEmpty(t_list)) {
                    t_result.addAll(m_resInstnceService.getResInstancePojoByIds(t_list));
                }
            }
            return t_result;
        } catch (ContainerException t_e) {
            throw new ServiceException(t_e.getMessage(), t_e);
        }
    }

    @Override
    protected List<ResInstancePojo> getBottomAlliedResources(String instId) throws ServiceException {
        return null;
    }


    public void register() throws ServiceException {
        this.m_container.register(this);
    }
}
