package com.elneto.esh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private RelativeLayout systemMessageLayout;
    private RelativeLayout noticeMessageLayout;
    private TextView messageCountView;
    private ImageView menuIcon;

    private void loadMessageCount() {
        HttpRequestUtils.httpGet("http://app.service.example/newapi/MessageModule/GetMessageCount?staffId=" + getPreferences().getUserId() + "&state=2", new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String resultJson) {
                super.onSuccess(resultJson);
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        if (jsonObject.getInt("ResultValue") > 0) {
                            messageCountView.setVisibility(View.VISIBLE);
                            messageCountView.setText(jsonObject.getInt("ResultValue") + "");
                        } else {
                            messageCountView.setVisibility(View.GONE);
                        }
                    } else {
                        messageCountView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        menuIcon = (ImageView) findViewById(R.id.iv_menu);
        systemMessageLayout = (RelativeLayout) findViewById(R.id.rl_system_message);
        noticeMessageLayout = (RelativeLayout) findViewById(R.id.rl_notice_message);
        messageCountView = (TextView) findViewById(R.id.tv_count);
        findViewById(R.id.iv_close).setOnClickListener(this);
        menuIcon.setOnClickListener(this);
        systemMessageLayout.setOnClickListener(this);
        noticeMessageLayout.setOnClickListener(this);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_menu:
                showToast("功能菜单");
                break;
            case R.id.rl_system_message:
                Intent intent = new Intent();
                intent.setClass(mContext, SystemMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_notice_message:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, NoticeMessageActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessageCount();
    }
}
