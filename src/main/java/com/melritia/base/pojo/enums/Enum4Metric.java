/*
 * An uninstantiable holder for DataQueryTable, whose two values MetricType uses as its query
 * tables.
 */
package com.melritia.base.pojo.enums;

/**
 * 指标枚举.
 */
public final class Enum4Metric {

    private Enum4Metric() {
    }

    /**
     * 指标数据的查询表.
     */
    public enum DataQueryTable {
        RES_METRIC, BIZ_METRIC
    }
}
