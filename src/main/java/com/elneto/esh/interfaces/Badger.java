/*
 * Contract for setting a launcher badge count on an app component and for returning a list of
 * package names.
 */
package com.elneto.esh.interfaces;

import android.content.ComponentName;
import android.content.Context;

import com.elneto.esh.common.ShortcutBadgeException;

import java.util.List;

public interface Badger {
    /**
     * Failures are reported through ShortcutBadgeException.
     */
    void setBadgeCount(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    List<String> getBadgerPackages();//徽标包
}
