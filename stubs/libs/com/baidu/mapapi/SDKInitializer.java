// Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer): remembers that the map SDK
// was initialized, the privacy consent and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {

    private static Context appContext;
    private static boolean agreed;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    public static boolean isAgreePrivacy() {
        return agreed;
    }

    public static void initialize(Context context) throws BaiduMapSDKException {
        // Unlike Baidu's SDK, which throws when privacy consent has not been given, this checks
        // only the context.
        if (context == null) {
            throw new BaiduMapSDKException("context is null");
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context context() {
        return appContext;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
