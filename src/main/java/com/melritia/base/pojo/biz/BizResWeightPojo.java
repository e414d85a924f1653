/*
 * A bean tying a resource id to a business id, returned in lists by
 * IBizResWeightService.getByBizId. It holds no weight value itself.
 */
package com.melritia.base.pojo.biz;

/**
 * 业务中资源的权重.
 */
public class BizResWeightPojo {

    private String m_bizId;

    private String m_resId;

    public String getBizId() {
        return m_bizId;
    }

    public void setBizId(String bizId) {
        m_bizId = bizId;
    }

    public String getResId() {
        return m_resId;
    }

    public void setResId(String resId) {
        m_resId = resId;
    }
}
