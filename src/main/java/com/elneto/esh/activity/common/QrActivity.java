/*
 * Single-shot scan screen: it runs the camera while visible, and on the first decoded code it
 * vibrates, returns the text to the caller under the "result" extra and closes. The scanner
 * reports back through this activity, which registers itself as the scanner's delegate in
 * initView.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;

public class QrActivity extends BaseAnnotationActivity implements QRCodeView.Delegate {

    ZBarView mZBarView;
    TextView open_flashlight;

    /**
     * Tracks whether the flashlight is lit, so one button both turns it on and off and its label
     * names the opposite action.
     */
    private boolean flashlightOn;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_flashlight:
                if (flashlightOn) {
                    flashlightOn = false;
                    mZBarView.closeFlashlight();
                    open_flashlight.setText("");
                    open_flashlight.setText("打开手电");
                } else {
                    flashlightOn = true;
                    mZBarView.openFlashlight();
                    open_flashlight.setText("关闭手电");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        mZBarView.setDelegate(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onDestroy() {
        // The scanner view is released before the superclass teardown runs.
        mZBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Camera and spotting start again on every onStart, matching the stopCamera in onStop, so
        // returning to the screen resumes scanning.
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate2();
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms; Vibrator.vibrate needs the VIBRATE permission in the manifest.
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }
}
