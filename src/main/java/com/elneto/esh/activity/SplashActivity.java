/*
 * Shows the splash screen for a fixed delay and then sends the user on. onCreate clears the push
 * alias and the launcher badge when no one is logged in, and posts a delayed message 3 to the
 * handler. When that message arrives, navigateNext reads the saved preferences and opens the
 * guide, the main screen or the login screen, finishing the splash in each case. onDestroy drops
 * pending messages, so leaving early stops the redirect.
 */
package com.elneto.esh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.ShortcutBadger;

public class SplashActivity extends BaseActivity {

    /**
     * 启动页停留时间
     */
    private final long delayMillis = 500 * 3;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is only used by case 0. For the empty messages sent below it is null, and
            // casting null to String succeeds.
            String strMsg = (String) msg.obj;
            switch (msg.what) {
                case 0:
                    Toast.makeText(getApplicationContext(),
                            strMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                case 3:
                    navigateNext();
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("gton", "onCreate: SplashActivity");
        // Any exception while reading the login flag or clearing push state is ignored, so the
        // redirect below is still scheduled.
        try {
            if (!getPreferences().getLogined()) {
                Log.e("gton", "onCreate: SplashActivity  getIsLogin");
                JPushInterface.deleteAlias(this, 0);
                ShortcutBadger.applyCount(this, 0);
            }
        } catch (Exception e) {

        }
        // Fires after delayMillis, 500 * 3 = 1500 ms; case 3 in the handler then calls
        // navigateNext.
        mHandler.sendEmptyMessageDelayed(3, delayMillis);

        new Thread() {
            @Override
            public void run() {

            }
        }.start();

    }

    /**
     * @Describe 跳转
     */
    private void navigateNext() {
        Context context = getApplicationContext();
        Preferences preferences = new Preferences(context);
        preferences.getLogined().booleanValue();
        boolean isReady = preferences.getLogined();
        preferences.clearFirstStart();
        boolean ISFIRST = preferences.isFirstStart();

        // When isFirstStart reports false the guide is shown; otherwise the saved login flag
        // chooses between the main and login screens.
        if (!ISFIRST) {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, GuideActivity.class);
            startActivity(intent);
            preferences.clearFirstStart();

            finish();
        } else {
            if (isReady) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
    }

    /**
     * @Describe 跳转登录页面
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        JPushInterface.onResume(this.getApplicationContext());
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removing every pending message means the delayed redirect cannot start another screen
        // after this one is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
