/*
 * Plain bean for the basic attributes of a resource instance: its id, tree node id, policy type,
 * ip4Display value and contact, domain, location, model and vendor names. Every field is a string
 * that starts null. The accessors store and return values with no checks, so null, empty or
 * duplicate values pass through as given. ResInstancePojo extends it, and ResInstQueryParam holds
 * one as part of a query condition.
 */
package com.melritia.base.resource.pojo;

/**
 * 资源实例基本信息.
 */
public class ResInstBasePojo {

    /**
     * Read by getId; nothing in this class keeps it unique or non-null.
     */
    private String m_id;

    private String m_treeNodeId;

    private String m_policyType;

    private String m_ip4Display;

    private String m_contactName;

    private String m_domainName;

    private String m_locationName;

    private String m_modelNumber;

    private String m_vendorName;

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getTreeNodeId() {
        return m_treeNodeId;
    }

    public void setTreeNodeId(String treeNodeId) {
        m_treeNodeId = treeNodeId;
    }

    public String getPolicyType() {
        return m_policyType;
    }

    public void setPolicyType(String policyType) {
        m_policyType = policyType;
    }

    public String getIp4Display() {
        return m_ip4Display;
    }

    public void setIp4Display(String ip4Display) {
        m_ip4Display = ip4Display;
    }

    public String getContactName() {
        return m_contactName;
    }

    public void setContactName(String contactName) {
        m_contactName = contactName;
    }

    public String getDomainName() {
        return m_domainName;
    }

    public void setDomainName(String domainName) {
        m_domainName = domainName;
    }

    public String getLocationName() {
        return m_locationName;
    }

    public void setLocationName(String locationName) {
        m_locationName = locationName;
    }

    public String getModelNumber() {
        return m_modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        m_modelNumber = modelNumber;
    }

    public String getVendorName() {
        return m_vendorName;
    }

    public void setVendorName(String vendorName) {
        m_vendorName = vendorName;
    }
}
