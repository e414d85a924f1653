/*
 * Supplies the alarm analysis report export with its header info and a single table. getBaseInfo
 * and getTableDataList both read the shared AlarmAnalysisReportConfig held in m_reportResConfig.
 * That config must already contain a "resInstance" ResInstancePojo and a "reportPages" list of
 * ExportReportPageVo, set through getConfig().setParameters, before either method is called. The
 * table rows are built by flattening each page: first its main instance's metrics, then every
 * sub-instance's metrics in group order. They are then rendered through the report frame service
 * with the column headers and a velocity template.
 */
package com.melritia.alarm.analysis.service;

import com.melritia.alarm.analysis.EacAnalysisReportVO;
import com.melritia.alarm.analysis.ExportReportInstanceVO;
import com.melritia.alarm.analysis.ExportReportPageVo;
import com.melritia.alarm.analysis.MetricDataVo;
import com.melritia.alarm.analysis.SubInstanceGroup;
import com.melritia.base.resource.pojo.ResInstancePojo;
import com.melritia.core.container.ContainerException;
import com.melritia.core.container.ServiceContainer;
import com.melritia.core.service.AbsService;
import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;
import com.melritia.report.frame.ExportBaseInfoParam;
import com.melritia.report.frame.IReportExportParam;
import com.melritia.report.frame.IReportFrameService;
import com.melritia.report.frame.param.ReportTableParam;
import com.melritia.report.frame.pojo.TableRuleData;
import com.melritia.util.report.IReportConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 告警管控台报告导出.
 */
public class AlarmAnalysisReportService extends AbsService implements IReportExportParam
{
    /** 配置 */
    IReportConfig m_reportResConfig = new AlarmAnalysisReportConfig();

    public IReportConfig getConfig()
    {
        return this.m_reportResConfig;
    }
    
    /**
     * 获取service对象
     */
    protected static <T extends IService> T getService(String beanName) throws ServiceException
    {
        try
        {
            // The cast to T is unchecked. If the bean is not the expected type, the
            // ClassCastException surfaces at the caller's assignment, not here.
            return (T) ServiceContainer.getInstance().getServiceComponent(beanName);
        }
        catch (ContainerException t_e)
        {
            // Container lookup failures reach callers as ServiceException.
            throw new ServiceException(t_e);
        }
    }
    
    public ExportBaseInfoParam getBaseInfo() throws ServiceException
    {
        ExportBaseInfoParam t_baseInfo = new ExportBaseInfoParam();
        t_baseInfo.putInfo(ExportBaseInfoParam.InfoEnum.TITLE, getText("MSG_ALARM_ANALYSIS_REPORT"));
        // The cast cannot fail, because the field is always initialised with an
        // AlarmAnalysisReportConfig.
        AlarmAnalysisReportConfig t_config = (AlarmAnalysisReportConfig) this.m_reportResConfig;
        // If the parameter map is null or has no "resInstance" entry, the next line throws
        // NullPointerException.
        ResInstancePojo t_resInst = (ResInstancePojo) t_config.getParameters().get("resInstance"); 
        t_baseInfo.putInfo(ExportBaseInfoParam.InfoEnum.SUB_TITLE, t_resInst.getNameDisplay());
        return t_baseInfo;
    }
    
    private ReportTableParam getReportTableParam() throws ServiceException{
        ReportTableParam t_param = new ReportTableParam();
        // The row list and the header map below are both handed to this template.
        t_param.setTempName("alarm_analysis_report_temple.vm");
        AlarmAnalysisReportConfig t_config = (AlarmAnalysisReportConfig) this.m_reportResConfig;
        Map<String, Object> t_tableHeadMap = new HashMap<String, Object>();
        // Header labels are resolved through message keys at build time, so they follow the
        // container's current message texts.
        t_tableHeadMap.put("metricName",  getText("MSG_ALARM_ANALYSIS_METRIC_NAME")); // 指标名称
        t_tableHeadMap.put("currentValue",  getText("MSG_ALARM_ANALYSIS_CURRENT_VALUE")); // 现值
        t_tableHeadMap.put("historyValue",  getText("MSG_ALARM_ANALYSIS_HISTORY_VALUE")); // 历史值
        t_param.setTempMap(t_tableHeadMap);
        // Rows are rebuilt from the current config parameters on every call, nothing is cached.
        t_param.setRowDataList(convertToReportVo(t_config));
        return t_param;
    }
    
