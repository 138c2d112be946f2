/*
 * Continuous scan screen: each decoded code triggers a vibration and is posted to the default
 * EventBus as a MessageEvent tagged "QR_CONTINIUITY", and the screen stays open for the next code.
 * The camera runs between onStart and onStop, and a delayed runnable on the scanner view brings
 * spotting back after each result.
 */
package com.elneto.esh.activity.common;

import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class QrContinuityActivity extends BaseAnnotationActivity implements QRCodeView.Delegate {

    ZBarView mZBarView;
    TextView open_flashlight;

    /**
     * Same on/off toggle as the single-shot screen, with the label naming the next action.
     */
    private boolean flashlightOn;

    /**
     * Posted on the UI thread 2000 ms after a result. onStop removes it, and onStart starts
     * spotting again.
     */
    private final Runnable restartSpot = new Runnable() {
        @Override
        public void run() {
            mZBarView.startSpot();
        }
    };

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
        mZBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Camera and spotting start fresh each time the screen shows, so the restart that onStop
        // removed is not needed.
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The pending restart is dropped first so it cannot call startSpot on a camera that has
        // just been stopped.
        mZBarView.removeCallbacks(restartSpot);
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate3();
        // Any subscriber receives the scanned text; this screen keeps no copy of it.
        EventBus.getDefault().post(new MessageEvent("QR_CONTINIUITY", result));
        // resume scanning after a short pause
        mZBarView.postDelayed(restartSpot, 2000);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private void vibrate3() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration marks each read, so the user can tell scans apart without looking.
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }
}
