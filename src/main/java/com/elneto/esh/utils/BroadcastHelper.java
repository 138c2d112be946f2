/*
 * Checks through PackageManager whether any broadcast receiver is declared to match a given
 * Intent.
 */
package com.elneto.esh.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * 广播助手类
 * 
 */
public class BroadcastHelper {

    /**
     * 判断是否有接收器的针对某个Intent
     * 
     * @param context
     *            上下文
     * @param in
     *            Intent对象
     * @return 是否有
     */
    public static boolean hasReceivers(Context context, Intent in) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryBroadcastReceivers(in, 0);
        // A null list and an empty list both count as no receiver.
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }
}
