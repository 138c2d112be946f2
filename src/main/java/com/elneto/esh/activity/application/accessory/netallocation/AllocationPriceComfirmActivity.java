/*
 * Shows one allocation's details from intent extras and lets the user pick an approval result and
 * submit it. initData fills the text views and builds the two result options and the chooser
 * dialog. addListneer copies each choice from the dialog into resultKey and tvResult.
 * onViewClicked either opens the dialog or checks the input and submits it. submitConfirm posts
 * JSON with the allocation id, the stored user and service ids, the decision and the comment, and
 * closes the screen when the server returns ResultCode 0.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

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

public class AllocationPriceComfirmActivity extends BaseAnnotationActivity {

    /**
     * Callers put the displayed values under these keys; the title is read under the literal key
     * TITLE_NAME instead.
     */
    public static String EXTRA_ALLOCATION_ID = "ALLOCATION_ID";
    public static String EXTRA_REQUEST_NETWORK_NAME = "REQUEST_NETWORK_NAME";
    public static String EXTRA_TYPE_NAME = "TYPE_NAME";
    public static String EXTRA_PRODUCT_NAME = "PRODUCT_NAME";
    public static String EXTRA_CREATE_TIME = "CREATE_TIME";
    public static String EXTRA_ALL_AMOUNT = "ALL_AMOUNT";


    /**
     * Package-private so the view binder in the same package can assign these fields and null them
     * again on unbind.
     */
    @BindView(R.id.tv_net)
    TextView tvNet;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_accessory_type)
    TextView tv_accessory_type;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Sent as ID in the submit request; it is read once from the intent in initData.
     */
    private String allocationId;
    // "1" = approved, "2" = rejected, "0" = nothing chosen yet
    private String resultKey = "0";
    /**
     * Filled once by initResultOptions and passed to the dialog on every click of the result row.
     */
    private List<KeyValueBean> resultOptions = new ArrayList<>();
    private AllocationDialog allocationDialog;


    @Override
    public void initData() {
        hideLoadingDialog();
        allocationId = getIntent().getStringExtra(EXTRA_ALLOCATION_ID);
        String RequestNetworkName = getIntent().getStringExtra(EXTRA_REQUEST_NETWORK_NAME);
        String TypeName = getIntent().getStringExtra(EXTRA_TYPE_NAME);
        String productName = getIntent().getStringExtra(EXTRA_PRODUCT_NAME);
        String CreateTime = getIntent().getStringExtra(EXTRA_CREATE_TIME);
        String AllAmount = getIntent().getStringExtra(EXTRA_ALL_AMOUNT);
        String titleName = getIntent().getStringExtra("TITLE_NAME");

        tl.setTitle(titleName).setRightTextVisible(false);
        tvNet.setText(RequestNetworkName);
        tvType.setText(TypeName);
        tv_accessory_type.setText(productName);
        tvTime.setText(CreateTime);
        tv_price.setText("¥ " + AllAmount);

        // The dialog must exist before addListneer registers its callback on it, or that call
        // would fail on a null field.
        initResultOptions();
        allocationDialog = new AllocationDialog(mContext);
    }

    @Override
    public void addListneer() {
        allocationDialog.setClickDialogListener(new AllocationDialog.OnClickDialog() {
            @Override
            public void onItemChosen(KeyValueBean selectedTag) {
                // The only options offered are the two from initResultOptions, so resultKey
                // becomes "1" or "2" here.
                resultKey = selectedTag.getKey();
                tvResult.setText(selectedTag.getValue());
            }
        });
    }

    @OnClick({R.id.rl_result, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_result:
                allocationDialog.show(resultOptions, "申请类别");
                break;
            case R.id.btn:
                // This rejects the initial "0", so nothing is submitted until the user has made a
                // choice in the dialog.
                if (!resultKey.equals("1") && !resultKey.equals("2")) {
                    CommonUtil.showToastText(mContext, "请选择审核结果");
                    return;
                }
                // a rejection needs a comment
                if (resultKey.equals("2") && TextUtils.isEmpty(edit.getText().toString())) {
                    CommonUtil.showToastText(mContext, "请输入处理意见");
                    return;
                }
                // Together with disabling the button in submitConfirm, this check keeps fast
                // repeated taps from sending the same decision twice.
                if (CommonUtil.isNotRapidClick()) {
                    submitConfirm();
                }
                break;
        }
    }

    private void initResultOptions() {
        KeyValueBean passOption = new KeyValueBean();
        passOption.setKey("1");
        passOption.setValue("通过");
        KeyValueBean rejectOption = new KeyValueBean();
        rejectOption.setKey("2");
        rejectOption.setValue("不通过");

        resultOptions.add(passOption);
        resultOptions.add(rejectOption);
    }

    private void submitConfirm() {
        // The button stays disabled and the loading dialog visible until onFinished resets both.
        btn.setClickable(false);
        showLoadingDialog();
        String confirmedAllocationUrl = ConstantValue.confirmedAllocationUrl;
        Map<String, Object> map = new HashMap<>();
        map.put("ID", allocationId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        // Maps the key to a boolean: "1" gives true and "2" gives false; the click handler has
        // already ruled out any other key.
        map.put("IsConfirmed", resultKey.equals("2") ? false : resultKey.equals("1"));
        // The comment is sent for both results and may be empty when the result is approved.
        map.put("ConfirmedMsg", edit.getText().toString());
        String json = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(confirmedAllocationUrl, json, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 means success and closes the screen. Any other code shows the
                    // server's ErrorMsg and keeps the screen open for another try. A missing key
                    // or a body that is not JSON throws and goes to the catch below.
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
            public void onFinished() {
                super.onFinished();
                // The xUtils callback runs onFinished after success, error or cancel, so the
                // button is re-enabled on every path.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Network or server errors show the exception message as a toast; onFinished still
                // resets the button and the loading dialog.
                CommonUtil.showToastText(mContext, ex.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id the view binder looks up, or binding fails.
        return R.layout.activity_allocation_price_confirm;
    }

    @Override
    public void initView() {

    }
}
