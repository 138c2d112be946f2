/*
 * Holds API-level flags read once when the class loads and converts density-independent pixels to
 * physical pixels using the screen density.
 */
package com.elneto.esh.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(14)
public class DeviceUtils {
    public static boolean isSdkAtLeast14 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    public static boolean isSdkAtLeast11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public static boolean isSdkBelow11 = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;

    /**
     * 将dp值转换为px值
     *
     * @param context 上下文
     * @param dp      dp值
     * @return px值
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding ±0.5 before the cast rounds half away from zero. At density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28 px, and −10 dp gives −28 px.
        return (int) (dp * scale + (dp >= 0 ? 1 : -1) * 0.5f);
    }
}
