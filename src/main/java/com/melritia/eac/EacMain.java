/*
 * Starts the service container, registers a shutdown hook that destroys it, and then blocks the
 * main thread by joining itself.
 */
package com.melritia.eac;

import com.melritia.core.container.ContainerException;
import com.melritia.core.container.ServiceContainer;
import com.melritia.core.logger.SystemLogger;

/**
 * 启动类：启动服务容器(及其定时任务)，中断或关闭 JVM 时销毁容器.
 */
public final class EacMain {

    private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(EacMain.class);

    private EacMain() {
    }

    public static void main(String[] args) throws ContainerException {
        final ServiceContainer t_container = ServiceContainer.getInstance();
        t_container.start();
        // Because main does not return on its own, the hook is what destroys the container when
        // the JVM exits or is signalled.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                t_container.destroy();
            }
        });
        S_LOGGER.info("event and alarm console started");
        try {
            // A thread joining itself never finishes, so main leaves this call only on interrupt.
            Thread.currentThread().join();
        } catch (InterruptedException t_e) {
            // On interrupt the container is destroyed here as well, and the hook can still call
            // destroy again at JVM exit.
            t_container.destroy();
            S_LOGGER.info("event and alarm console stopped");
        }
    }
}
