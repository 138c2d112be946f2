/*
 * Continuous QR scanner that stays open. Each decoded result vibrates the device, is broadcast on
 * the default EventBus as a MessageEvent tagged "QR_CONTINIUITY", and schedules restartSpot on the
 * scan view two seconds later. The camera and spotting start in onStart. onStop cancels any
 * pending restart before stopping the camera, and onDestroy releases the view. onViewClicked
 * toggles the flashlight and its label, with flashlightOn holding the last requested state.
 */
package com.elneto.esh.activity;

import android.app.Service;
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

    /**
     * Starts false, so the first click requests the flashlight on.
     */
    private boolean flashlightOn;
    ZBarView mZBarView;
    TextView open_flashlight;

    /**
     * Posted on the UI thread two seconds after a result. onStop removes it, and onStart starts
     * spotting again.
     */
    private final Runnable restartSpot = new Runnable() {
        @Override
        public void run() {
            mZBarView.startSpot(); //重新开启扫描
        }
    };

    /**
     * 震动一下
     */
    private void vibrate3() {
        // Vibrates for 200 ms through the system vibrator service.
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qr_act_layout;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate3();
        // Results are broadcast rather than returned, so any receiver must be a subscriber that
        // matches this tag; the activity itself does not finish.
        EventBus.getDefault().post(new MessageEvent("QR_CONTINIUITY",result));
        // The same Runnable instance is posted every time, which is what lets onStop cancel it
        // with removeCallbacks.
        mZBarView.postDelayed(restartSpot, 2000);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The delegate is set here, before onStart starts spotting, so every result reaches
        // onScanQRCodeSuccess.
        mZBarView.setDelegate(this);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }
    @Override
    protected void onDestroy() {
        mZBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }
    @Override
    protected void onStop() {
        // Cancelling first keeps a pending restart from calling startSpot after the camera has
        // stopped; onStart starts spotting again on return.
        mZBarView.removeCallbacks(restartSpot);
        mZBarView.stopCamera();
        super.onStop();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_flashlight:
                // The label always offers the opposite of the state just requested.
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


}
