/*
 * Checked exception that only wraps the cause of a report failure.
 */
package com.melritia.util.report;

/**
 * 报表异常.
 */
public class ReportException extends Exception {

    private static final long serialVersionUID = 1L;

    public ReportException(Throwable cause) {
        super(cause);
    }
}
