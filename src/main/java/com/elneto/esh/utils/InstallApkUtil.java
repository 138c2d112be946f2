/*
 * Starts the system package installer on an APK path, passing the file as a FileProvider content
 * Uri; a path with no file does nothing.
 */
package com.elneto.esh.utils;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer, through the app's FileProvider.
 */
public class InstallApkUtil {

    public static void installApk(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUriHelper.getUriForFile(context, apkFile), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer; the read grant lets the
        // installer open the provider Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
