/*
 * Downloads an APK through the system DownloadManager. enqueueDownload configures a request and
 * returns its id. The file lands at downloadAPP/<versionName>.apk under the app's external files
 * directory, the path DownloadReceiver rebuilds before installing.
 */
package com.elneto.esh.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class AppUpdateUtils {

    private final Context context;
    private DownloadManager downloadManager;
    private DownloadManager.Request request;

    public AppUpdateUtils(Context context) {
        this.context = context;
        // With a null context, downloadManager stays null and enqueueDownload cannot be used.
        if (context != null)
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private void configureRequest(String url,String versionName) {
        request = new DownloadManager.Request(Uri.parse(url));
        // Either Wi-Fi or mobile data may carry the download, and the notification stays visible
        // after it completes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI|DownloadManager.Request.NETWORK_MOBILE);
        request.allowScanningByMediaScanner();
        request.setDestinationInExternalFilesDir(context,"downloadAPP",versionName+".apk");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        request.setVisibleInDownloadsUi(true);
    }

    public long enqueueDownload(String url,String versionName) {
        configureRequest(url,versionName);

        return downloadManager.enqueue(request);
    }
}
