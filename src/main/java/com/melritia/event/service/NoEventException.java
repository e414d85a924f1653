/*
 * Checked exception with a fixed message for an event that does not exist.
 */
package com.melritia.event.service;

/**
 * 事件不存在.
 */
public class NoEventException extends Exception {

    private static final long serialVersionUID = 1L;

    public NoEventException() {
        super("event does not exist");
    }
}
