/*
 * An uninstantiable holder for the EventCollectType enum, which has ten event collection kinds.
 */
package com.melritia.base.pojo.enums;

/**
 * 采集枚举.
 */
public final class Enum4Gather {

    private Enum4Gather() {
    }

    /**
     * 事件采集类型.
     */
    public enum EventCollectType {
        RES, ROOM, NFA, SCRIPT, LOG, TRAP, THIRD, IPMAC, LINK, BIZ
    }
}
