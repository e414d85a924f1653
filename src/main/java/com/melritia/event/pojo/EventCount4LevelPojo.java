/*
 * Event counts split across six severity levels, with one Integer per level.
 */
package com.melritia.event.pojo;

/**
 * 按级别的事件数.
 */
public class EventCount4LevelPojo {

    /**
     * Counts are boxed Integer, so a level that was never set is null rather than 0, and any sum
     * needs a null check.
     */
    private Integer m_critical;

    private Integer m_major;

    private Integer m_minor;

    private Integer m_warning;

    private Integer m_indeterminate;

    /**
     * The levels are independent fields, and nothing here computes a total or checks that counts
     * are non-negative.
     */
    private Integer m_cleared;

    public Integer getCritical() {
        return m_critical;
    }

    public void setCritical(Integer critical) {
        m_critical = critical;
    }

    public Integer getMajor() {
        return m_major;
    }

    public void setMajor(Integer major) {
        m_major = major;
    }

    public Integer getMinor() {
        return m_minor;
    }

    public void setMinor(Integer minor) {
        m_minor = minor;
    }

    public Integer getWarning() {
        return m_warning;
    }

    public void setWarning(Integer warning) {
        m_warning = warning;
    }

    public Integer getIndeterminate() {
        return m_indeterminate;
    }

    public void setIndeterminate(Integer indeterminate) {
        m_indeterminate = indeterminate;
    }

    public Integer getCleared() {
        return m_cleared;
    }

    public void setCleared(Integer cleared) {
        m_cleared = cleared;
    }
}
