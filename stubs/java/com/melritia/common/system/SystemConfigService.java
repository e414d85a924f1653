// Stand-in for the system module: typed key-value config rows, over t_system_config.
package com.melritia.common.system;

import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.core.service.ServiceException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class SystemConfigService extends BaseDAO<Map<String, Object>> implements ISystemConfigService {

    @SuppressWarnings("rawtypes")
    public List getByType(String type, String key) throws ServiceException {
        Map<String, Object> t_query = new HashMap<String, Object>();
        t_query.put("type", type);
        t_query.put("key", key);
        try {
            return doSelectList(t_query, "select_by_type");
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }

    @SuppressWarnings("rawtypes")
    public Object unPackageConfigPojos(List configPojos, Class clazz) throws ServiceException {
        BeanWrapper t_bean = new BeanWrapperImpl(BeanUtils.instantiateClass(clazz));
        for (Object t_row : configPojos) {
            Map t_config = (Map) t_row;
            t_bean.setPropertyValue((String) t_config.get("key"), t_config.get("value"));
        }
        return t_bean.getWrappedInstance();
    }
}
