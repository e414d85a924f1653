/*
 * Single-constant enum naming the module a query comes from.
 */
package com.melritia.event;

/**
 * 查询来源模块.
 */
public enum SourceModle {
    BIZ
}
