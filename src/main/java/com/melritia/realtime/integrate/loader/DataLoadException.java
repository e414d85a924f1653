/*
 * Checked exception that only wraps the cause of a failed realtime data load.
 */
package com.melritia.realtime.integrate.loader;

/**
 * 实时数据加载异常.
 */
public class DataLoadException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataLoadException(Throwable cause) {
        super(cause);
    }
}
