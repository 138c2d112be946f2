/*
 * Holds one shared year-month-day formatter for dates across the app.
 */
package com.elneto.esh.utils;

import java.text.SimpleDateFormat;

/**
 * Description:DateType 格式帮助类
 */
public class FormatUtils {

    public static SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
}
