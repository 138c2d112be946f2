/*
 * Lets the user edit the remark on one mail and post it to the server. initData reads the mail id
 * and the current remark from the launching intent and pre-fills the editor. The button handler
 * rejects empty text; otherwise submitRemark posts the remark as JSON together with the service
 * network, space and user ids from preferences. The button stays disabled and the loading dialog
 * stays up until the request finishes. A ResultCode of 0 closes the screen, and any other code
 * shows the server's ErrorMsg.
 */
package com.elneto.esh.activity.application.customerservice.customeremail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
*邮件-备注信息
*/
public class CallCenterEmailDetailCreateRemarkActivity extends BaseAnnotationActivity {
    @BindView(R.id.et_remark)
    ScrollEditText et_remark;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    private String mailId = "";
    private String remark = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_email_create_remark;
    }

    @Override
    public void initData() {
        // The value is put unchanged into the MailID field of the request; the key here is
        // "mailID" with that exact casing.
        mailId = getIntent().getStringExtra("mailID");
        remark = getIntent().getStringExtra("remark");
        // Pre-filling means a save replaces the existing remark with the edited text instead of
        // adding to it.
        et_remark.setText(remark);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close does not just finish this screen; it starts MainActivity with
                // fragment_type 3.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // Focus and a visible cursor put the editor ready for typing as soon as the screen opens.
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
    }

    @Override
    public void addListneer() {

    }


    @OnClick({R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
               // TextUtils.isEmpty only checks length, so text made only of spaces passes and is
               // submitted.
               if (TextUtils.isEmpty(et_remark.getText().toString())){
                   showToast("请输入备注信息");
               }else{
                submitRemark();}
                break;
        }
    }

    private void submitRemark(){
        // Blocks repeat taps from posting the same remark again while a request is pending.
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("MailID", mailId);
        map.put("Remark", et_remark.getText().toString());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("UserID", getPreferences().getUserId());

        HttpRequestUtils.httpPostJson(ConstantValue.saveCustomerMailRemarkUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Re-enabling here instead of in onSuccess restores the button after failed
                // requests too.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // A missing ResultCode or ErrorMsg throws JSONException. That exception is
                    // only logged, so the user gets no toast and the screen stays open.
                    if (object.getInt("ResultCode") == 0) {
                        // finish runs before the toast; the toast still shows over the previous
                        // screen.
                        finish();
                        showToast("成功");
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
