/*
 * Shows one allocation request and lets the user pick an approve or reject result and submit it.
 * initData reads the request details and the mode from the launching Intent, fills the labels,
 * builds the two result options and creates the picker dialog. addListneer then wires the dialog
 * to selectedResult, so it depends on initData having run first. On submit the choice is validated
 * and posted as JSON to one of two endpoints chosen by the mode. A zero ResultCode closes the
 * screen, and any other code shows the server's message.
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
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.allocation.AllocationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class AllocationExamineActivity extends BaseAnnotationActivity {
    /**
     * Intent extra keys; EXTRA_TYPE carries the int read into auditMode.
     */
    public static String EXTRA_TYPE="TYPE";
    public static String EXTRA_ALLOCATION_ID ="ALLOCATION_ID";
    public static String EXTRA_REQUEST_NETWORK_NAME ="REQUEST_NETWORK_NAME";
    public static String EXTRA_TYPE_NAME ="TYPE_NAME";
    public static String EXTRA_PRODUCT_NAME ="PRODUCT_NAME";
    public static String EXTRA_CREATE_TIME ="CREATE_TIME";
    TextView tvNet;
    TextView tv4;
    TextView tv_remarkTip;
    TextView tv_title;
    TextView tvType;
    TextView tv_accessory_type;
    TextView tvTime;
    TextView tvResult;
    RelativeLayout rlResult;
    EditText edit;
    /**
     * "0" means nothing picked yet; only "1" or "2" pass the submit check.
     */
    private String selectedResult = "0";
    /**
     * Appended to by buildResultOptions, so calling it twice would show each option twice.
     */
    private List<KeyValueBean> resultOptions = new ArrayList<>();
    private String allocationId;
    private AllocationDialog dialog;
    /**
     *10086 表示换新
     */
    private int auditMode;

    @Override
    public void initView() {

    }

    /**
     * Key "1" is always the positive choice and "2" the negative one; only the labels change with
     * auditMode.
     */
    private void buildResultOptions() {
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey("1");
        if (auditMode==10086){
            keyValueBean.setValue("换新");
        }else {
            keyValueBean.setValue("通过");
        }
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        if (auditMode==10086){
            keyValueBean2.setValue("不换新");
        }else {
            keyValueBean2.setValue("不通过");

        }
        resultOptions.add(keyValueBean);
        resultOptions.add(keyValueBean2);
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        allocationId=getIntent().getStringExtra(EXTRA_ALLOCATION_ID);
        String requestNetName=getIntent().getStringExtra(EXTRA_REQUEST_NETWORK_NAME);
        String typeName=getIntent().getStringExtra(EXTRA_TYPE_NAME);
        String productName=getIntent().getStringExtra(EXTRA_PRODUCT_NAME);
        // Defaults to 0 when the extra is absent, which gives the ordinary labels and the
        // auditAllocationUrl endpoint.
        auditMode=getIntent().getIntExtra(EXTRA_TYPE,0);
        String createTime=getIntent().getStringExtra(EXTRA_CREATE_TIME);
        // Read by a literal key rather than one of the EXTRA constants.
        String title=getIntent().getStringExtra("TITLE_NAME");
        tv_title.setText(title);
        tvNet.setText(requestNetName);
        tvType.setText(typeName);
        tv_accessory_type.setText(productName);
        tvTime.setText(createTime);
        // Only mode 10086 relabels these two captions; in any other mode the layout's own texts
        // stay.
        if (auditMode==10086){
            tv4.setText("换新结果");
            tv_remarkTip.setText("审核意见");
        }
        buildResultOptions();
        // Must exist before addListneer and onViewClicked use it.
        dialog = new AllocationDialog(mContext);
    }


    @Override
    public void addListneer() {
        dialog.setOnClickDialog(new AllocationDialog.OnClickDialog() {
            @Override
            public void onSelected(KeyValueBean keyValueBean) {
                // The key drives validation and submission, while the value is only shown.
                selectedResult = keyValueBean.getKey();
                tvResult.setText(keyValueBean.getValue());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.home:
                intent2Main(true);
                break;
            case R.id.rl_allocation_result:
                dialog.showWithData(resultOptions,"审核处理");
                break;
            case R.id.submit:
                // For example, submitting without opening the picker leaves "0", which shows a
                // toast and stops.
                if (!selectedResult.equals("1")&&!selectedResult.equals("2")){
                    CommonUtil.showToastText(mContext,"请选择审核结果");
                    return;
                }
                // Rejecting ("2") needs a non-empty opinion, while approving may leave the box
                // empty.
                if (selectedResult.equals("2")&& TextUtils.isEmpty(edit.getText().toString())){
                    CommonUtil.showToastText(mContext,"请输入处理意见");
                    return;
                }
                submitAudit();
                break;
        }
    }

    private void submitAudit() {
        String path;
        Map<String, Object> map = new HashMap<>();
        // Key "1" gives true and "2" gives false; validation has already excluded other keys.
        boolean isVisibility=selectedResult.equals("1");
        if (selectedResult.equals("2")){
            isVisibility=false;
        }
        // Mode 10086 posts to the review endpoint with Review* field names, and every other mode
        // uses the plain audit endpoint and fields.
        if (auditMode==10086){
            path= ConstantValue.reviewAuditAllocationUrl;
            map.put("IsReviewAudit", isVisibility);
            map.put("ReviewAuditMsg", edit.getText().toString());

        }else {
            path=ConstantValue.auditAllocationUrl;
            map.put("IsAllowed", isVisibility);
            map.put("AuditMsg", edit.getText().toString());
        }
        // Identity fields sent in both modes, taken from stored preferences.
        map.put("ID", allocationId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        HttpRequestUtils.httpPostJson(path, (Object) map, new HttpCommonCallBackListener() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The exception's message is shown as is.
                CommonUtil.showToastText(mContext,ex.getMessage());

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
                    // A missing ResultCode or malformed body throws and falls to the generic
                    // failure toast below.
                    int resultCode = jsonObject.getInt("ResultCode");

                    // Zero means accepted: confirm and close; otherwise show the server's ErrorMsg
                    // and stay.
                    if (resultCode == 0) {
                        Toast.makeText(mContext, "审核成功",
                                Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.showToastText(mContext, "审核失败");
                }
            }
        });

    }
}
