/*
 * Static file and list helpers: locating the app's pictures folder, taking the last path segment,
 * reading a whole file into bytes, closing streams without throwing, deleting a tree of files, and
 * copying a list by serialization. They share no state. readFileBytes relies on closeQuietly to
 * release its stream on every path.
 */
package com.elneto.esh.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.elneto.esh.base.MainApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    // 获取图片目录
    public static String getPicturesPath() {
        // Uses the app-specific external Pictures folder and creates it when absent, so callers
        // can write into the returned path at once.
        File picturesDir = MainApplication.getInstance().mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (!picturesDir.exists()) {
            picturesDir.mkdirs();
        }

        return picturesDir.getPath();
    }

    // 获取文件名
    public static String getFileName(String path) {
        // Returns the text after the last slash, or an empty string for empty input or a path
        // without any slash: "/a/b/c.jpg" gives "c.jpg", and "c.jpg" gives "".
        return (TextUtils.isEmpty(path) ? "" : path.lastIndexOf("/") != -1 ? path.substring(path.lastIndexOf("/") + 1) : "");
    }

    // 读取二进制文件
    public static byte[] readFileBytes(String filePath) {
        byte[] buffers = null;
        FileInputStream fis = null;
        try {
            File file = new File(filePath);
            // The buffer size is the file length cast to int. If opening the stream fails, buffers
            // is still null and null is returned.
            int fileSize = (int) file.length();
            fis = new FileInputStream(file);
            buffers = new byte[fileSize];
            fis.read(buffers, 0, fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        return buffers;
    }

    /**
     * 安静地关闭流
     *
     * @param closeable 关闭流
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("ReadFileUtils Error", "Method:readFile, Action:closeReader\t" + e.getMessage());
            }
        }
    }

    public static void deleteRecursively(File file) {
        // Files are deleted directly. A directory is itself deleted only when listFiles gives null
        // or no entries; otherwise each child is handled recursively.
        if (file.isFile()) {
            file.delete();// 如果是文件，删除

        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
            } else {
                //递归删除目录中的子目录下
                for (File f : files) {
                    deleteRecursively(f);
                }
            }
        }
    }

    /**
     * Copies through an in-memory serialization round trip, so elements must be serializable and
     * the result must deserialize as an ArrayList. Any failure is printed and an empty ArrayList
     * is returned.
     */
    public static <E> List<E> deepCopy(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(
                    byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            List<E> dest = (ArrayList<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<E>();
        }
    }
}
