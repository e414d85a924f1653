/*
 * Full resource-instance record that inherits every basic attribute of ResInstBasePojo and adds a
 * type name, display name, ip4Monitor value and tag1, all strings starting null.
 * IResInstanceService returns these, and each one can be passed wherever a single ResInstBasePojo
 * is expected.
 */
package com.melritia.base.resource.pojo;

/**
 * 资源实例.
 */
public class ResInstancePojo extends ResInstBasePojo {

    private String m_resTypeName;

    private String m_nameDisplay;

    private String m_ip4Monitor;

    private String m_tag1;

    public String getResTypeName() {
        return m_resTypeName;
    }

    public void setResTypeName(String resTypeName) {
        m_resTypeName = resTypeName;
    }

    public String getNameDisplay() {
        return m_nameDisplay;
    }

    public void setNameDisplay(String nameDisplay) {
        m_nameDisplay = nameDisplay;
    }

    public String getIp4Monitor() {
        return m_ip4Monitor;
    }

    public void setIp4Monitor(String ip4Monitor) {
        m_ip4Monitor = ip4Monitor;
    }

    public String getTag1() {
        return m_tag1;
    }

    public void setTag1(String tag1) {
        m_tag1 = tag1;
    }
}
