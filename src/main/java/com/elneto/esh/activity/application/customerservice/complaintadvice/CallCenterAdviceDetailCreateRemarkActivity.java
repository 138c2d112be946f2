/*
 * Collects a handling remark for one feedback record and posts it to the server. The record id
 * comes from the "FeedbackID" extra set by the detail screen. Tapping the button checks that the
 * remark is not empty, then sends the remark with the user and space ids as JSON. The button stays
 * disabled until the request finishes, and on success the screen closes, so the detail screen
 * reloads in its onResume.
 */
package com.elneto.esh.activity.application.customerservice.complaintadvice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户建议添加备注页面
 */
public class CallCenterAdviceDetailCreateRemarkActivity extends BaseAnnotationActivity {

    EditText et_remark;
    Button btn;
    TitleLayout tl;

    private String feedbackId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_advice_detail_create_remark;
    }

    @Override
    public void initData() {
        // The same key the detail screen uses when it starts this screen; if the extra is absent
        // the id is null and is posted as such.
        feedbackId = getIntent().getStringExtra("FeedbackID");
    }

    @Override
    public void initView() {
        // The screen opens without a pending request, so any loading dialog still showing is
        // closed here.
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing jumps to MainActivity rather than back to the detail screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn) {
            // An empty remark stops the submission and only shows a toast.
            if(TextUtils.isEmpty(et_remark.getText().toString())){
                showToast("");
            }else{
                submitRemark();
            }
        }
    }

    private void submitRemark() {
        // Disabling the button blocks repeat submissions; onFinished enables it again.
        btn.setClickable(false);
        showLoadingDialog();

        String url = ConstantValue.handleCustomerFeedbackUrl;
        Map map = new HashMap();
        map.put("FeedbackID", feedbackId);
        // The remark text is sent as HandleResult together with the record id and the ids taken
        // from preferences.
        map.put("HandleResult", et_remark.getText().toString());
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());

        Gson gson = new Gson();
        HttpRequestUtils.httpPostJson(url, gson.toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Placed in onFinished so the button is enabled again and the dialog hidden
                // whether the request succeeded or failed.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // finish comes before the toast, so the message is shown as the screen
                        // closes.
                        finish();
                        showToast("");
                    } else{
                        // On a non-zero ResultCode the screen stays open and shows the server's
                        // ErrorMsg, so the user can edit and resend.
                        showToast(jsonObject.getString("ErrorMsg"));

                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged, and the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }
}
