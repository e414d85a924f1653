/*
 * Checked exception of the service container. ServiceContainer throws it when it is not started or
 * when Spring cannot build or find a bean, and keeps the BeansException as the cause.
 */
package com.melritia.core.container;

/**
 * 容器异常：服务组件不存在或容器未启动.
 */
public class ContainerException extends Exception {

    private static final long serialVersionUID = 1L;

    public ContainerException(String message) {
        super(message);
    }

    public ContainerException(Throwable cause) {
        super(cause);
    }

    public ContainerException(String message, Throwable cause) {
        super(message, cause);
    }
}
