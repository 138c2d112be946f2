// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI): one per process; the share stand-in
// has no platform activity whose result it must read, and nothing to release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;
    /**
     * Declared by the share SDK from 7.1 on, the version this stands in for: the common SDK's UMConfigure
     * looks for this field (by reflection) to know the share SDK is one it supports, else it toasts so.
     */
    private static boolean isZyb;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
