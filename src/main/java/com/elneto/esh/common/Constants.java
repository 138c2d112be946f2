/*
 * Shared chart and tag color palettes, parsed once from hex strings, plus app-specific external
 * storage directories for pictures and videos. The directory fields are computed when the class
 * first loads, through the context that the application stored.
 */
package com.elneto.esh.common;

import android.graphics.Color;
import android.os.Environment;

import com.elneto.esh.base.MainApplication;

import java.io.File;

/**
 * 常量
 */
public class Constants {

    public static int colorIndex = 0;
    //默认图色
    public static final int[] chartColors = {
            Color.parseColor("#67b7dc"), Color.parseColor("#fdd400"), Color.parseColor("#84b761"),
            Color.parseColor("#cc4748"), Color.parseColor("#cd82ad"), Color.parseColor("#2f4074"),
            Color.parseColor("#448e4d"), Color.parseColor("#b7b83f"), Color.parseColor("#b9783f"),
            Color.parseColor("#b93e3d"), Color.parseColor("#913167")
    };

    //新图色
    public static final int[] blueGradientColors = {
            Color.parseColor("#51A6E7"), Color.parseColor("#51E7BE"), Color.parseColor("#ffffff")
    };
    public static final int[] greenGradientColors = {
            Color.parseColor("#51BEE7"), Color.parseColor("#97D54D"), Color.parseColor("#ffffff")
    };

    public static final int[] tagColors = {
            Color.parseColor("#3BE1C2"), Color.parseColor("#FCDD3B"), Color.parseColor("#FF7777"), Color.parseColor("#83b761"), Color.parseColor("#cd82ad")
    };

    /**
     * MainApplication.onCreate must have run before this class is first touched; otherwise
     * getInstance returns null and class initialization fails. The three picture fields resolve to
     * the same directory.
     */
    public static final File picturesDirectory = MainApplication.getInstance().mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    public static final File cachedPicturesDirectory = MainApplication.getInstance().mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    public static final File thumbnailDirectory = MainApplication.getInstance().mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    public static final File videoDirectory = MainApplication.getInstance().mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
}
