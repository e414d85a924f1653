/*
 * One statistic entry as an ICollector returns it: the PortalModule it belongs to, the KeyEnum
 * item it measures and the value as a string. A collector therefore converts numbers to text
 * itself. All three fields start null.
 */
package com.melritia.common.collect;

import com.melritia.common.collect.enums.KeyEnum;
import com.melritia.common.enums.PortalModule;

/**
 * 一项统计数据.
 */
public class StatDataPojo {

    private PortalModule m_module;

    private KeyEnum m_key;

    private String m_value;

    public PortalModule getModule() {
        return m_module;
    }

    public void setModule(PortalModule module) {
        m_module = module;
    }

    public KeyEnum getKey() {
        return m_key;
    }

    public void setKey(KeyEnum key) {
        m_key = key;
    }

    public String getValue() {
        return m_value;
    }

    public void setValue(String value) {
        m_value = value;
    }
}
