package com.elneto.esh.utils;

import android.content.Context;

/**
 * dp to pixel conversion and the screen width, for views sized in code.
 */
public class DensityUtil {

    /**
     * dp 转 px，按屏幕密度换算并四舍五入（同 DeviceUtils.dpToPx）
     */
    public static int dip2px(Context context, float dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
