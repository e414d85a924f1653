/*
 * Returns a list of statistic entries whenever collect is called.
 */
package com.melritia.common.collect;

import java.util.List;

/**
 * 统计数据采集者.
 */
public interface ICollector {

    List<StatDataPojo> collect();
}