    private List<EacAnalysisReportVO> convertToReportVo(AlarmAnalysisReportConfig config){
        List<EacAnalysisReportVO> t_result = new ArrayList<EacAnalysisReportVO>();
        // This is an unchecked cast. A missing "reportPages" entry gives null and a
        // NullPointerException in the loop.
        List<ExportReportPageVo> t_pages = (List<ExportReportPageVo>) config.getParameters().get("reportPages");
        for(ExportReportPageVo t_page : t_pages){
            ExportReportInstanceVO t_instance = t_page.getInstance();
            // The page's own instance contributes its rows first, so in the output they always
            // come before that page's sub-instance rows.
            t_result.addAll(convertToReportVo(t_instance.getMetricDataList(), t_instance, t_page));
            List<SubInstanceGroup> t_subInstGroup = t_page.getSubInstGroup();
            for (SubInstanceGroup t_subInstanceGroup : t_subInstGroup){
                // Each SubInstanceGroup is iterated directly as a collection of
                // ExportReportInstanceVO.
                for (ExportReportInstanceVO t_subInst : t_subInstanceGroup){
                    List<EacAnalysisReportVO> t_convertToReportVo = 
                            convertToReportVo(t_subInst.getMetricDataList(), t_subInst, t_page);
                    // Empty results are skipped. Adding them would change nothing either way.
                    if(t_convertToReportVo.size() > 0)
                        t_result.addAll(t_convertToReportVo);
                }
            }
        }
        return t_result;
    }
    
    private List<EacAnalysisReportVO> convertToReportVo(List<MetricDataVo> metricDatas, 
                                                        ExportReportInstanceVO inst,
                                                        ExportReportPageVo page){
        List<EacAnalysisReportVO> t_result = new ArrayList<EacAnalysisReportVO>();
        // Rows are built from inst's own metric list.
        List<MetricDataVo> t_metricDataList = inst.getMetricDataList();
        // A null or empty metric list gives an empty row list rather than an error.
        if(t_metricDataList != null && t_metricDataList.size() > 0){
            for(MetricDataVo t_metricData : t_metricDataList){
                EacAnalysisReportVO t_reportItem = new EacAnalysisReportVO();
                // Every row carries the page-level scan flag and the owning instance's id and
                // name. The metric type fills the metric group, and the metric's data value fills
                // the realtime value.
                t_reportItem.setIsScanRes(page.isScanRes());
                t_reportItem.setResInstId(inst.getInstanceId());
                t_reportItem.setResInstName(inst.getInstanceName());
                t_reportItem.setMetricId(t_metricData.getMetricId());
                t_reportItem.setMetricName(t_metricData.getMetricName());
                t_reportItem.setMetricGroup(t_metricData.getMetricType());
                t_reportItem.setRealtimeValue(t_metricData.getMetricDataValue());
                t_reportItem.setMetricUnit(t_metricData.getMetricUnit());
                // Sub-resource fields are set only when non-blank, so rows without a sub-instance
                // keep the row object's defaults.
                if(StringUtils.isNotBlank(t_metricData.getSubInstId()))
                    t_reportItem.setSubResId(t_metricData.getSubInstId());
                if(StringUtils.isNotBlank(t_metricData.getSubInstType()))
                    t_reportItem.setSubResTypeName(t_metricData.getSubInstType());
                t_result.add(t_reportItem);
            }
        }
        return t_result;
    }
    
    public List<byte[]> getImageDataList()
    {
        // This report has no image sections, and callers get null rather than an empty list.
        return null;
    }

    public List<TableRuleData> getTableDataList() throws ServiceException
    {
        ReportTableParam t_param = getReportTableParam();       
        // The report frame service is looked up by bean name on each call.
        IReportFrameService t_reportService = getService("report-frame-service");
        List<TableRuleData> t_list = new ArrayList<TableRuleData>();
        // Exactly one table is produced, built from the parameter assembled above.
        t_list.add(t_reportService.generateTableRuleData(t_param));
        return t_list;
    }

    /**
     * 获取国际化字段的内容.
     * 
     * @param i18nKey
     *        国际化字段
     * @return 字段翻译内容
     */
    private String getText(String i18nKey)
    {
        // Text comes from the service container's message lookup for the given key.
        return ServiceContainer.getInstance().getMessageText(i18nKey);
    }
}
