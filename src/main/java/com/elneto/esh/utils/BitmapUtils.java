/*
 * Decodes images into bitmaps capped near a shared maximum size, saves bitmaps as JPEG and
 * snapshots views. decodeFile and decodeStream both reduce to decodeBytes. It reads the image
 * bounds first and derives a power-of-two or multiple-of-eight sample size from maxWidth times
 * maxHeight, then decodes. setMaxSize and resetMaxSize change that static limit for every later
 * caller.
 */
package com.elneto.esh.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap处理工具类
 */
public class BitmapUtils {

    /**
     * Bitmap的最大宽度值
     */
    private static int maxWidth = 128;
    /**
     * Bitmap的最大高度值
     */
    private static int maxHeight = 128;

    /**
     * 设置Bitmap的最大宽高值，取两个参数中的较大者
     * 
     * @param size
     *            作为宽高值
     * @param minSize
     *            宽高的最小值
     */
    public static void setMaxSize(int size, int minSize) {
        // Effectively max(size, minSize): setMaxSize(50, 100) stores 100 for both width and
        // height.
        if (size <= minSize) {
            size = minSize;
        }
        maxWidth = size;
        maxHeight = size;
    }

    /**
     * 重置Bitmap的最大宽高值
     */
    public static void resetMaxSize() {
        maxWidth = 128;
        maxHeight = 128;
    }

    /**
     * Bitmap解码
     * 
     * @param bytes
     *            字节数组
     * @return Bitmap对象
     */
    public static Bitmap decodeBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass only reads dimensions; inJustDecodeBounds must be false again before
            // the second pass, or no pixels are returned.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            // With the default 128×128 limit, a 1024×768 image gives ceil(sqrt(786432 / 16384)) =
            // 7, which rounds up to 8, so it decodes at 128×96. Any failure is caught and null is
            // returned.
            opts.inSampleSize = calculateSampleSize(opts, -1, maxWidth
                    * maxHeight);
            opts.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Bitmap解码
     * 
     * @param ins
     *            输入流
     * @return Bitmap对象
     */
    public static Bitmap decodeStream(InputStream ins) {
        if (ins == null) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // The whole stream is buffered in memory in 4 KB reads before decoding; closing it is
            // left to the caller.
            while ((n = ins.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            byte[] b = bos.toByteArray();
            bitmap = decodeBytes(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Bitmap解码
     * 
     * @param filePath
     *            文件路径
     * @return Bitmap对象
     */
    public static Bitmap decodeFile(String filePath) {
        // A null or empty path returns null without touching the file system.
        if (StringUtils.isEmpty((CharSequence) filePath)) {
            return null;
        }

        byte[] bytes = FileUtils.readFileBytes(filePath);
        return decodeBytes(bytes);
    }

    /**
     * 计算图片的缩放值
     * 
     * @param options
     *            BitmapFactory.Options
     * @param minSideLength
     *            最小边长，-1为不用作计算
     * @param maxNumOfPixels
     *            总像素数，-1为不用作计算
     * @return 缩放值
     */
    public static int calculateSampleSize(BitmapFactory.Options options,
            int minSideLength, int maxNumOfPixels) {
        int sampleSize = computeRawSampleSize(options, minSideLength,
                maxNumOfPixels);

        int roundedSize;
        // Up to 8, the size rounds to the next power of two (3 becomes 4, 5 becomes 8); above 8 it
        // rounds up to a multiple of 8 (10 becomes 16).
        if (sampleSize <= 8) {
            roundedSize = 1;
            while (roundedSize < sampleSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (sampleSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * 计算图片的原始缩放值
     * 
     * @param options
     *            BitmapFactory.Options
     * @param minSideLength
     *            最小边长，-1为不用作计算
     * @param maxNumOfPixels
     *            总像素数，-1为不用作计算
     * @return 缩放值
     */
    private static int computeRawSampleSize(BitmapFactory.Options options,
            int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        // lowerBound is the smallest scale that brings width times height within maxNumOfPixels.
        // upperBound is the largest scale that keeps both sides at least minSideLength, and it
        // stays 128 when minSideLength is unused.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
                .sqrt(w * h / maxNumOfPixels));

        int upperBound = 128;
        if (minSideLength != -1) {
            upperBound = (int) Math.min(Math.floor(w / minSideLength),
                    Math.floor(h / minSideLength));
        }

        // When the two limits conflict, the pixel budget wins.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * 保存Bitmap
     * 
     * @param bitmap
     * @param filePath
     *            文件路径
     * @return 是否成功
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        if (bitmap == null || filePath == null) {
            return false;
        }

        boolean saved = false;
        File file = new File(filePath);
        // Any existing file is deleted first. The result is true only when compress, flush and
        // close all finish without an IOException, at JPEG quality 80.
        if (file.exists()) {
            file.delete();
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return saved;
    }

    /**
     * 截取View到Bitmap
     * 
     * @param view
     *            View
     * @return Bitmap，失败为NULL
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = null;

        view.setDrawingCacheEnabled(true);
        // Measuring with UNSPECIFIED lets the view take its own preferred size, independent of any
        // parent. Layout then applies that size, so the drawing cache has content even for a view
        // not yet laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        bitmap = Bitmap.createBitmap(view.getDrawingCache());

        return bitmap;
    }
}
