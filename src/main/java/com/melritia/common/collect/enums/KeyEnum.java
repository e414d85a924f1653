/*
 * Names the statistic items that a StatDataPojo key can hold.
 */
package com.melritia.common.collect.enums;

/**
 * 统计数据项.
 */
public enum KeyEnum {
    acceptSateNum, availNum, perfNum, confNum
}
