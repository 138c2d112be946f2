// Stand-in for the Baidu trace SDK (com.baidu.trace.model.PushMessage): a message the trace
// service pushes.
package com.baidu.trace.model;

public class PushMessage {

    private String message;

    public PushMessage() {
    }

    public PushMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
