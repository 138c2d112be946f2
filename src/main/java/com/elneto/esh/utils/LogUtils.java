/*
 * Accepts a tag and message for logging and discards both.
 */
package com.elneto.esh.utils;

public class LogUtils {

    // 日志输出已关闭
    public static void log(String tag, String msg) {
    }
}
