/*
 * Confirms an approve or reject decision on a cost audit and submits it. initData reads
 * resultValue and the decision from the intent and sets the title from the decision. On confirm,
 * the decision, the remark text and the user and network ids from preferences are written into
 * resultValue, which is then posted as JSON. ResultCode 0 returns RESULT_OK and closes this
 * screen, which makes CostAuditActivity close as well.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.CostAuditBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CostAuditPostActivity extends BaseAnnotationActivity {


    /**
     * Arrives as the "data" extra, has the decision fields written in on confirm, and is then
     * posted as the request body.
     */
    private CostAuditBean.ResultValueBean resultValue;
    private boolean isEdited;
    private boolean isFragmentIndexOrder;
    /**
     * From the "type" extra: true approves, false (also the default) rejects.
     */
    private boolean isApproval;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.edt_content)
    EditText edt_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_audit_post;
    }

    @Override
    public void initData() {
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // The cast assumes the "data" extra holds a ResultValueBean; without one, resultValue is
        // null.
        resultValue = (CostAuditBean.ResultValueBean) getIntent().getSerializableExtra("data");
        isApproval = getIntent().getBooleanExtra("type", false);
        if (isApproval) {
            mTvTitle.setText("确认同意");
        } else {
            mTvTitle.setText("确认拒绝");
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
    }

    @Override
    public void addListneer() {

    }

    @OnClick({R.id.finishButton, R.id.mainButton, R.id.confirmButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finishButton:
                finish();
                break;
            case R.id.mainButton:
                intent2Main(isFragmentIndexOrder);
                break;
            // Every field is written into resultValue before submitting. Any exception here, such
            // as a null resultValue when no "data" extra came in, is caught and shown as a toast,
            // and nothing is sent.
            case R.id.confirmButton: {
                try {
                    resultValue.setIsApproval(isApproval);
                    // The remark is whatever was typed, which may be empty.
                    resultValue.setRemark(edt_content.getText().toString());
                    resultValue.setUserID(getPreferences().getUserId());
                    resultValue.setServiceNetworkID(getPreferences().getServiceNetworkId());
                    resultValue.setServiceNetworkType(getPreferences().getServiceNetworkType());
                    resultValue.setServiceSpaceID(getPreferences().getServiceSpaceId());
                    submitApproval();
                } catch (Exception e) {
                    showToast("数据错误");
                }
            }
            break;
        }
    }

    /**
     * Shows the loading dialog, picks the endpoint, and posts resultValue as JSON; onFinished
     * hides the dialog again.
     */
    private void submitApproval() {
        showLoadingDialog();
        String url;
        // isEdited picks the endpoint: ConstantValue.editCostApprovalUrl when editing an earlier audit,
        // ConstantValue.costApprovalUrl for a first submission.
        if (isEdited) {
            url = ConstantValue.editCostApprovalUrl;
        } else {
            url = ConstantValue.costApprovalUrl;
        }
        // resultValue is sent as the JSON body with all the fields set in onViewClicked.
        HttpRequestUtils.httpPostJson(url, resultValue, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body shows nothing and leaves the screen open.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // ResultCode 0 is success. Any other code shows the server's ErrorMsg and
                        // keeps the screen open so the user can retry. A missing key throws
                        // JSONException, which is shown as a toast.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            showToast("审批成功！");
                            Intent dataIntent = new Intent();
                            // RESULT_OK is what makes CostAuditActivity close after this screen
                            // finishes.
                            setResult(RESULT_OK, dataIntent);
                            finish();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(e.toString());
                    }
                }
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                // The exception text itself is shown to the user.
                showToast(e.toString());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Pairs with the showLoadingDialog call at the start of submitApproval.
                hideLoadingDialog();
            }
        });
    }
}
