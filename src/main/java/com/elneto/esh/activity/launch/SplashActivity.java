/*
 * Shows the splash screen for 1.5 seconds, then opens the guide, main or login screen depending on
 * stored preferences. onCreate posts a delayed message to the handler and updates counters in
 * preferences. When the message arrives, routeToStartScreen picks the next screen and finishes
 * this one. onDestroy removes pending messages, so no route happens after the screen is gone.
 */
package com.elneto.esh.activity.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.utils.Preferences;

/**
 * 欢迎界面
 */
public class SplashActivity extends BaseActivity {

	/** 延迟1.5秒 */
	private final long splashDelayMillis = 1500;
	private static final int GO_MSG = 1;
	private static final int LONIN_MSG = 3;
	private static final int ERROR_MSG = 0;

	/**
	 * Created on the main thread, so messages are handled there. ERROR_MSG expects a String in
	 * obj. GO_MSG and LONIN_MSG both lead to the same routing.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			String msgInfo = (String) msg.obj;

			switch (msg.what) {

			case ERROR_MSG:
				Toast toast = Toast.makeText(SplashActivity.this.getApplicationContext(),
						msgInfo, Toast.LENGTH_SHORT);
				toast.show();
				break;
			case GO_MSG:
			case LONIN_MSG:
				routeToStartScreen();
				break;
			}
		}
	};

	/** 进入下一页面 */
	private void routeToStartScreen() {
		Preferences preferences = new Preferences(this.getApplicationContext());// 存储的用户信息
		preferences.getAutoLogin().booleanValue();

		// 产品引导页，第一次打开APP是进入引导页
		boolean logined = preferences.getLogined();
		// The first-start check comes before the login flag, so the guide screen wins even when a
		// login is stored. Each branch finishes the splash so back does not return to it.
		if (preferences.isFirstStart()) {
			Intent intent = new Intent();
			intent.setClass(this, GuideActivity.class);
			startActivity(intent);
			SplashActivity.this.finish();
		} else if (logined) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			SplashActivity.this.finish();
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			SplashActivity.this.finish();
		}
	}


	@Override
	protected void launchLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		SplashActivity.this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 延迟发送消息，表示本页停留1.5秒后进入下一页 */
		handler.sendEmptyMessageDelayed(LONIN_MSG, splashDelayMillis);
		new Thread() {		

			public void run() {


			};
		}.start();

		getPreferences().setShowAi(3);

		// 记录进入次数，上限15次
		int count = getPreferences().getSplashCount();
		// The count stops at 15. For example, 14 becomes 15, and a stored 15 is left unchanged.
		if (count < 15) {
			getPreferences().setSplashCount(count + 1);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		hideYiWenView();
	}

	@Override
	protected void onDestroy() {
		// Removes the delayed LONIN_MSG if the screen closes within 1.5 seconds, so no next screen
		// is opened after it is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
