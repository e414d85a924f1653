/*
 * Analysis tool for business-app resources that uses the business metric type and shows no tab
 * page. Its related resources are those weighted against the business id in the business-resource
 * weight service; it has no bottom relations.
 */
package com.melritia.alarm.analysis;

import com.melritia.base.pojo.biz.BizResWeightPojo;
import com.melritia.base.pojo.enums.Enum4ResType;
import com.melritia.base.resource.pojo.ResInstancePojo;
import com.melritia.core.service.ServiceException;

import java.util.ArrayList;
import java.util.List;

public class BizTool extends AbstractAnalysisTool {

    @Override
    public String getName() {
        return "bizTool";
    }

    @Override
    public List<String> getTreeNodeIdList() {
        List<String> t_result = new ArrayList<String>();
        t_result.add(Enum4ResType.TreeNodeId.BIZAPP.getId());
        return t_result;
    }

    public BizTool() {
        // getDataQueryTables reads the field, so it agrees with getMetricType.
        m_metricType = MetricType.bizMetric;
    }

    @Override
    public MetricType getMetricType() throws ServiceException {
        return MetricType.bizMetric;
    }

    public boolean showTabpage() {
        return false;
    }

    @Override
    protected List<ResInstancePojo> getTopAlliedResources(String instId) throws ServiceException {
        // Collects the resource id of each weight record. With no records the id list stays empty
        // and is still passed to getResInstancePojoByIds, so the result for a business with no
        // weights depends on that service.
        List<BizResWeightPojo> t_bizResWeightPojos = m_bizResWeightService.getByBizId(instId);
        List<String> t_resIds = new ArrayList<>();
        if (t_bizResWeightPojos != null && t_bizResWeightPojos.size() > 0) {
            for (BizResWeightPojo t_bizResWeightPojo : t_bizResWeightPojos) {
                t_resIds.add(t_bizResWeightPojo.getResId());
            }
        }
        return m_resInstnceService.getResInstancePojoByIds(t_resIds);
    }

    @Override
    protected List<ResInstancePojo> getBottomAlliedResources(String instId) throws ServiceException {
        return null;
    }


    public void register() throws ServiceException {
        this.m_container.register(this);
    }
}
