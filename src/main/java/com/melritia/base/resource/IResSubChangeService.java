/*
 * Takes a listener that will receive batches of sub-instance changes.
 */
package com.melritia.base.resource;

/**
 * 资源子实例变化的通知(资源模块提供).
 */
public interface IResSubChangeService {

    void addListener(IResSubChangeListener listener);
}
