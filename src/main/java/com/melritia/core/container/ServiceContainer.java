/*
 * Process-wide singleton that owns one Spring XML application context built from
 * service-container.xml and hands out its beans by name. It also looks up texts in
 * messages.properties. start and destroy are synchronized and can be called again in pairs.
 * getServiceComponent reads the volatile context without locking, so lookups fail with
 * ContainerException before start and after destroy. Message texts are loaded from the classpath
 * on first use and kept until the process ends, because destroy does not clear them.
 */
package com.melritia.core.container;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.springframework.beans.BeansException;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 服务容器：service-container.xml 中的服务组件按名称提供，messages.properties 提供界面文字.
 */
public final class ServiceContainer {

    private static final String S_CONTAINER_FILE = "service-container.xml";

    private static final String S_MESSAGES_FILE = "messages.properties";

    private static final ServiceContainer S_INSTANCE = new ServiceContainer();

    /**
     * Volatile, so getServiceComponent sees a context that start published or destroy cleared on
     * another thread without taking the lock.
     */
    private volatile ClassPathXmlApplicationContext m_context;

    private Properties m_messages;

    private ServiceContainer() {
    }

    public static ServiceContainer getInstance() {
        return S_INSTANCE;
    }

    /**
     * Opens the context; a second call does nothing. The context is published before it is
     * refreshed, so a job started by the last bean can already look up the earlier ones.
     */
    public synchronized void start() throws ContainerException {
        if (m_context != null) {
            return;
        }
        try {
            m_context = new ClassPathXmlApplicationContext(new String[] {S_CONTAINER_FILE}, false);
            m_context.refresh();
        } catch (BeansException t_e) {
            // Clearing the half-built context lets a later start try again instead of returning
            // early at the null check.
            m_context = null;
            throw new ContainerException(t_e.getMessage(), t_e);
        }
    }

    public synchronized void destroy() {
        if (m_context != null) {
            m_context.close();
            m_context = null;
        }
    }

    public Object getServiceComponent(String name) throws ContainerException {
        // Reads the field once into a local, so a concurrent destroy cannot clear it between the
        // null check and getBean.
        ClassPathXmlApplicationContext t_context = m_context;
        if (t_context == null) {
            throw new ContainerException("service container is not started");
        }
        try {
            return t_context.getBean(name);
        } catch (BeansException t_e) {
            throw new ContainerException(t_e.getMessage(), t_e);
        }
    }

    /**
     * The text of the key in messages.properties, or the key itself when absent.
     */
    public String getMessageText(String key) {
        return messages().getProperty(key, key);
    }

    private synchronized Properties messages() {
        if (m_messages == null) {
            Properties t_messages = new Properties();
            try {
                // A missing file gives null here and leaves the properties empty, so every lookup
                // returns its own key.
                InputStream t_in = ServiceContainer.class.getClassLoader().getResourceAsStream(S_MESSAGES_FILE);
                if (t_in != null) {
                    try {
                        // Uses a UTF-8 reader because Properties.load on a raw stream would decode
                        // as ISO-8859-1 and garble non-Latin text.
                        t_messages.load(new InputStreamReader(t_in, StandardCharsets.UTF_8));
                    } finally {
                        t_in.close();
                    }
                }
            } catch (IOException t_e) {
                // On a read failure m_messages stays null, so the next call tries to load again.
                throw new IllegalStateException("cannot read " + S_MESSAGES_FILE, t_e);
            }
            m_messages = t_messages;
        }
        return m_messages;
    }
}
