/*
 * Condition object for IResInstanceService.getResInstancePojoByParam, pairing an IP address string
 * with a ResInstBasePojo of further attributes; both start null and are set independently.
 */
package com.melritia.base.resource.pojo;

/**
 * 资源实例查询条件.
 */
public class ResInstQueryParam {

    private String m_ipAddr;

    private ResInstBasePojo m_resInstBase;

    public String getIpAddr() {
        return m_ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        m_ipAddr = ipAddr;
    }

    public ResInstBasePojo getResInstBase() {
        return m_resInstBase;
    }

    public void setResInstBase(ResInstBasePojo resInstBase) {
        m_resInstBase = resInstBase;
    }
}
