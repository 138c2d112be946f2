// Stand-in for the Baidu trace SDK (com.baidu.trace.model.BaseResponse): tag, status (0 is
// success) and message of a query's answer.
package com.baidu.trace.model;

public abstract class BaseResponse {

    protected int tag;
    protected int status;
    protected String message = "成功";

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
