/*
 * Base for the app's activities. At creation it sets the soft-input mode, status bar and portrait
 * orientation, and creates the Preferences store. When the "first" flag is set, it may start push
 * and registers a receiver for space-change broadcasts. It also overlays a floating YiWen icon on
 * the decor view; onResume shows or hides it from the showAi preference, and its delete button
 * opens a popup to close it for now or for good. A matching space broadcast raises a dialog whose
 * button finishes the activities, marks the user logged out and calls the subclass's launchLogin.
 */
package com.elneto.esh.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.YiWenActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StatusBarUtil;
import com.elneto.esh.view.popanddialog.common.ListPopupWindowYiWen;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义的基类Activity，主要完成以下初始化工作：
 * 1.实例化数据存储preferences
 * 2.设置状态栏并固定竖屏
 * 3.推送初始化及服务空间广播注册
 * 4.乙问悬浮图标的显示、隐藏与关闭
 */

public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = "gton"; //打印的识别
    /**
     * Created in onCreate and null before that, so getPreferences must not be used earlier in the
     * lifecycle.
     */
    private Preferences preferences;

    public Preferences getPreferences() {
        return preferences;
    }


    /**
     * The right margin of this container doubles as state: a positive margin means the icon is
     * pulled in and a tap opens YiWen; otherwise the icon sits past the right edge.
     */
    private RelativeLayout rl_folat;
    private ImageView float_img_del;//关闭
    private ViewGroup mRootView;//根view
    /**
     * Shared by the icon click handler and onDestroy; it exists only while a 5-second retract is
     * pending and is set back to null when that task fires or the activity is destroyed.
     */
    private Timer mTimer;
    private ListPopupWindowYiWen listPopupWindow;
    private SpaceMessageReceiver messageReceiver;
    /**
     * setOperation looks up the index chosen in the popup in this list, so its order must match
     * the rows the adapter shows.
     */
    private List<String> moreOperations = new ArrayList<>();

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two mode constants occupy separate bits, so adding them gives the same value as
        // OR-ing them.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE + WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//调整大小并始终隐藏软键盘
        super.onCreate(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 统一设置为竖屏
        preferences = new Preferences(this);
        //推送并注册相关事件放在该方法里面
        if (preferences.getBoolean("first")) {
            // Push starts only once the splash count reaches 15, but the icons and the space
            // receiver are set up whenever the "first" flag is set.
            if (getPreferences().getSplashCount() >= 15) {
                JPushInterface.init(this);
            }
            BitmapUtil.initIcons();
            // The receiver is registered only in this branch, which is why onDestroy checks
            // messageReceiver for null before unregistering.
            registerSpaceReceiver();//空间间的广播注册
        }

        //创建mRootView
        mRootView = (ViewGroup) getWindow().getDecorView();
        MainApplication.getInstance().addActivity(this);
        // initYiWen inflates into mRootView, so it must come after the decor view lookup; the
        // popup is created afterwards but is only used from click handlers that run later.
        initYiWen();
        listPopupWindow = new ListPopupWindowYiWen(this);
        listPopupWindow.setOnItemClickListener(this::setOperation);

        // Index 0 is "close this time" and index 1 is "close permanently", matching the string
        // checks in setOperation.
        moreOperations.add("本次关闭");
        moreOperations.add("永久关闭");

    }

    /**
     * Handles a popup choice by index. "Close this time" stores showAi 2 and hides the icon at
     * once. "Close permanently" hands off to the server call in updateWorkStatus, which hides the
     * icon only when the call succeeds.
     */
    private void setOperation(int i) {
        String operation = moreOperations.get(i);
        if ("本次关闭".equals(operation)) {
            getPreferences().setShowAi(2);
            hideYiWenView();

        } else if ("永久关闭".equals(operation)) {
            updateWorkStatus();
        }
    }

    private Dialog spaceConfimDialog;

    /**
     * The dialog can't be dismissed by an outside touch. Its button asks MainApplication to finish
     * all activities, clears the logged-in flag, then calls launchLogin, so the subclass opens
     * login after the stack is cleared.
     */
    private void showUserConfirmDialog(String text) {
        spaceConfimDialog = new Dialog(BaseActivity.this, R.style.myDialogTheme);
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_space_user_confirm, null);
        TextView tv_user_message = dialogView.findViewById(R.id.tv_user_message);
        tv_user_message.setText(text);
        dialogView.findViewById(R.id.btn_confim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spaceConfimDialog.isShowing()) {
                    spaceConfimDialog.dismiss();
                }
                MainApplication.getInstance().finishAllActivity();
                preferences.setLogined(false);
                launchLogin();
            }
        });
        spaceConfimDialog.setContentView(dialogView);
        spaceConfimDialog.setCanceledOnTouchOutside(false);
        if (spaceConfimDialog != null && !spaceConfimDialog.isShowing()) {
            spaceConfimDialog.show();
        }
    }

    /**
     * 显示乙问悬浮图标
     */
    protected void showYiWenView() {
        if (rl_folat != null) {
            rl_folat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏乙问悬浮图标
     */
    protected void hideYiWenView() {
        if (rl_folat != null) {
            rl_folat.setVisibility(View.GONE);
        }
    }


    /**
     * The float layout is attached to the decor view with attach true, so inflate returns the
     * decor view and the id lookups search it. A tap on a retracted icon pulls it in to a right
     * margin of 10 and schedules a retract after 5 seconds; a tap while it is pulled in opens
     * YiWenActivity.
     */
    protected void initYiWen() {
        @SuppressLint("InflateParams") View rootView = LayoutInflater.from(this).inflate(R.layout.view_float, mRootView, true);
        rl_folat = rootView.findViewById(R.id.rl_folat);
        float_img_del = rootView.findViewById(R.id.float_img_del);
        rl_folat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) rl_folat.getLayoutParams();//获取当前控件的布局对象
                if (mLayoutParams.rightMargin > 0) {
                    Intent intent = new Intent(getApplicationContext(), YiWenActivity.class);
                    startActivity(intent);
                } else {
                    mLayoutParams.rightMargin = 10;
                    rl_folat.setLayoutParams(mLayoutParams);
                    if (mTimer == null) {
                        mTimer = new Timer();
                    }
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // A TimerTask runs on the timer's background thread, so the popup
                            // dismissal and layout change are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listPopupWindow.dismiss();
                                    RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) rl_folat.getLayoutParams();//获取当前控件的布局对象
                                    // Example: with marginRight at -90, the icon goes from 10 back
                                    // to -90, so the next tap pulls it in again instead of opening
                                    // YiWen.
                                    mLayoutParams.rightMargin = marginRight;//设置当前控件布局对象的属性
                                    rl_folat.setLayoutParams(mLayoutParams);
                                    mTimer.cancel();
                                    mTimer = null;
                                }
                            });
                        }
                    };
                    mTimer.schedule(timerTask, 5 * 1000);
                }
            }
        });
        float_img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only when it is not already showing. A fresh adapter over
                // moreOperations is set each time, and the negative y offset places the popup 90
                // dp higher than a plain drop-down.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    MoreOperationAdapter operateAdapter = new MoreOperationAdapter(getApplicationContext(), moreOperations);
                    listPopupWindow.setAdapter(operateAdapter);
                    listPopupWindow.showAsDropDown(float_img_del, 0, -DensityUtil.dip2px(getApplicationContext(), 90));
                }
            }
        });


    }

    //注册空间的广播接收者
    public void registerSpaceReceiver() {
        // Listens for the app's space-changed action. Priority 1000 only affects ordering among
        // ordered broadcasts, and RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this
        // app.
        messageReceiver = new BaseActivity.SpaceMessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.elneto.esh.SPACE_CHANGED_ACTION");
        ContextCompat.registerReceiver(this, messageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Reads the push message text from the extras and compares it with both the stored space id
     * and the user id. The two checks are independent, and a null message matches neither.
     */
    private class SpaceMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            String mMessage = bundle.getString("cn.jpush.android.MESSAGE");
            LogUtils.log("TAG", "base-mess:" + mMessage);
            // Matching the stored space id means the current service space was deleted, so the
            // user must log in again.
            if (preferences.getStringValue("ServiceSpaceID").equals(mMessage)) {
                showUserConfirmDialog("当前服务空间已被删除，请重新登录进入可用空间。");
            }

            if (preferences.getUserId().equals(mMessage)) {
                // Matching the user id means this user was removed from the space whose name is
                // kept in preferences.
                String msg = "您已被移除" + preferences.getStringValue("ServiceSpaceName") + "服务空间";
                showUserConfirmDialog(msg);
            }

        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here, so these are taps on blank areas.
        hideKeyBoard(event);
        return super.onTouchEvent(event);
    }

    /**
     * 点击空白区域隐藏键盘
     * <p>
     * //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
     */
    private void hideKeyBoard(MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only on ACTION_DOWN, so it runs once per gesture; with no focused view or no window
        // token there is nothing to hide.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) rl_folat.getLayoutParams();//获取当前控件的布局对象
                    mLayoutParams.rightMargin = marginRight;//设置当前控件布局对象的属性
                    rl_folat.setLayoutParams(mLayoutParams);
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                }
            });
        }
    };

    /**
     * Right margin used when the icon retracts; the negative value pushes the icon partly past the
     * right edge.
     */
    private int marginRight = -90;

    /**
     * Posts userId, serviceSpaceId and state false as JSON to switch YiWen off for this user and
     * space. Only ResultCode 0 stores showAi 3 and hides the icon; other codes and malformed JSON
     * leave everything unchanged.
     */
    private void updateWorkStatus() {
        String url = ConstantValue.setYiWenIsShowUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getPreferences().getUserId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("state", false);
        String json = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int ResultCode = object.getInt("ResultCode");
                    if (ResultCode == 0) {
                        getPreferences().setShowAi(3);
                        hideYiWenView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on each resume, so an activity reflects a close made on another screen.
        // Only showAi 1 shows the icon; the values 2 and 3 set by the close options hide it.
        if (getPreferences().getShowAi() == 1) {
            rl_folat.setVisibility(View.VISIBLE);
        } else {
            rl_folat.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the receiver and any pending retract timer so neither outlives the activity,
        // then removes the activity from MainApplication's list.
        super.onDestroy();
        if (messageReceiver != null)
            unregisterReceiver(messageReceiver);

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        MainApplication.getInstance().removeActiivty(this);
    }

    /**
     * Called from the space dialog after all activities are asked to finish; subclasses open the
     * login screen here.
     */
    protected abstract void launchLogin();
}
