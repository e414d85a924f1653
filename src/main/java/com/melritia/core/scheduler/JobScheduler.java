/*
 * Runs every configured job on one daemon thread named eac-scheduler. start schedules each job
 * with no initial delay and a fixed delay equal to its interval in seconds, and destroy stops the
 * executor. Because there is a single thread, jobs run one at a time and a slow job delays the
 * rest.
 */
package com.melritia.core.scheduler;

import com.melritia.core.logger.SystemLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 定时任务调度：容器启动时开始，每个任务立即运行一次，之后按其间隔运行，直到容器销毁.
 */
public class JobScheduler {

    private static final SystemLogger S_LOGGER = SystemLogger.getSystemLogger(JobScheduler.class);

    private List<AbstractJob> m_jobs = new ArrayList<AbstractJob>();

    private ScheduledExecutorService m_executor;

    public void setJobs(List<AbstractJob> jobs) {
        m_jobs = jobs;
    }

    public synchronized void start() {
        m_executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread t_thread = new Thread(runnable, "eac-scheduler");
                t_thread.setDaemon(true);
                return t_thread;
            }
        });
        for (final AbstractJob t_job : m_jobs) {
            // A fixed delay counts from the end of each run: an interval of 60 with a 5-second job
            // starts runs at 0, 65 and 130 seconds. A non-positive interval makes this call throw
            // IllegalArgumentException.
            m_executor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    JobScheduler.this.run(t_job);
                }
            }, 0, t_job.getInterval(), TimeUnit.SECONDS);
        }
    }

    public synchronized void destroy() {
        if (m_executor != null) {
            // shutdownNow interrupts a running job and drops the pending runs.
            m_executor.shutdownNow();
            m_executor = null;
        }
    }

    /**
     * A job's exception is logged, and the job runs again at its next time.
     */
    private void run(AbstractJob job) {
        S_LOGGER.info("job " + job.getName() + " runs");
        try {
            job.execute(job.getName(), job.getParams());
        } catch (Throwable t_e) {
            S_LOGGER.error("job " + job.getName() + " failed: " + t_e.getMessage(), t_e);
        }
    }
}
