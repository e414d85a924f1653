package com.melritia.realtime.integrate.constants;

import org.apache.commons.lang.StringUtils;

/**
 * 实时元素子类型.
 */
public enum ElementSubType {
    FitAP, SubRes;

    /**
     * The subtype name of an event's element: SubRes when it has a sub-instance, else null.
     */
    public static String subType(String subInstId) {
        return StringUtils.isBlank(subInstId) ? null : SubRes.name();
    }
}
