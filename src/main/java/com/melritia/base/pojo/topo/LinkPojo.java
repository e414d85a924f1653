/*
 * Holds one link as three strings, its own id and the ids at its source and destination ends,
 * stored and returned by plain accessors with no checks; IResInstanceService.getLinkById returns
 * it.
 */
package com.melritia.base.pojo.topo;

/**
 * 链路.
 */
public class LinkPojo {

    private String m_id;

    private String m_srcId;

    private String m_destId;

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getSrcId() {
        return m_srcId;
    }

    public void setSrcId(String srcId) {
        m_srcId = srcId;
    }

    public String getDestId() {
        return m_destId;
    }

    public void setDestId(String destId) {
        m_destId = destId;
    }
}
