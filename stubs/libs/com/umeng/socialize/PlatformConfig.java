// Stand-in for Umeng share (com.umeng.socialize.PlatformConfig): keeps the keys and file provider
// set for each platform.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    /**
     * Nothing here reads these keys back; the real SDK uses them to reach each platform.
     */
    private static final Map<String, String[]> CONFIGS = new HashMap<>();

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        CONFIGS.put("weixin", new String[]{appId, appSecret});
    }

    public static void setWXFileProvider(String authority) {
        CONFIGS.put("weixin.provider", new String[]{authority});
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIGS.put("qq", new String[]{appId, appKey});
    }

    public static void setQQFileProvider(String authority) {
        CONFIGS.put("qq.provider", new String[]{authority});
    }
}
