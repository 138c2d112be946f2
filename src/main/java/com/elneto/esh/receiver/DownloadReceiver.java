package com.elneto.esh.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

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
            preferences = new Preferences(context);
            File apkFile = new File(context.getExternalFilesDir("downloadAPP"), preferences.getStringValue("updateVersionName")+".apk");
            InstallApkUtil.installApk(context, apkFile.getAbsolutePath());
        }
    }
}
