/*
 * Thin wrapper over java.util.logging that maps debug to FINE, info to INFO and error to SEVERE.
 * Each factory call wraps the JUL logger for a name built from the class, optionally prefixed by a
 * module. Every record gives the logger name as its source class and no method, so JUL does not
 * try to infer the caller.
 */
package com.melritia.core.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 系统日志，基于 java.util.logging.
 */
public final class SystemLogger {

    private final Logger m_logger;

    private SystemLogger(Logger logger) {
        m_logger = logger;
    }

    public static SystemLogger getSystemLogger(Class<?> clazz) {
        return new SystemLogger(Logger.getLogger(clazz.getName()));
    }

    /**
     * The module (a PortalModule or a name) only qualifies the logger name.
     */
    public static SystemLogger getSystemLogger(Class<?> clazz, Object module) {
        // PortalModule.EAC with class com.example.Foo gives the logger name EAC.com.example.Foo.
        return new SystemLogger(Logger.getLogger(module + "." + clazz.getName()));
    }

    public boolean isDebugEnabled() {
        return m_logger.isLoggable(Level.FINE);
    }

    public void debug(String message) {
        m_logger.logp(Level.FINE, m_logger.getName(), null, message);
    }

    public void info(String message) {
        m_logger.logp(Level.INFO, m_logger.getName(), null, message);
    }

    public void error(String message) {
        m_logger.logp(Level.SEVERE, m_logger.getName(), null, message);
    }

    public void error(String message, Throwable cause) {
        m_logger.logp(Level.SEVERE, m_logger.getName(), null, message, cause);
    }
}
