// Stand-in for the resource module: an instance's direct connections, the other ends of its links.
package com.melritia.common.resources;

import com.melritia.base.pojo.alarmrule.AlarmRuleResourcePojo;
import com.melritia.core.container.ContainerException;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class DirectResourceService extends BaseDAO<String> implements IDirectResourceService {

    public Map<AlarmRuleResourcePojo.ResType, List<String>> getDirect4Res(String instId) throws ContainerException {
        try {
            Map<AlarmRuleResourcePojo.ResType, List<String>> t_result =
                    new EnumMap<AlarmRuleResourcePojo.ResType, List<String>>(AlarmRuleResourcePojo.ResType.class);
            t_result.put(AlarmRuleResourcePojo.ResType.RES_INST, getDam().<String>selectList("select_link_ends", instId));
            return t_result;
        } catch (DBException t_e) {
            throw new ContainerException(t_e);
        }
    }
}
