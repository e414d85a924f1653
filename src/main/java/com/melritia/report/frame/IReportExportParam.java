/*
 * Content of an exportable report: its config parameters, base info such as titles, raw image
 * bytes and rendered tables; reading base info or tables may throw ServiceException.
 */
package com.melritia.report.frame;

import com.melritia.core.service.ServiceException;
import com.melritia.report.frame.pojo.TableRuleData;
import com.melritia.util.report.IReportConfig;

import java.util.List;

/**
 * 可导出报表的内容.
 */
public interface IReportExportParam {

    IReportConfig getConfig();

    ExportBaseInfoParam getBaseInfo() throws ServiceException;

    List<byte[]> getImageDataList();

    List<TableRuleData> getTableDataList() throws ServiceException;
}
