package com.melritia.core.commons;

/**
 * 参数断言.
 */
public final class Assert {

    private Assert() {
    }

    /**
     * Throws IllegalArgumentException when the value is null.
     */
    public static void notNull(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("argument must not be null");
        }
    }
}
