/*
 * Checked exception for service-layer failures, built from a message, a cause, or both.
 */
package com.melritia.core.service;

/**
 * 服务层异常.
 */
public class ServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }

    /**
     * With only a cause, Throwable takes the cause's toString as the message.
     */
    public ServiceException(Throwable cause) {
        super(cause);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
