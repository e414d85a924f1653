/*
 * One user's watch entry on a resource instance, or on a metric of it when the metric flag is set.
 * The same type serves as both stored record and query condition in the attention service.
 */
package com.melritia.event.pojo;

/**
 * 用户关注的资源或指标.
 */
public class EventAttentionResourcesPojo {

    private String m_userId;

    private String m_instId;

    private String m_metricId;

    private boolean m_isMetric;

    public String getUserId() {
        return m_userId;
    }

    public void setUserId(String userId) {
        m_userId = userId;
    }

    public String getInstId() {
        return m_instId;
    }

    public void setInstId(String instId) {
        m_instId = instId;
    }

    public String getMetricId() {
        return m_metricId;
    }

    public void setMetricId(String metricId) {
        m_metricId = metricId;
    }

    /**
     * The accessor is getIsMetric, so bean-based mapping sees a property named isMetric, not
     * metric.
     */
    public boolean getIsMetric() {
        return m_isMetric;
    }

    public void setIsMetric(boolean isMetric) {
        m_isMetric = isMetric;
    }
}
