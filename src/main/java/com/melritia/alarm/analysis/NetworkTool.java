/*
 * Analysis tool for network resources, registered under the name "network". Its only related
 * resources are the instances directly connected to the device, taken from the RES_INST entry of
 * the direct-resource service; it has no bottom relations.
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

public class NetworkTool extends AbstractAnalysisTool {

    @Override
    public String getName() {
        return "network";
    }

    @Override
    public List<String> getTreeNodeIdList() {
        List<String> t_result = new ArrayList<String>();
        t_result.add(Enum4ResType.TreeNodeId.NETWORK.getId());
        return t_result;
    }

    public boolean showTabpage() {
        return true;
    }

    @Override
    protected List<ResInstancePojo> getTopAlliedResources(String instId) throws ServiceException {
        try {
            // Same lookup as HostTool: an empty or missing RES_INST entry returns null, and a
            // ContainerException is rethrown as a ServiceException.
            Map<AlarmRuleResourcePojo.ResType, List<String>> t_directConnect4Res = m_directResourceService.getDirect4Res(instId);
            List<String> t_list = t_directConnect4Res.get(AlarmRuleResourcePojo.ResType.RES_INST);
            if (CollectionUtils.isEmpty(t_list)) {
                return null;
            } else {
                return m_resInstnceService.getResInstancePojoByIds(t_list);
            }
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
