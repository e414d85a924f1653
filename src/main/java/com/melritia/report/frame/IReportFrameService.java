/*
 * Container service that turns a ReportTableParam into one rendered TableRuleData, throwing
 * ServiceException when it cannot.
 */
package com.melritia.report.frame;

import com.melritia.core.service.IService;
import com.melritia.core.service.ServiceException;
import com.melritia.report.frame.param.ReportTableParam;
import com.melritia.report.frame.pojo.TableRuleData;

/**
 * 报表框架(报表模块提供).
 */
public interface IReportFrameService extends IService {

    TableRuleData generateTableRuleData(ReportTableParam param) throws ServiceException;
}
