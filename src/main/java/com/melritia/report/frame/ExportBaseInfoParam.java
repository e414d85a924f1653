/*
 * Holds an exported report's title and subtitle in an EnumMap keyed by InfoEnum; putInfo replaces
 * any earlier value for the key, and getInfo returns null for an unset key.
 */
package com.melritia.report.frame;

import java.util.EnumMap;
import java.util.Map;

/**
 * 导出报表的基本信息.
 */
public class ExportBaseInfoParam {

    /**
     * 信息项.
     */
    public enum InfoEnum {
        TITLE, SUB_TITLE
    }

    private final Map<InfoEnum, String> m_infos = new EnumMap<InfoEnum, String>(InfoEnum.class);

    public void putInfo(InfoEnum key, String value) {
        m_infos.put(key, value);
    }

    public String getInfo(InfoEnum key) {
        return m_infos.get(key);
    }
}
