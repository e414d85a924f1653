/*
 * Wraps the logged-in user's UserPojo; the field is null until set.
 */
package com.melritia.org.pojo;

/**
 * 登录用户.
 */
public class LoginUser {

    private UserPojo m_user;

    public UserPojo getUser() {
        return m_user;
    }

    public void setUser(UserPojo user) {
        m_user = user;
    }
}
