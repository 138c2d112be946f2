/*
 * Confirms an approve or refuse decision on a cost approval record passed in from the audit
 * screen. initData reads the record and flags from the intent and titles the screen by the
 * decision. A submit click copies the decision, the typed remark and the user's ids from
 * preferences into the record, and submitAudit posts it as JSON. A response with ResultCode 0 sets
 * RESULT_OK and finishes, which the calling screen uses to close itself; any other code shows the
 * server's ErrorMsg.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.CostAuditBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：费用审核
 */
public class CostAuditPostActivity extends BaseAnnotationActivity {
    EditText edt_content;
    TitleLayout tl;
    Button btn_submit;
    private boolean isEdited;
    private boolean isFragmentIndexOrder;
    private CostAuditBean.ResultValueBean resultValue;
    /**
     * True for agree and false for refuse, taken from the "type" extra; it defaults to refuse when
     * the extra is absent.
     */
    private boolean isApproval;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_audit_post;
    }

    @Override
    public void initData() {
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        resultValue = (CostAuditBean.ResultValueBean) getIntent().getSerializableExtra("data");
        isApproval = getIntent().getBooleanExtra("type", false);
        if (isApproval) {
            // Relies on tl already being bound when initData runs.
            tl.setTitle("确认同意");
        } else {
            tl.setTitle("确认拒绝");
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });
    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                try {
                    // Any exception while filling the record, such as a null record when no "data"
                    // extra was passed, ends in the data-error toast, and nothing is sent.
                    resultValue.setIsApproval(isApproval);
                    resultValue.setRemark(edt_content.getText().toString());
                    resultValue.setUserID(getPreferences().getUserId());
                    resultValue.setServiceNetworkID(getPreferences().getServiceNetworkId());
                    resultValue.setServiceNetworkType(getPreferences().getServiceNetworkType());
                    resultValue.setServiceSpaceID(getPreferences().getServiceSpaceId());

                    // The record is filled on every click, but a click that CommonUtil judges too
                    // rapid skips the request.
                    if (CommonUtil.isNotRapidClick()) {
                        submitAudit();
                    }
                } catch (Exception e) {
                    showToast("数据错误");
                }

                break;
            default:
                break;
        }
    }

    //提交审核内容
    private void submitAudit() {
        // Blocks further clicks on the button until onFinished makes it clickable again, after
        // success or failure.
        btn_submit.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(
            isEdited ? ConstantValue.editCostApprovalUrl : ConstantValue.costApprovalUrl, new Gson().toJson(resultValue), new HttpCommonCallBackListener() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    showToast(ex.toString());
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    btn_submit.setClickable(true);
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    // A null body is ignored. A body that is not JSON, or lacks ResultCode or
                    // ErrorMsg when that is read, falls into the JSONException branch and shows
                    // the exception text.
                    if (s != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("ResultCode") == 0) {
                                showToast("审批成功！");
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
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
            });
    }
}
