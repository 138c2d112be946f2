/*
 * Works out the height in pixels of the system navigation bar for an Activity, and returns 0 when
 * no bar is detected. getNavigationBarHeight first reads the screen orientation. It then asks
 * hasNavigationBar whether the real screen is larger than the area the app can use. Only if so
 * does it look up the platform dimen by name through getDimenPixelByName.
 */
package com.elneto.esh.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * 屏幕工具
 */
public class ScreenUtil {



    /**
     * 通过上下文获取底部的高度
     * @param context 上下文
     * @return 底部的高度值
     */
    public static int getNavigationBarHeight(Context context) {
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        int navigationHeight = 0;
        // The Context is cast to Activity, so an application or service context throws
        // ClassCastException. Below SDK 14 the result is always 0.
        if (Build.VERSION.SDK_INT >= 14 && hasNavigationBar((Activity) context)) {
            navigationHeight = getDimenPixelByName(context, isPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
        }
        return navigationHeight;
    }

    /**
     * 底部是否含有底部栏
     * @param activity 指定Activity
     * @return 底部是否含有底部栏
     */
    private static boolean hasNavigationBar(Activity activity) {
        if(Build.VERSION.SDK_INT >= 17) {
            // A nonzero global force_fsg_nav_bar setting returns false before any measuring, which
            // makes the height 0.
            if(Settings.Global.getInt(activity.getContentResolver(),"force_fsg_nav_bar", 0) != 0) {
                return false;
            }
        }
        Display d = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Below SDK 17 getRealMetrics is not called, so the real sizes stay 0 and the differences
        // below cannot be positive, which gives false.
        if(Build.VERSION.SDK_INT >= 17) {
            d.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        // For example, a real height of 2340 against a usable height of 2208 leaves 132 pixels, so
        // a bar is reported; equal sizes give false.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    /**
     * 通过资源name来获取屏幕尺寸
     * @param context 上下文
     * @param name 目标名称
     * @return 所得尺寸
     */
    private static int getDimenPixelByName(Context context, String name){
        int result = 0;
        try {
            Resources res = context.getResources();
            // An id of 0 means the dimen was not found, and the result stays 0.
            int resourceId = res.getIdentifier(name, "dimen", "android");
            if (resourceId > 0) {
                // The system dimen is scaled by the system density divided by this context's
                // density. When the two densities are equal, a 132 px dimen stays 132.
                result = Math.round(res.getDimensionPixelSize(resourceId)
                        * Resources.getSystem().getDisplayMetrics().density
                        / context.getResources().getDisplayMetrics().density);
            }
        } catch (Resources.NotFoundException e) {
        }
        return result;
    }

}
