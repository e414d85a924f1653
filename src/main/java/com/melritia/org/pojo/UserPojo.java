/*
 * Mutable holder of a user's id and name, read and written through plain getters and setters with
 * no checks.
 */
package com.melritia.org.pojo;

/**
 * 用户.
 */
public class UserPojo {

    private String m_id;

    private String m_name;

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }
}
