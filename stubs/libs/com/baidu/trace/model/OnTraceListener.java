// Stand-in for the Baidu trace SDK (com.baidu.trace.model.OnTraceListener): told how starting and
// stopping the trace service and the gathering went (status 0 is success).
package com.baidu.trace.model;

public interface OnTraceListener {

    void onBindServiceCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onPushCallback(byte messageType, PushMessage pushMessage);

    void onInitBOSCallback(int status, String message);
}
