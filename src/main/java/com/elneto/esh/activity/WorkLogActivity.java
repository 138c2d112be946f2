/*
 * Screen for writing a work log against one work order. initData reads the order id and the
 * isFragmentIndexOrder flag from the intent, and fills in the date and user name. The view binder
 * routes the back, submit and nav clicks to onViewClicked. Submit rejects empty text and otherwise
 * posts the log with staff and network ids and a timestamp. The screen closes on any ResultCode
 * except -1.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建工作日志
 */

public class WorkLogActivity extends BaseAnnotationActivity {

    /**
     * Package-private because the view binder writes these three fields directly; they are null
     * before binding.
     */
    TextView mTextCurrentDate;
    TextView mTextUserName;
    EditText mEditText;
    //工单ID
    private String workOrderId;
    /**
     * Chooses which MainActivity page the nav link opens: true sends fragment_type 1, false sends
     * fragment_type 2.
     */
    private boolean isFragmentOrder;
    //偏好设置
    private Preferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_log;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderId");
        isFragmentOrder= getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        // Must be created here before any submit, since submitWorkLog reads the user and network
        // ids from it.
        preferences = new Preferences(this);
        Date date = new Date();
        // Formats year, month and day with Chinese unit characters and two-digit month and day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        mTextCurrentDate.setText(dateFormat.format(date));
        mTextUserName.setText("填写人员：" + preferences.getUserName());
    }

    @Override
    public void initView() {
        // Dismisses any loading dialog still showing when the view is set up.
        hideLoadingDialog();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit_log:
                String workLog = mEditText.getText().toString();
                // TextUtils.isEmpty checks only length, so text of spaces alone passes and is
                // submitted.
                if (TextUtils.isEmpty(workLog)) {
                    Toast.makeText(this, "请填写工作日志", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The dialog shown here is hidden in the request's onFinished callback.
                    showLoadingDialog();
                    submitWorkLog(workLog);
                }
                break;
            case R.id.tv_nav:
                if (isFragmentOrder) {
                    Intent intent = new Intent(WorkLogActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(WorkLogActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);

                }
                // Runs after either branch, so this screen is closed whichever page opens.
                finish();
                break;
        }
    }


    private void submitWorkLog(String workLog) {
        Map<String, String> paramas = new HashMap<>();
        paramas.put("workOrderID", workOrderId);
        paramas.put("WorkProcessID", "");
        paramas.put("StaffID", preferences.getUserId());
        paramas.put("Content", workLog);
        // The timestamp is taken at submit time from the device clock through DateUtils.
        paramas.put("CreateTime", DateUtils.getCurrentDateTime());
        paramas.put("ServiceNetworkID", preferences.getStringValue("ServiceNetworkID"));
        HttpRequestUtils.httpPostJson(ConstantValue.reportServiceLogUrl, paramas, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Any code other than -1 counts as success; on -1 the server's ErrorMsg is
                        // shown and the screen stays. A null or unparsable reply shows nothing
                        // beyond the dialog being hidden.
                        if (jsonObject.getInt("ResultCode") != -1) {
                            CommonUtil.showToastText(mContext, "提交成功");
                            finish();
                        } else {
                            CommonUtil.showToastText(mContext, jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
