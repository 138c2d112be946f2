/*
 * Collects up to five email addresses and posts them as an invitation for the current service
 * space and network, using the ids held in preferences. Only the first address is required, and
 * every filled address must pass CommonUtil.isEmail. While the request runs the button is
 * unclickable and a loading dialog shows. onFinished resets both, and success closes the screen.
 */
package com.elneto.esh.activity.application.organization.servicenet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceNetInviteActivity extends BaseAnnotationActivity {
    TextView et_email1;
    TextView et_email2;
    TextView et_email3;
    TextView et_email4;
    TextView et_email5;
    TitleLayout tl;
    Button btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get;
    }

    @Override
    public void initView() {

        hideLoadingDialog();
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // fragment_type 3 is passed so MainActivity can pick which fragment to
                        // open.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {

    }

    /**
     * Called by the view binder's click listener, and the id check limits it to the submit button.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn) {
            String email1 = et_email1.getText().toString();
            String email2 = et_email2.getText().toString();
            String email3 = et_email3.getText().toString();
            String email4 = et_email4.getText().toString();
            String email5 = et_email5.getText().toString();
            // Validation stops at the first failure and sends nothing. An empty first field gets
            // its own message, while fields 2 to 5 may be blank. For example, a valid email1,
            // blank email2 and "abc" in email3 stop at email3 with the email error toast.
            if (TextUtils.isEmpty(email1)) {
                showToast("第一个邮箱不能为空");
                return;
            } else if (!CommonUtil.isEmail(email1)) {
                showToast(R.string.email_err);
                return;
            } else if (!TextUtils.isEmpty(email2) && !CommonUtil.isEmail(email2)) {
                showToast(R.string.email_err);
                return;
            } else if (!TextUtils.isEmpty(email3) && !CommonUtil.isEmail(email3)) {
                showToast(R.string.email_err);
                return;
            } else if (!TextUtils.isEmpty(email4) && !CommonUtil.isEmail(email4)) {
                showToast(R.string.email_err);
                return;
            } else if (!TextUtils.isEmpty(email5) && !CommonUtil.isEmail(email5)) {
                showToast(R.string.email_err);
                return;
            }
            // Disabled before the request so a second tap cannot send a duplicate invitation.
            // onFinished re-enables it.
            btn.setClickable(false);
            showLoadingDialog();
            // Blank optional fields are sent as empty strings, not left out.
            Map<String, Object> params = new HashMap<>();
            params.put("Email1", email1);
            params.put("Email2", email2);
            params.put("Email3", email3);
            params.put("Email4", email4);
            params.put("Email5", email5);
            params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
            params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
            params.put("UserID", getPreferences().getUserId());
            HttpRequestUtils.httpPostJson(ConstantValue.createInvitedUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    btn.setClickable(true);
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    try {
                        JSONObject object = new JSONObject(result);
                        int resultCode = object.getInt("ResultCode");
                        // Code 0 shows the success toast and finishes the screen. Any other code
                        // shows the failure toast, and a parse error only prints the trace. In
                        // every case onFinished then restores the button and hides the dialog.
                        if (resultCode == 0) {
                            showToast("邀请成功");
                            finish();
                        } else {
                            hideLoadingDialog();
                            showToast("邀请失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideLoadingDialog();
                    }
                }
            });
        }
    }
}
