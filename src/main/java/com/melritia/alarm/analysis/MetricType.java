/*
 * Maps each analysis metric type to the data query tables it reads: resMetric to RES_METRIC,
 * bizMetric to BIZ_METRIC.
 */
package com.melritia.alarm.analysis;

import com.melritia.base.pojo.enums.Enum4Metric;

import java.util.Arrays;
import java.util.List;

/**
 * 分析工具的指标类型及其指标数据查询表.
 */
public enum MetricType {
    resMetric(Enum4Metric.DataQueryTable.RES_METRIC), bizMetric(Enum4Metric.DataQueryTable.BIZ_METRIC);

    private final List<Enum4Metric.DataQueryTable> m_dataQueryTable;

    /**
     * The varargs are wrapped by Arrays.asList, which gives a fixed-size list. Calling set works,
     * but add or remove throws UnsupportedOperationException.
     */
    MetricType(Enum4Metric.DataQueryTable... dataQueryTable) {
        m_dataQueryTable = Arrays.asList(dataQueryTable);
    }

    public List<Enum4Metric.DataQueryTable> getDataQueryTable() {
        return m_dataQueryTable;
    }
}
