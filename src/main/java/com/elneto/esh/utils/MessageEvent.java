/*
 * Event payload carrying a message, plus either an extra string or an integer code. Fields that a
 * constructor does not set stay null or zero.
 */
package com.elneto.esh.utils;

/**
 * Description: EventBus事件传递
 */
public class MessageEvent {
    private String message;

    private String extra;

    private int code;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getExtra() {
        return extra;
    }

    public int getCode() {
        return code;
    }

    public MessageEvent(String message, String extra) {
        this.message = message;
        this.extra = extra;
    }

    public MessageEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
