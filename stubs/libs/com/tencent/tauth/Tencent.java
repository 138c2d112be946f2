// Stand-in for the Tencent QQ SDK (com.tencent.tauth.Tencent): keeps whether the user granted the
// SDK's permission; no QQ sign-in or share.
package com.tencent.tauth;

public class Tencent {

    private static boolean permissionGranted;

    private Tencent() {
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static boolean isPermissionGranted() {
        return permissionGranted;
    }
}
