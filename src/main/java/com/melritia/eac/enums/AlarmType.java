/*
 * Two alarm categories that carry only their name and ordinal.
 */
package com.melritia.eac.enums;

/**
 * 警告分类：告警与预警.
 */
public enum AlarmType {
    WARNING, EARLYWARNING
}
