/*
 * Reacts to the system's download-complete broadcast. It takes the finished download id and asks
 * DownloadManager whether that download succeeded. If it did, it hands the APK at
 * downloadAPP/<updateVersionName>.apk in the app's external files directory to InstallApkUtil.
 * AppUpdateUtils saves to the same path, so the version name stored in preferences must equal the
 * one passed to enqueueDownload.
 */
package com.elneto.esh.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.elneto.esh.utils.InstallApkUtil;
import com.elneto.esh.utils.Preferences;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {

    private DownloadManager downloadManager;
    private Preferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        //判断是否下载完成的广播
        if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
            //获取下载任务的id
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            long myDwonloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // A missing extra yields the -1 default, and that or any non-successful status ends
            // handling without installing.
            if (myDwonloadID == -1 || !isDownloadSuccessful(myDwonloadID)) {
                return;
            }
            preferences = new Preferences(context);
            File apkFile = new File(context.getExternalFilesDir("downloadAPP"), preferences.getStringValue("updateVersionName")+".apk");
            InstallApkUtil.installApk(context, apkFile.getAbsolutePath());
        }
    }

    private boolean isDownloadSuccessful(long id) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            // moveToFirst is false when no row matches the id, for example for a removed download,
            // which counts as failure.
            return cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }
}
