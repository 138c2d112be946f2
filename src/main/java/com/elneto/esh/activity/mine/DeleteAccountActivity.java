/*
 * Lets a logged-in user cancel their account in two server steps. Tapping tv_code asks the server
 * to send a code; on ResultCode 0 it starts a countdown on countdownHandler that keeps tv_code
 * unclickable until it runs out. Tapping confirm sends the typed code. Both requests post the
 * stored user, service space and service network ids as JSON and read ResultCode and ErrorMsg from
 * the reply. After a successful cancel, clearLocalAccount drops the push alias, location tracking,
 * badge and login state, then starts LoginActivity and calls finishAllActivity.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.ShortcutBadger;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteAccountActivity extends BaseAnnotationActivity {

    TextView tv_phone;
    TextView tv_code;
    EditText et_code;
    TitleLayout tl;
    // 倒计时消息
    private final int countdownMsgWhat = 100;
    // 默认从60开始
    private int countdownSeconds = 60;
    // 验证码倒计时
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message with countdownMsgWhat is one tick. Starting from 60, the first tick
            // shows 59 at once, and the tick about 59 s later shows 0. The next tick, about 60 s
            // after the start, resets the count to 60 and re-enables tv_code.
            if (msg.what == countdownMsgWhat) {
                // 倒计时秒数大于0则继续发送定时消息
                if (countdownSeconds > 0) {
                    // 将秒数减一，并在TextView中显示出来
                    countdownSeconds--;
                    tv_code.setText(countdownSeconds + "秒后重发");
                    // 1000ms后再次发送
                    countdownHandler.sendEmptyMessageDelayed(countdownMsgWhat, 1000);
                } else {
                    // 重置倒计时字段
                    countdownSeconds = 60;
                    tv_code.setClickable(true);
                    tv_code.setText("获取验证码");
                }
            }
        }
    };

    @Override
    public void initData() {
        // The stored phone number is passed through CommonUtil.maskPhone before it appears in the
        // instruction text.
        tv_phone.setText("点击“获取验证码”按钮，系统将会给您的手机号【" + CommonUtil.maskPhone(getPreferences().getUserPhoneNumber()) + "】发送验证码，正确输入验证码才能注销账号。");
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        // The close button leaves this screen by starting MainActivity.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_account;
    }


    /**
     * Both bound click sources arrive here and are told apart by view id. confirm shows a toast
     * instead of sending a request when the code field is empty.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                requestValidCode();
                break;
            case R.id.confirm:
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    showToast("请输入验证码");
                } else {
                    confirmDeleteAccount();
                }
                break;
        }
    }

    private void requestValidCode() {
        Map<String, String> params = new HashMap<>();
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(ConstantValue.getCancelAccountMessageCodeUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    // The loading dialog is hidden before parsing, so it is gone whether the reply
                    // reports success or an error.
                    hideLoadingDialog();
                    JSONObject jsonObject = new JSONObject(t);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        // tv_code stays unclickable until the countdown handler resets it, which
                        // blocks repeated code requests during the 60 s.
                        tv_code.setClickable(false);
                        countdownHandler.sendEmptyMessage(countdownMsgWhat);
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or lacks ResultCode is only logged, and no toast is
                    // shown.
                    e.printStackTrace();
                    hideLoadingDialog();
                }
            }
        });
    }

    private void confirmDeleteAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("UserID", getPreferences().getUserId());
        // The code is sent exactly as typed; emptiness is the only check made before this call.
        params.put("ValidCode", et_code.getText().toString());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        //上传到服务器验证 并且验证成功后执行跳转
        HttpRequestUtils.httpPostJson(ConstantValue.cancelAccountUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    hideLoadingDialog();//隐藏等待框
                    JSONObject jsonObject = new JSONObject(t);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (0 == ResultCode) {//注销成功
                        showToast("注销账号成功");
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        // clearLocalAccount runs only when the server reports ResultCode 0, so a
                        // wrong code leaves local login state as it was.
                        clearLocalAccount();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoadingDialog();//隐藏等待框
                }
            }
        });
    }

    private void clearLocalAccount() {
        // aliasCounter is post-incremented, so each deleteAlias call gets a new sequence number
        // from the static counter in MainActivity.
        JPushInterface.deleteAlias(mContext, MainActivity.aliasCounter++);

        // 结束后台实时定位
        MainApplication.getInstance().mClient.stopRealTimeLoc();
        ShortcutBadger.applyCount(mContext, 0);


        //清空用户状态
        final Preferences pre = new Preferences(getApplicationContext());
        // Only the user id and the logged-in flag are reset here; other stored preferences are
        // left as they are.
        pre.setUserId("");
        pre.setLogined(false);
        Intent ix = new Intent(mContext, LoginActivity.class);
        // LoginActivity is started before finishAllActivity is called, so a new screen has already
        // been requested when the open activities are finished.
        ix.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(ix);
        MainApplication.getInstance().finishAllActivity();
    }
}
