/*
 * Opens a JCameraView for taking a photo or recording a video and hands the outcome back to the
 * caller. initView finds the camera view and initData configures it, so initData depends on that
 * order. A photo is written as a JPEG by saveBitmap, and its file name, without the directory, is
 * returned in the "path" extra with RESULT_OK, or RESULT_CANCELED if saving failed. A video
 * returns its path with result code 1.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.graphics.Bitmap;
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

public class CamerNewActivity extends BaseAnnotationActivity {

    private JCameraView cameraView;
    /**
     * Empty means no photo was saved; saveBitmap sets it to the new file name on success and back
     * to empty on failure.
     */
    private String savedFileName = "";

    /**
     * 设置布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_new;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        //设置视频保存路径
        cameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");

        //设置按钮功能与视频录制质量
        cameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        cameraView.setMediaQuality(JCameraView.MEDIA_QUALITY_MIDDLE);
        cameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                // A camera error closes the screen without setting a result, so the caller
                // receives RESULT_CANCELED.
                showToast("请打开摄像权限");
                finish();
            }

            @Override
            public void AudioPermissionError() {

            }
        });
        //JCameraView监听
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                saveBitmap(bitmap);
                // saveBitmap reports failure only through an empty savedFileName, so this check
                // must come after the call.
                if (savedFileName.isEmpty()) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("path",savedFileName);
                setResult(RESULT_OK,intent) ;
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //录制视频路径
                Intent intent=new Intent();
                intent.putExtra("path",url);
                // Result code 1 differs from RESULT_OK (-1), which lets the caller tell a video
                // result from a photo result.
                setResult(1,intent) ;
                finish();

            }
        });

        //左边按钮监听
        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                //返回
                finish();
            }
        });
        cameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {

            }
        });
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        hideLoadingDialog();
        cameraView = (JCameraView)findViewById(R.id.jcameraview);
    }

    /**
     * 监听事件
     */
    @Override
    public void addListneer() {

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
    /**
     * 保存图片
     *
     * @param bmp
     */
    private void saveBitmap(Bitmap bmp) {
        //判断是否可以对SDcard进行操作
        boolean canSave = android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        // Without mounted external storage nothing is written and savedFileName keeps its value,
        // which is still empty on the first capture, so the caller gets RESULT_CANCELED.
        if (!canSave) {
            return;
        }
        // The name comes from the current time in milliseconds: 12345 gives
        // camera_receipt_12345.jpg, placed in Constants.picturesDirectory, which is created first
        // if missing.
        savedFileName = "camera_receipt_" + System.currentTimeMillis()
                + ".jpg";
        if (!Constants.picturesDirectory.exists()) {
            Constants.picturesDirectory.mkdirs();
        }
        File file = new File(Constants.picturesDirectory, savedFileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // A false return from compress is turned into an IOException so the partly written
            // file is deleted below.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            savedFileName = "";
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            savedFileName = "";
        } finally {
            // This close covers the case where an exception skipped the close above; after a
            // normal close, a second close has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
