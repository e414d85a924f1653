/*
 * Portal modules; the single constant tags StatDataPojo entries and can qualify logger names.
 */
package com.melritia.common.enums;

/**
 * 门户模块.
 */
public enum PortalModule {
    EAC
}
