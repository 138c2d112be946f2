/*
 * Shows one allocation request for review, lets the user pick a pass or reject outcome and posts
 * the decision to the server. initData copies the request details from the launching intent into
 * the header views, builds the two outcome options and creates the chooser dialog. addListneer
 * then hooks the dialog so that a pick sets result and the shown label. Tapping rl_result opens
 * the dialog, and tapping btn validates the pick and the comment before submitAudit sends a JSON
 * body. An intent type of 10086 switches the labels, option texts, endpoint and parameter names to
 * the renewal-review variant.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.netallocation.AllocationDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 类描述：网点调拨申请单-调拨审核/换新审核页面
 */
public class AllocationExamineActivity extends BaseAnnotationActivity {
    /**
     * Intent extra keys a caller uses to pass the request. TITLE_NAME is read in initData as a
     * literal key, not through one of these constants.
     */
    public static String allocationIdExtra = "ALLOCATION_ID";
    public static String requestNetworkNameExtra = "REQUEST_NETWORK_NAME";
    public static String typeNameExtra = "TYPE_NAME";
    public static String productNameExtra = "PRODUCT_NAME";
    public static String typeExtra = "TYPE";
    public static String createTimeExtra = "CREATE_TIME";
    @BindView(R.id.tv_net)
    TextView tvNet;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_remarkTip)
    TextView tv_remarkTip;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_accessory_type)
    TextView tv_accessory_type;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tl)
    TitleLayout tl;
    private int type;
    /**
     * Holds the key of the picked KeyValueBean, so its value is either "0" or one of the keys
     * buildOptions creates.
     */
    private String result = "0";// 0:未选择，1：通过/换新，2：不通过/不换新
    /**
     * Filled by buildOptions with the keys "1" and "2", in that order, and handed to the dialog
     * each time it is shown.
     */
    private List<KeyValueBean> options = new ArrayList<>();
    private AllocationDialog allocationDialog;
    private String allocationId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_examine;
    }

    @Override
    public void addListneer() {
        // Dereferences allocationDialog, so this needs initData to have created the dialog first.
        allocationDialog.setClickDialogListener(new AllocationDialog.OnClickDialog() {
            @Override
            public void onItemChosen(KeyValueBean item) {
                result = item.getKey();
                tvResult.setText(item.getValue());
            }
        });
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        allocationId = getIntent().getStringExtra(allocationIdExtra);
        String requestNetworkName = getIntent().getStringExtra(requestNetworkNameExtra);// 申请网点名称
        String typeName = getIntent().getStringExtra(typeNameExtra);// 调拨类型
        String productName = getIntent().getStringExtra(productNameExtra);
        // Defaults to 0 when the extra is absent, which selects the plain allocation-audit wording
        // and endpoint.
        type = getIntent().getIntExtra(typeExtra, 0);// 调拨类型
        String createTime = getIntent().getStringExtra(createTimeExtra);// 申请时间
        String titleName = getIntent().getStringExtra("TITLE_NAME");
        tl.setTitle(titleName);
        tvNet.setText(requestNetworkName);
        tvType.setText(typeName);
        tv_accessory_type.setText(productName);
        tvTime.setText(createTime);
        // Only these two labels change here. The option texts change in buildOptions, which is why
        // it runs after type is read.
        if (type == 10086) {
            tv4.setText("换新结果");
            tv_remarkTip.setText("审核意见");
        }
        buildOptions();
        allocationDialog = new AllocationDialog(mContext);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing starts MainActivity without finishing this page.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @OnClick({R.id.rl_result, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_result:
                // The dialog reports the pick through the listener set in addListneer, which
                // updates result and tvResult.
                allocationDialog.show(options, "审核处理");
                break;
            case R.id.btn:
                // A result of "0" means nothing was picked, so the method stops with a toast. A
                // result of "2" (reject) also needs a non-empty comment, while "1" may be sent
                // with an empty one. For example, result "2" with an empty edit shows the comment
                // prompt and returns.
                if (result.equals("1") || result.equals("2")) {
                    if (result.equals("2") && TextUtils.isEmpty(edit.getText().toString())) {
                        CommonUtil.showToastText(mContext, "请输入处理意见");
                        return;
                    }
                } else {
                    CommonUtil.showToastText(mContext, "请选择审核结果");
                    return;
                }
                // isNotRapidClick filters quick repeated taps. submitAudit also disables btn until
                // the request finishes.
                if (CommonUtil.isNotRapidClick()) {
                    submitAudit();
                }
                break;
            default:
                break;
        }
    }

    private void buildOptions() {
        // Key "1" is the approve option and key "2" the reject option; onViewClicked and
        // submitAudit test these same strings.
        KeyValueBean comment = new KeyValueBean();
        comment.setKey("1");
        if (type == 10086) {
            comment.setValue("换新");
        } else {
            comment.setValue("通过");
        }
        KeyValueBean complain = new KeyValueBean();
        complain.setKey("2");
        if (type == 10086) {
            complain.setValue("不换新");
        } else {
            complain.setValue("不通过");
        }
        options.add(comment);
        options.add(complain);
    }

    /**
     * 提交调拨审核接口
     */
    private void submitAudit() {
        // Re-enabled in onFinished, so the button stays disabled for the whole request.
        btn.setClickable(false);
        showLoadingDialog();
        String url;
        Map<String, Object> params = new HashMap<String, Object>();
        // Only "1" maps to true; "2" and any other value map to false. The btn check lets only "1"
        // or "2" reach this point.
        boolean isPass = result.equals("1") ? true : (result.equals("2") ? false : false);
        // The renewal variant sends IsReviewAudit and ReviewAuditMsg to its own URL, while the
        // other path sends IsAllowed and AuditMsg. The comment text goes in either way, and is
        // empty if nothing was typed.
        if (type == 10086) {
            url = ConstantValue.reviewAuditAllocationUrl;
            params.put("IsReviewAudit", isPass);// 审核是否通过,true：通过，false:不通过
            params.put("ReviewAuditMsg", edit.getText().toString());// 审核意见
        } else {
            url = ConstantValue.auditAllocationUrl;
            params.put("IsAllowed", isPass);
            params.put("AuditMsg", edit.getText().toString());
        }
        // These fields are common to both endpoints: the request id from the intent, plus the
        // logged-in user and network values from preferences.
        params.put("ID", allocationId);// 申请单ID
        params.put("UserID", getPreferences().getUserId());// 登录用户ID
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());// 服务空间ID
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());// 网点ID
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType());// 网点类型
        Gson gson = new Gson();
        // Gson turns the map into a JSON object with these keys, which is posted as the request
        // body.
        String data = gson.toJson(params);
        HttpRequestUtils.httpPostJson(url, data, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The exception's own message is shown as is.
                CommonUtil.showToastText(mContext, ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                btn.setClickable(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 closes the page. Any other code shows the server's ErrorMsg and
                    // leaves the page open, so the user can submit again. A parse failure is
                    // logged and reported to the user as a failed audit.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Toast.makeText(mContext, "审核成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.showToastText(mContext, "审核失败");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }
        });
    }
}
