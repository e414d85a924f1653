// Stand-in for the resource module: an instance's base fields, from the resource instance stand-in.
package com.melritia.base.resource;

import com.melritia.base.resource.pojo.ResInstBasePojo;
import com.melritia.core.service.ServiceException;

public class ResInstBaseService implements IResInstBaseService {

    private IResInstanceService m_resInstanceService;

    public void setResInstanceService(IResInstanceService resInstanceService) {
        m_resInstanceService = resInstanceService;
    }

    public ResInstBasePojo getById(String instId) throws ServiceException {
        return m_resInstanceService.getResInstancePojoByID(instId);
    }
}
