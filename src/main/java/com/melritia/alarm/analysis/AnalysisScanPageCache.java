/*
 * A mutable holder for one long, blood, which starts at zero and has no bounds check.
 */
package com.melritia.alarm.analysis;

/**
 * 一个巡检页的缓存项.
 */
public class AnalysisScanPageCache {

    private long m_blood;

    public long getBlood() {
        return m_blood;
    }

    public void setBlood(long blood) {
        m_blood = blood;
    }
}
