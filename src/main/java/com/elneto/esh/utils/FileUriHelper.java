package com.elneto.esh.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The content:// Uri another app (the camera, an installer) may write or read a file of the app
 * through: the app's FileProvider, authority "<package>.provider" (the one MainApplication gives the share SDK).
 */
public class FileUriHelper {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
