/*
 * Runs a full-screen camera view and returns the capture to the caller through the activity
 * result. A still photo is written as a JPEG into Constants.picturesDirectory, and its file name
 * is returned under "path" with RESULT_OK, or RESULT_CANCELED if writing failed. A recorded
 * video's path is returned under "path" with result code 1. Pause and resume are forwarded to the
 * camera view.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.Constants;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CamerActivity extends BaseAnnotationActivity {
    private JCameraView cameraView;
    private String photoName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        cameraView = (JCameraView) findViewById(R.id.jcameraview);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // File.toPath only exists from API 26 (Android O), so older versions build the video
        // folder from external storage instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cameraView.setSaveVideoPath(Constants.videoDirectory.toPath().toString());
        } else {
            cameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        }
        cameraView.setFeatures(259);
        cameraView.setMediaQuality(1600000);
        // A camera error shows a permission toast and closes the screen without setting a result,
        // so the caller receives RESULT_CANCELED.
        cameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                showToast("请打开摄像权限");
                finish();
            }

            @Override
            public void AudioPermissionError() {

            }
        });
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                savePhoto(bitmap);
                // savePhoto leaves photoName empty when the write fails, and that case is reported
                // as RESULT_CANCELED.
                if (photoName.isEmpty()) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
                // photoName is only the file name inside Constants.picturesDirectory, not a full
                // path. It is returned only when writing the file succeeded.
                Intent intent = new Intent();
                intent.putExtra("path", photoName);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                Intent upIntent = new Intent();
                upIntent.putExtra("path", url);
                // Code 1 (RESULT_FIRST_USER) differs from the RESULT_OK used for photos, so the
                // caller's onActivityResult can tell a video path from a photo file name.
                setResult(1, upIntent);
                finish();
            }
        });
        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Closing through the left control sets no result, which reaches the caller as
                // RESULT_CANCELED.
                finish();
            }
        });
        cameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.onResume();
    }

    private void savePhoto(Bitmap bitmap) {
        // The millisecond timestamp gives each capture a distinct name unless two captures happen
        // in the same millisecond. mkdirs creates any missing parent folders before the file is
        // opened.
        photoName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        if (!Constants.picturesDirectory.exists()) {
            Constants.picturesDirectory.mkdirs();
        }
        File des = new File(Constants.picturesDirectory, photoName);
        try {
            FileOutputStream fos = new FileOutputStream(des);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Clearing the name is how a failed write is reported back to captureSuccess.
            photoName = "";
        } catch (IOException e) {
            e.printStackTrace();
            photoName = "";
        }
    }
}
