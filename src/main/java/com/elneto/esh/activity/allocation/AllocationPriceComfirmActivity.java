/*
 * Shows one allocation request for review and submits an approve or reject decision to the server.
 * initData copies the request details from intent extras into the bound views, fills the two audit
 * options and creates the choice dialog. addListneer wires that dialog so a chosen option sets
 * auditResult and the result label. onViewClicked handles navigation and opens the dialog. On
 * confirm it validates the choice and comment, then submitAudit posts them as JSON and closes the
 * screen on a zero ResultCode. addListneer dereferences allocationDialog, so it needs initData to
 * have run first.
 */
package com.elneto.esh.activity.allocation;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.netallocation.AllocationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class AllocationPriceComfirmActivity extends BaseAnnotationActivity {

    /**
     * Intent extra keys that callers use to pass the request details; the title is read with a
     * literal "TITLE_NAME" key instead.
     */
    public static String EXTRA_ALLOCATION_ID = "ALLOCATION_ID";
    public static String EXTRA_CREATE_TIME = "CREATE_TIME";
    public static String EXTRA_ALL_AMOUNT = "ALL_AMOUNT";
    public static String EXTRA_NETWORK_NAME = "REQUEST_NETWORK_NAME";
    public static String EXTRA_TYPE_NAME = "TYPE_NAME";
    public static String EXTRA_PRODUCT_NAME = "PRODUCT_NAME";

    TextView tvNet;
    TextView tvType;
    TextView tv_accessory_type;
    TextView tvTime;
    TextView tvResult;
    TextView tv_price;
    RelativeLayout rlResult;
    TextView tv_title;
    EditText edit;

    private AllocationDialog allocationDialog;

    /**
     * Filled by initAuditOptions and handed to the dialog each time the result row is clicked.
     */
    private List<KeyValueBean> auditOptions = new ArrayList<>();

    // "1" = approved, "2" = rejected, "0" = nothing chosen yet
    private String auditResult = "0";

    /**
     * Read from the EXTRA_ALLOCATION_ID extra and sent as the ID parameter; it stays null if the
     * extra is absent.
     */
    private String allocationId;

    /**
     * Keys "1" and "2" match the auditResult codes tested in onViewClicked and submitAudit. It
     * appends to the list, so each extra call adds another pair.
     */
    private void initAuditOptions() {
        KeyValueBean passOption = new KeyValueBean();
        passOption.setKey("1");
        passOption.setValue("通过");
        KeyValueBean rejectOption = new KeyValueBean();
        rejectOption.setKey("2");
        rejectOption.setValue("不通过");

        auditOptions.add(passOption);
        auditOptions.add(rejectOption);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_price_comfirm;
    }

    @Override
    public void initView() {
    }

    @Override
    public void addListneer() {

        // The chosen bean's key replaces auditResult and its value is shown in tvResult, keeping
        // the visible label and the submitted code in step.
        allocationDialog.setClickDialogListener(new AllocationDialog.OnClickDialog() {
            @Override
            public void onItemChosen(KeyValueBean keyValueBean) {
                auditResult = keyValueBean.getKey();
                tvResult.setText(keyValueBean.getValue());
            }
        });
    }

    @Override
    public void initData() {

        hideLoadingDialog();
        allocationId = getIntent().getStringExtra(EXTRA_ALLOCATION_ID);
        String netName = getIntent().getStringExtra(EXTRA_NETWORK_NAME);
        String typeName = getIntent().getStringExtra(EXTRA_TYPE_NAME);
        String productName = getIntent().getStringExtra(EXTRA_PRODUCT_NAME);
        String createTime = getIntent().getStringExtra(EXTRA_CREATE_TIME);
        String allAmount = getIntent().getStringExtra(EXTRA_ALL_AMOUNT);
        String titleName = getIntent().getStringExtra("TITLE_NAME");
        tv_title.setText(titleName);
        tvNet.setText(netName);
        tvType.setText(typeName);
        tv_accessory_type.setText(productName);
        tvTime.setText(createTime);
        tv_price.setText("¥ " + allAmount);

        initAuditOptions();

        // Created after the views are filled; addListneer and the rl_result click both use this
        // instance.
        allocationDialog = new AllocationDialog(mContext);
    }

    /**
     * The view binder routes rl_result, btnBack, btnHome and btn_confirm here; any other id
     * matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnHome:
                intent2Main(true);
                break;
            case R.id.rl_result:
                allocationDialog.show(auditOptions,"申请类别" );
                break;
            case R.id.btn_confirm:

                // A value still at "0" means no option was picked in the dialog, so the confirm is
                // refused with a toast.
                if (!(auditResult.equals("1") || auditResult.equals("2"))){
                    CommonUtil.showToastText(mContext,"请选择审核结果");
                    return;
                }

                // A comment is required only for a rejection. For example, auditResult "1" with an
                // empty edit field passes on to submitAudit, while "2" with an empty field stops
                // here.
                if ((auditResult.equals("2")) && TextUtils.isEmpty(edit.getText().toString())){
                    CommonUtil.showToastText(mContext,"请输入处理意见");
                    return;
                }

                submitAudit();

                break;
        }
    }


    /**
     * Builds the request from the allocation id, the user and service ids held in preferences, the
     * decision and the comment text, then posts it as JSON; the reply is handled in the callback.
     */
    private void submitAudit() {
        String url = ConstantValue.confirmedAllocationUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("ID", allocationId);
        params.put("UserID", getPreferences().getUserId());

        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType());

        // Maps the code to a boolean: "2" gives false and "1" gives true. The confirm checks mean
        // only these two values reach this point.
        params.put("IsConfirmed", auditResult.equals("2") ? false : auditResult.equals("1"));
        // The comment text is sent for approvals too, even when it is empty.
        params.put("ConfirmedMsg", edit.getText().toString());

        HttpRequestUtils.httpPostJson(url, (Object) params, new HttpCommonCallBackListener() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Shows the exception message and leaves the screen open, so the user can press
                // confirm again.
                CommonUtil.showToastText(mContext, ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 closes the screen. Any other code shows ErrorMsg and keeps
                    // the screen open so the user can resubmit. A missing or non-numeric
                    // ResultCode or ErrorMsg lands in the catch and shows a failure toast.
                    if (resultCode == 0) {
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
        });
    }
}
