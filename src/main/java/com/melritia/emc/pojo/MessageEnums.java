/*
 * Groups the message send-status and send-channel enums inside a holder class that cannot be
 * instantiated.
 */
package com.melritia.emc.pojo;

/**
 * 消息枚举.
 */
public final class MessageEnums {

    private MessageEnums() {
    }

    /**
     * 发送状态.
     */
    public enum MessageStatus {
        S_SUCCESS, S_FAILURE, S_COMPRESSED
    }

    /**
     * 发送方式.
     */
    public enum MessageType {
        EMAIL, SMS, VOICE, APP
    }
}
