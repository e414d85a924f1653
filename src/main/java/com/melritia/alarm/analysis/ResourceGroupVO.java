/*
 * Groups related resource instances under one resource type name and tree node id.
 * IEacAnalysisTool.getAlliedResources returns a list of these for an instance.
 */
package com.melritia.alarm.analysis;

import com.melritia.base.resource.pojo.ResInstancePojo;

import java.util.List;

/**
 * 一类关联资源.
 */
public class ResourceGroupVO {

    private String m_resTypeName;

    private String m_treenodeId;

    /**
     * Null until set. The stored list is the caller's own reference, not a copy.
     */
    private List<ResInstancePojo> m_resInstancePojos;

    public String getResTypeName() {
        return m_resTypeName;
    }

    public void setResTypeName(String resTypeName) {
        m_resTypeName = resTypeName;
    }

    public String getTreenodeId() {
        return m_treenodeId;
    }

    public void setTreenodeId(String treenodeId) {
        m_treenodeId = treenodeId;
    }

    public List<ResInstancePojo> getResInstancePojos() {
        return m_resInstancePojos;
    }

    public void setResInstancePojos(List<ResInstancePojo> resInstancePojos) {
        m_resInstancePojos = resInstancePojos;
    }
}
