/*
 * Clears the app's working folders on external storage. Each of six fixed subfolders under one
 * common root is passed to FileUtils.deleteRecursively only when it exists. Missing folders are
 * simply skipped.
 */
package com.elneto.esh.utils;

import android.os.Environment;

import java.io.File;

public class HeadimgUtil {

    private static String headDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yunzhixun/head";


    /**
     * 清除相关文件夹
     */
    public static void clearAppDirectories() {
        String crashDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yunzhixun/crash";
        String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yunzhixun/file";
        String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yunzhixun/image";
        String logDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yunzhixun/log";
        String pictureDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yunzhixun/picture";
        String voiceDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yunzhixun/voice";

        // 清除各个指定文件夹中的文件
        clearDirectory(crashDir);
        clearDirectory(fileDir);
        clearDirectory(imageDir);
        clearDirectory(logDir);
        clearDirectory(pictureDir);
        clearDirectory(voiceDir);
    }


    /**
     * Only checks existence before deleting; what remains afterwards follows
     * FileUtils.deleteRecursively.
     */
    private static void clearDirectory(String directoryPath) {
        File directory = new File(directoryPath);
        if (directory.exists()) {
            FileUtils.deleteRecursively(directory);
        }
    }
}
