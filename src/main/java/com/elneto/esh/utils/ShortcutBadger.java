package com.elneto.esh.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elneto.esh.common.ShortcutBadgeException;
import com.elneto.esh.interfaces.Badger;

import java.util.Collections;
import java.util.List;

/**
 * Shows the unread count on the launcher icon: sends the badge broadcast that launchers with badge
 * support listen for, naming the app's launcher activity. 0 clears the badge.
 */
public class ShortcutBadger {
    private static final String TAG = "ShortcutBadger";
    private static final Badger BADGER = new Badger() {
        @Override
        public void setBadgeCount(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", badgeCount);
            intent.putExtra("badge_count_package_name", componentName.getPackageName());
            intent.putExtra("badge_count_class_name", componentName.getClassName());
            try {
                context.sendBroadcast(intent);
            } catch (RuntimeException e) {
                throw new ShortcutBadgeException("badge broadcast failed", e);
            }
        }

        @Override
        public List<String> getBadgerPackages() {
            return Collections.emptyList();
        }
    };

    /**
     * @return false when the app has no launcher activity or the broadcast could not be sent
     */
    public static boolean applyCount(Context context, int badgeCount) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return false;
        }
        try {
            BADGER.setBadgeCount(context, launch.getComponent(), Math.max(0, badgeCount));
            return true;
        } catch (ShortcutBadgeException e) {
            Log.w(TAG, e.getMessage());
            return false;
        }
    }
}
