/*
 * Analysis tool for host resources. Its top relations are the instances directly connected to the
 * host. Its bottom relations are application instances found by querying with the host's monitor
 * IP and the application tree node id.
 */
package com.melritia.alarm.analysis;

import com.melritia.base.pojo.alarmrule.AlarmRuleResourcePojo;
import com.melritia.base.pojo.enums.Enum4ResType;
import com.melritia.base.resource.pojo.ResInstBasePojo;
import com.melritia.base.resource.pojo.ResInstQueryParam;
import com.melritia.base.resource.pojo.ResInstancePojo;
import com.melritia.core.container.ContainerException;
import com.melritia.core.service.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class HostTool extends AbstractAnalysisTool {

    @Override
    public String getName() {
        return "hostTool";
    }

    @Override
    public List<String> getTreeNodeIdList() {
        List<String> t_result = new ArrayList<String>();
        t_result.add(Enum4ResType.TreeNodeId.HOST.getId());
        return t_result;
    }

    public boolean showTabpage() {
        return true;
    }

    @Override
    public List<ResInstancePojo> getTopAlliedResources(String instId) throws ServiceException {
        try {
            // Only the RES_INST entry of the direct-connection map is used. An empty or missing
            // entry returns null, which getAlliedResources skips.
            Map<AlarmRuleResourcePojo.ResType, List<String>> t_directConnect4Res = m_directResourceService.getDirect4Res(instId);
            List<String> t_list = t_directConnect4Res.get(AlarmRuleResourcePojo.ResType.RES_INST);
            if (CollectionUtils.isEmpty(t_list)) {
                return null;
            } else {
                return m_resInstnceService.getResInstancePojoByIds(t_list);
            }
        } catch (ContainerException t_e) {
            // A ContainerException from the direct-resource lookup is rethrown as a
            // ServiceException with the same message and cause.
            throw new ServiceException(t_e.getMessage(), t_e);
        }
    }

    @Override
    public List<ResInstancePojo> getBottomAlliedResources(String instId) throws ServiceException {
        //获取ip一样的应用资源
        ResInstancePojo t_mainInstance = m_resInstnceService.getResInstancePojoByID(instId);
        // Queries by the host's monitor IP narrowed to the application tree node id, whereas
        // ApplicationTool finds hosts through the display IP.
        ResInstQueryParam t_queryParam = new ResInstQueryParam();
        t_queryParam.setIpAddr(t_mainInstance.getIp4Monitor());
        ResInstBasePojo t_resInstBasePojo = new ResInstBasePojo();
        t_resInstBasePojo.setTreeNodeId(Enum4ResType.TreeNodeId.Application.getId());
        t_queryParam.setResInstBase(t_resInstBasePojo);
        return m_resInstnceService.getResInstancePojoByParam(t_queryParam);
    }


    public void register() throws ServiceException {
        this.m_container.register(this);
    }
}
