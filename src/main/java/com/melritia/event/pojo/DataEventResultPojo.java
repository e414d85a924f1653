/*
 * Event detail record that extends DataEventPojo with resource attributes (IP, contact, location,
 * model number), display names for contact, domain, location and vendor, and a few flags. Every
 * field is a plain property with no logic, filled by whatever code builds the detail.
 */
package com.melritia.event.pojo;

import com.melritia.base.pojo.event.DataEventPojo;

/**
 * 事件详情.
 */
public class DataEventResultPojo extends DataEventPojo {

    private String m_source;

    /**
     * These resource attributes and the name fields below are separate values; nothing here
     * derives one from another.
     */
    private String m_resIp;

    private String m_resContact;

    private String m_resLocation;

    private String m_resModelNumber;

    private String m_contactName;

    private String m_domainName;

    private String m_locationName;

    private String m_vendorName;

    /**
     * Stored as a byte rather than a boolean; being primitive, it starts at 0 and cannot be null.
     */
    private byte m_hasRefEventId;

    /**
     * Primitive boolean defaulting to false; its accessor uses the is prefix, unlike
     * getHasRefEventId.
     */
    private boolean m_perfAlarm;

    /**
     * A free string rather than a CustomEventViewType, so any value is accepted.
     */
    private String m_viewType;

    public String getSource() {
        return m_source;
    }

    public void setSource(String source) {
        m_source = source;
    }

    public String getResIp() {
        return m_resIp;
    }

    public void setResIp(String resIp) {
        m_resIp = resIp;
    }

    public String getResContact() {
        return m_resContact;
    }

    public void setResContact(String resContact) {
        m_resContact = resContact;
    }

    public String getResLocation() {
        return m_resLocation;
    }

    public void setResLocation(String resLocation) {
        m_resLocation = resLocation;
    }

    public String getResModelNumber() {
        return m_resModelNumber;
    }

    public void setResModelNumber(String resModelNumber) {
        m_resModelNumber = resModelNumber;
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

    public String getVendorName() {
        return m_vendorName;
    }

    public void setVendorName(String vendorName) {
        m_vendorName = vendorName;
    }

    public byte getHasRefEventId() {
        return m_hasRefEventId;
    }

    public void setHasRefEventId(byte hasRefEventId) {
        m_hasRefEventId = hasRefEventId;
    }

    public boolean isPerfAlarm() {
        return m_perfAlarm;
    }

    public void setPerfAlarm(boolean perfAlarm) {
        m_perfAlarm = perfAlarm;
    }

    public String getViewType() {
        return m_viewType;
    }

    public void setViewType(String viewType) {
        m_viewType = viewType;
    }
}
