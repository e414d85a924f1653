/*
 * Keeps one value per thread; get returns null until that thread calls set, or after remove.
 */
package com.melritia.core.utils;

/**
 * 保存当前线程的登录用户.
 */
public final class ThreadLocalUtil {

    private static final ThreadLocal<Object> S_HOLDER = new ThreadLocal<Object>();

    private ThreadLocalUtil() {
    }

    public static Object get() {
        return S_HOLDER.get();
    }

    public static void set(Object value) {
        S_HOLDER.set(value);
    }

    /**
     * Clears the value so a reused thread does not carry it into its next task.
     */
    public static void remove() {
        S_HOLDER.remove();
    }
}
