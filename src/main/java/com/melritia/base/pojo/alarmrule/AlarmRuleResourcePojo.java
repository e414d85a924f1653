/*
 * A holder class whose only member is the nested ResType enum, which has one constant.
 */
package com.melritia.base.pojo.alarmrule;

/**
 * 告警规则资源.
 */
public class AlarmRuleResourcePojo {

    /**
     * 资源种类.
     */
    public enum ResType {
        RES_INST
    }
}
