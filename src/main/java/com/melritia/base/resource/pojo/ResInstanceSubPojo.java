/*
 * Bean for a resource sub-instance with three strings, its own id, an instance id and a policy
 * type, all starting null; IResSubChangeListener receives batches of these.
 */
package com.melritia.base.resource.pojo;

/**
 * 资源子实例.
 */
public class ResInstanceSubPojo {

    private String m_id;

    private String m_instId;

    private String m_policyType;

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getInstId() {
        return m_instId;
    }

    public void setInstId(String instId) {
        m_instId = instId;
    }

    public String getPolicyType() {
        return m_policyType;
    }

    public void setPolicyType(String policyType) {
        m_policyType = policyType;
    }
}
