/*
 * Started, unbound service that shows a small button over other apps while it runs. onCreate
 * inflates the layout, wires two click listeners and adds the view to WindowManager as an overlay
 * window. onDestroy removes that same view, so the two calls stay paired through the floatingView
 * and windowManager fields.
 */
package com.elneto.esh.service;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.elneto.esh.R;

public class FloatingButtonService extends Service {

    private View floatingView;
    private WindowManager windowManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // LayoutInflater是用来找layout下xml布局文件的
        floatingView = LayoutInflater.from(this).inflate(R.layout.float_btn_layout, null);
        // Taps on the inner button reach this listener and show a toast; taps elsewhere on the
        // layout reach the root listener set below.
        floatingView.findViewById(R.id.floating_action_btn).setOnClickListener(v -> {

            // 点击悬浮按钮时的操作
            Toast.makeText(FloatingButtonService.this, "悬浮按钮被点击", Toast.LENGTH_SHORT).show();
        });

        // 设置布局参数
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                        WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // The window above is TYPE_APPLICATION_OVERLAY from Android O on and TYPE_PHONE before it,
        // and it is non-focusable so key input still reaches the app underneath. Gravity START|TOP
        // makes x and y offsets from the top-left corner, which places the button at the left edge
        // 100 px down.
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = 0;
        params.y = 100;

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingView, params);

        // 动画示例
        floatingView.setOnClickListener(view -> {
            // 例如，点击时实现缩放效果
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f, 1f);
            // Both axes shrink to 0.8 and return to 1 together over 200 ms.
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f, 1f);
            AnimatorSet scaleDown = new AnimatorSet();
            scaleDown.playTogether(scaleX, scaleY);
            scaleDown.setDuration(200);
            scaleDown.start();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatingView != null) {
            windowManager.removeView(floatingView);
        }
    }
}
