package com.elneto.esh.interfaces;

import android.util.Log;

import org.xutils.common.Callback;

/**
 * The callback HttpRequestUtils hands to xUtils: screens override the results they use and call
 * super first. Errors and cancels are logged here, so a screen that ignores them still leaves a
 * trace.
 */
public class HttpCommonCallBackListener implements Callback.CommonCallback<String> {
    private static final String TAG = "HttpCommonCallBack";

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Log.w(TAG, "request failed" + (isOnCallback ? " in the success callback" : ""), ex);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        Log.w(TAG, "request cancelled", cex);
    }

    @Override
    public void onFinished() {
    }
}
