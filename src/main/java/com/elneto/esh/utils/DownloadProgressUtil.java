/*
 * Reads one download's byte counts from DownloadManager and turns them into a percentage from 0 to
 * 100.
 */
package com.elneto.esh.utils;

import android.app.DownloadManager;
import android.database.Cursor;

public class DownloadProgressUtil {
    /**
     * 查询下载进度
     * 0-100
     */
    public static float getDownloadProgress(long downloadId, DownloadManager downloadManager){
        float percentage = 0f;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // A missing row or a null cursor leaves the result at 0.
        if(c != null && c.moveToFirst()) {
            int totalSizeIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int bytesSoFarIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int totalSizeBytes = c.getInt(totalSizeIndex);
            int bytesDownloadedSoFar = c.getInt(bytesSoFarIndex);
            // An unknown or zero total also gives 0. Otherwise, for example, 512 of 2048 bytes
            // gives 25.0.
            if (totalSizeBytes > 0) {
                percentage = (bytesDownloadedSoFar * 1.0f / (totalSizeBytes * 1.0f)) * 100;
            }
        }
        // The cursor is closed whether or not a row was found.
        if (c != null) {
            c.close();
        }
        return percentage;
    }
}
