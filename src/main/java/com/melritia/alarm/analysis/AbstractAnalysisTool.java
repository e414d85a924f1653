/*
 * Builds the grouped list of resources related to one resource instance for alarm analysis, and
 * every analysis tool shares this logic. getAlliedResources puts the instance itself in a group
 * named "mainRes". It then gathers the subclass's top and bottom related instances and the ones
 * the current login user picked, groups them by resource type name in binding, and sorts all
 * groups by tree node id with blank ids last. Subclasses supply the two abstract lookups and may
 * replace getMainResource or the metric type. The services must be set through the setters before
 * any lookup runs, and subclasses use the container reference to register themselves.
 */
package com.melritia.alarm.analysis;

import com.melritia.alarm.analysis.service.IEacAnalysisResRelService;
import com.melritia.base.biz.IBizResWeightService;
import com.melritia.base.pojo.enums.Enum4Metric;
import com.melritia.base.resource.IResInstanceService;
import com.melritia.base.resource.pojo.ResInstancePojo;
import com.melritia.common.resources.IDirectResourceService;
import com.melritia.core.service.ServiceException;
import com.melritia.core.utils.ThreadLocalUtil;
import com.melritia.org.pojo.LoginUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public abstract class AbstractAnalysisTool implements IEacAnalysisTool {

    /**
     * getDataQueryTables reads this field directly, so a tool of another metric type sets it.
     */
    protected MetricType m_metricType = MetricType.resMetric;

    /**
     * Container the tool registers into; subclasses read it in register(), so it must be set
     * before register() is called.
     */
    protected IEacAnalysisToolContainer m_container;

    protected IResInstanceService m_resInstnceService;

    protected IDirectResourceService m_directResourceService;

    protected IBizResWeightService m_bizResWeightService;

    /**
     * getCustomSelectResources calls this on every getAlliedResources call, so it must be set
     * before any related-resource lookup.
     */
    private IEacAnalysisResRelService m_eacAnalysisResRelService;

    /**
     * 获取顶级关联
     * <p>
     * 向上：  eg 交换机,防火墙,lvs（所属IP相同的并列资源）
     * 同级： eg 与该主机IP相同的的虚拟机（所属该物理机的虚拟机,该物理机）,资源组;
     * <p>
     * 或者 有主询找主
     */
    protected abstract List<ResInstancePojo> getTopAlliedResources(String instId) throws ServiceException;

    /**
     * 获取底层的关联
     * <p>
     * eg 虚拟机,主机所属盘,操作系统（IP相同的）,cpu,内存
     * 链路:源与目的地址
     * <p>
     * 应用:绑定IP及端口
     */
    protected abstract List<ResInstancePojo> getBottomAlliedResources(String instId) throws ServiceException;

    /**
     * Creates one ResourceGroupVO per distinct resource type name, and each group takes its tree
     * node id from its first member. Example: instances A and B of type X and C of type Y give two
     * groups, X with [A, B] and A's tree node id, and Y with [C]. Group order follows HashMap
     * iteration and is arbitrary until getAlliedResources sorts it. An empty input gives an empty
     * result, and a null type name forms its own group because HashMap accepts a null key.
     */
    protected List<ResourceGroupVO> binding(List<ResInstancePojo> resInstList) {
        Map<String, List<ResInstancePojo>> t_temp = new HashMap<>();
        List<ResourceGroupVO> t_groupVOs = new ArrayList<ResourceGroupVO>();
        for (ResInstancePojo t_inst : resInstList) {
            if (!t_temp.containsKey(t_inst.getResTypeName())) {
                t_temp.put(t_inst.getResTypeName(), new ArrayList<ResInstancePojo>());
            }
            t_temp.get(t_inst.getResTypeName()).add(t_inst);
        }
        for (Map.Entry<String, List<ResInstancePojo>> t_entry : t_temp.entrySet()) {
            ResourceGroupVO t_group = new ResourceGroupVO();
            t_group.setResTypeName(t_entry.getKey());
            t_group.setResInstancePojos(t_entry.getValue());
            // get(0) cannot fail here, because a list is only created when an instance is about to
            // be added to it.
            t_group.setTreenodeId(t_entry.getValue().get(0).getTreeNodeId());
            t_groupVOs.add(t_group);
        }
        return t_groupVOs;
    }

    public MetricType getMetricType() throws ServiceException {
        return m_metricType;
    }

    /**
     * A subclass lookup may return null to mean nothing, so each of the three sources is added
     * only when non-null. Duplicates are not removed, so an instance returned by two lookups
     * appears twice in its type's group.
     */
    public List<ResourceGroupVO> getAlliedResources(String instId) throws ServiceException {
        List<ResourceGroupVO> t_result = new ArrayList<>();
        // The main group is added first, but the sort below places it among the others by its tree
        // node id, so it does not necessarily stay first.
        t_result.add(getMainResource(instId));

        List<ResInstancePojo> t_alliedRes = new ArrayList<>();
        List<ResInstancePojo> t_topAlliedResources = getTopAlliedResources(instId);
        if (t_topAlliedResources != null) {
            t_alliedRes.addAll(t_topAlliedResources);
        }

        List<ResInstancePojo> t_bottomAlliedResources = getBottomAlliedResources(instId);
        if (t_bottomAlliedResources != null) {
            t_alliedRes.addAll(t_bottomAlliedResources);
        }
        //自定义的一些资源
        List<ResInstancePojo> t_customSelectResources = getCustomSelectResources(instId);
        if (t_customSelectResources != null) {
            t_alliedRes.addAll(t_customSelectResources);
        }

        t_result.addAll(binding(t_alliedRes));
        //无树节点的分组排在最后
        Collections.sort(t_result, new Comparator<ResourceGroupVO>() {
            @Override
            public int compare(ResourceGroupVO group1, ResourceGroupVO group2) {
                if (StringUtils.isBlank(group1.getTreenodeId())) {
                    return StringUtils.isBlank(group2.getTreenodeId()) ? 0 : 1;
                }
                if (StringUtils.isBlank(group2.getTreenodeId())) {
                    return -1;
                }
                return group1.getTreenodeId().compareToIgnoreCase(group2.getTreenodeId());
            }
        });
        return t_result;
    }

    /**
     * 获取自定义的一些资源
     *
     * @param instId
     * @return
     * @throws ServiceException
     */
    public List<ResInstancePojo> getCustomSelectResources(String instId) throws ServiceException {
        // The user id comes from the thread-local login, so this needs a LoginUser bound to the
        // calling thread.
        EacAnalysisResRelPojo t_queryPojo = new EacAnalysisResRelPojo();
        t_queryPojo.setInstId(instId);
        LoginUser t_loginUser = (LoginUser) ThreadLocalUtil.get();
        t_queryPojo.setUserId(t_loginUser.getUser().getId());
        List<String> t_relInstIds = m_eacAnalysisResRelService.getRelInstIds(t_queryPojo);
        // Returns null rather than an empty list when the user linked nothing, and
        // getAlliedResources treats that as no custom resources.
        if (CollectionUtils.isEmpty(t_relInstIds)) {
            return null;
        } else {
            List<ResInstancePojo> t_resInstancePojoByIds = m_resInstnceService.getResInstancePojoByIds(t_relInstIds);

            //目标就是修改同一个资源分组额名字custom
            for (ResInstancePojo t_resInstancePojo : t_resInstancePojoByIds) {
                // Each loaded instance is marked with tag1 "custom" on the objects the service
                // returned, before they join the other related instances.
                t_resInstancePojo.setTag1("custom");
            }

            return t_resInstancePojoByIds;
        }
    }

    /**
     * The list always holds exactly one element, the instance fetched for instId. Its tree node id
     * is what lets the sort in getAlliedResources place this group.
     */
    public ResourceGroupVO getMainResource(String instId) throws ServiceException {
        ResourceGroupVO t_mainRes = new ResourceGroupVO();
        //框架要求的主资源必须为mainRes  不要轻易修改
        t_mainRes.setResTypeName("mainRes");
        List<ResInstancePojo> t_resInstancePojos = new ArrayList<ResInstancePojo>();
        t_resInstancePojos.add(m_resInstnceService.getResInstancePojoByID(instId));
        t_mainRes.setResInstancePojos(t_resInstancePojos);

        //用于排序
        if (t_resInstancePojos != null && t_resInstancePojos.size() > 0) {
            t_mainRes.setTreenodeId(t_resInstancePojos.get(0).getTreeNodeId());
        }

        return t_mainRes;
    }

    /**
     * Reads m_metricType rather than calling getMetricType, so overriding getMetricType alone does
     * not change the tables returned.
     */
    public List<Enum4Metric.DataQueryTable> getDataQueryTables() {
        return m_metricType.getDataQueryTable();
    }

    public void setContainer(IEacAnalysisToolContainer container) {
        this.m_container = container;
    }

    public void setResInstnceService(IResInstanceService resInstnceService) {
        this.m_resInstnceService = resInstnceService;
    }

    public void setEacAnalysisResRelService(IEacAnalysisResRelService eacAnalysisResRelService) {
        this.m_eacAnalysisResRelService = eacAnalysisResRelService;
    }


    public void setDirectResourceService(IDirectResourceService directResourceService) {
        this.m_directResourceService = directResourceService;
    }

    /**
     * Declared final, so subclasses cannot change how this service is set.
     */
    public final void setBizResWeightService(IBizResWeightService bizResWeightService) {
        this.m_bizResWeightService = bizResWeightService;
    }
}
