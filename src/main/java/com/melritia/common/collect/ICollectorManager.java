/*
 * Accepts an ICollector registration; this contract offers no removal.
 */
package com.melritia.common.collect;

/**
 * 统计数据采集者的管理(统计模块提供).
 */
public interface ICollectorManager {

    void register(ICollector collector);
}
