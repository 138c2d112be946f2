/*
 * Corrects photos whose EXIF orientation tag says 90 degrees. rotateImageIfNeeded decodes the file
 * and asks readRotationDegree for the tag's angle, then overwrites the same path with a rotated
 * JPEG. Angles of 0, 180 and 270 leave the file as it is.
 */
package com.elneto.esh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapDegreeUtils {
    /**
     * 照片旋转角度为90度时，将其旋转后覆盖保存
     *
     * @param imagePath 照片路径
     */
    public static void rotateImageIfNeeded(Context context,String imagePath) throws IOException {

        BitmapFactory.Options opts = new BitmapFactory.Options();

        // A bounds-only decode fills outWidth and outHeight without allocating pixels; the full
        // decode below uses default options, so its size matches these values.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, new BitmapFactory.Options());
        Uri imageUri = Uri.fromFile(new File(imagePath));
        int degree = readRotationDegree(context, imageUri, imagePath);

        Matrix matrix = new Matrix();
        if (degree == 90) {
            // Rotating about the bitmap's centre and passing the matrix to createBitmap yields a
            // bitmap with width and height swapped.
            matrix.postRotate(degree, bitmap.getWidth() / 2f,
                    bitmap.getHeight() / 2f);
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, opts.outWidth,
                    opts.outHeight, matrix, true);
            // 保存处理后的图片
            FileOutputStream outputStream = new FileOutputStream(imagePath);
            // Writes at JPEG quality 100 over the original path; an IOException from opening or
            // writing propagates to the caller.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        }
    }

    /**
     * 读取照片旋转角度
     *
     * @param path 照片路径
     * @return 角度
     */
    public static int readRotationDegree(Context context, Uri uri,String path) {
        int degree = 0;
        try {
            context.getContentResolver().notifyChange(uri, null);
            File imageFile = new File(path);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            // Any exception, such as an unreadable file, is swallowed and the angle stays 0;
            // orientation values other than the three rotations, including flips and undefined,
            // also give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }
}
