// Stand-in for the resource module: resource instances and links, over t_res_instance and t_link.
package com.melritia.base.resource;

import com.melritia.base.pojo.topo.LinkPojo;
import com.melritia.base.resource.pojo.ResInstQueryParam;
import com.melritia.base.resource.pojo.ResInstancePojo;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.core.service.ServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResInstanceService extends BaseDAO<ResInstancePojo> implements IResInstanceService {

    public ResInstancePojo getResInstancePojoByID(String instId) throws ServiceException {
        try {
            return (ResInstancePojo) getDam().selectOne("select_by_id", instId);
        } catch (DBException t_e) {
            throw new ServiceException(t_e);
        }
    }

    public List<ResInstancePojo> getResInstancePojoByIds(List<String> instIds) throws ServiceException {
        if (instIds.isEmpty()) {
            return new ArrayList<ResInstancePojo>();
        }
        return select("select_by_ids", instIds);
    }

    /**
     * Instances whose monitoring or display IP is the IP.
     */
    public List<ResInstancePojo> getResInstancePojoByIp(String ip) throws ServiceException {
        ResInstQueryParam t_param = new ResInstQueryParam();
        t_param.setIpAddr(ip);
        return getResInstancePojoByParam(t_param);
    }

    /**
     * Instances on the param's IP whose tree node id starts with that of its base pojo.
     */
    public List<ResInstancePojo> getResInstancePojoByParam(ResInstQueryParam param) throws ServiceException {
        Map<String, Object> t_query = new HashMap<String, Object>();
        t_query.put("ip", param.getIpAddr());
        t_query.put("treeNodeId", param.getResInstBase() == null ? null : param.getResInstBase().getTreeNodeId());
        return select("select_by_param", t_query);
    }

    public LinkPojo getLinkById(String linkId) throws ServiceException {
        try {
            return (LinkPojo) getDam().selectOne("select_link_by_id", linkId);
        } catch (DBException t_e) {
            throw new ServiceException(t_e);
        }
    }

    private List<ResInstancePojo> select(String sqlId, Object param) throws ServiceException {
        try {
            return doSelectList(param, sqlId);
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }
}
