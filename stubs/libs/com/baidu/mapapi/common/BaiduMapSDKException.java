// Stand-in for the Baidu map SDK (com.baidu.mapapi.common.BaiduMapSDKException): thrown when the
// SDK is used before it is initialized.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
