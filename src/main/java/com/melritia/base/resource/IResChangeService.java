/*
 * Takes a listener that will receive batches of resource-instance changes.
 */
package com.melritia.base.resource;

/**
 * 资源实例变化的通知(资源模块提供).
 */
public interface IResChangeService {

    void addListener(IResChangeListener listener);
}
