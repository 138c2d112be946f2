/*
 * Sends files and form fields as one multipart POST to the backend through xUtils. upload builds
 * the request from a backend-resolved URL, a field map, one file part per path and a signed
 * Authorization header, then posts it asynchronously; uploadFiles calls it with an empty field
 * map. The outcome reaches the caller only through the supplied callback.
 */
package com.elneto.esh.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 文件上传用
 */
public class FileUploadUtils {

    public void upload(ArrayList<String> filePath, Map<String, Object> stringStringMap, String url, Callback.CommonCallback<String> commonCallback) {
        String TAG = "TAG";
        RequestParams requestParams = new RequestParams(HttpRequestUtils.backendUrl(url));
        //  告诉请求，这是一个文件上传请求
        requestParams.setMultipart(true);
        //  添加String参数
        for (String key : stringStringMap.keySet()) {
            // Each map entry becomes a multipart body field under its own key.
            requestParams.addBodyParameter(key, stringStringMap.get(key));
        }
        //  添加文件参数
        for(String path :filePath){
            LogUtils.log(TAG, "文件路径："+path );
            // Every file uses the same field name "upload", so several paths produce repeated
            // parts with that name.
            requestParams.addBodyParameter("upload", new File(path));
        }

        // A fresh signature is generated for each request.
        requestParams.addHeader("Authorization", CommonUtil.generateSign());

        if (commonCallback == null) {
            new IllegalArgumentException("commonCallback can not null");
        }

        // Both values are in milliseconds, 60,000 ms being one minute.
        requestParams.setConnectTimeout(60000); // 60秒超时时间
        requestParams.setReadTimeout(60000); // 60秒读取超时时间

        // The post runs asynchronously, and the result or failure comes back through
        // commonCallback.
        x.http().post(requestParams, commonCallback);
    }

    public void uploadFiles(ArrayList<String> filePath, String url, Callback.CommonCallback<String> commonCallback) {
        // This is a file-only upload, so an empty map adds no form fields.
        upload(filePath, new HashMap<String, Object>(), url, commonCallback);
    }
}
