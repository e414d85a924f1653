/*
 * Report parameters as a name-to-value map; setting them may throw ReportException.
 */
package com.melritia.util.report;

import java.util.Map;

/**
 * 报表参数.
 */
public interface IReportConfig {

    void setParameters(Map<String, ?> map) throws ReportException;

    Map<String, ?> getParameters();
}
