/*
 * Loads refund details for a work order and submits a refund request for it. initData reads the
 * work order id from the intent and fetches the refund data by GET. On ResultCode 0 the returned
 * value fills the amount fields and the reason; otherwise the screen closes with the server's
 * message. The button validates the entered amount and reason, writes them and the user, network
 * and space ids from preferences into that same refundValue object, and posts it as JSON.
 * refundValue is the state shared between loading and submitting, and it stays null until a load
 * response is parsed.
 */
package com.elneto.esh.activity.workorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.RefundBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

//退款
public class RefundActivity extends BaseAnnotationActivity {


    /**
     * Assigned by the generated view binder and nulled again when it unbinds.
     */
    TextView tv_price_all;
    TextView tv_price_refunded;
    EditText et_price;
    EditText et_remark;
    TitleLayout tl;
    Button btn;

    private String workOrderId;

    /**
     * Filled by loadRefundInfo, read by validation, then changed in place and serialized as the
     * submit body.
     */
    private RefundBean.ResultValueBean refundValue;

    private String priceText;
    private String remarkText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    /**
     * 将数据显示在界面
     */
    private void showRefundInfo() {
        // Appending "" turns the numeric amounts into display text.
        tv_price_all.setText(refundValue.getBuyerAmount() + "");
        tv_price_refunded.setText(refundValue.getRefundsAmount() + "");
        et_price.setText(refundValue.getAmount() + "");
        et_remark.setText(refundValue.getRefundReason());
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("WorkOrderID");
        loadRefundInfo();
    }

    @Override
    public void initView() {
        // Hides the title bar's close button on this screen.
        tl.setCloseVisible(false);
        //设置焦点为备注框
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
    }

    @Override
    public void addListneer() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                priceText = et_price.getText().toString();
                remarkText = et_remark.getText().toString();
                // A lone "." is rejected here because Double.valueOf cannot parse it.
                if (TextUtils.isEmpty(priceText) || ".".equals(priceText)) {
                    showToast("请输入退款金额");
                    return;
                }
                // Any spelling of zero, such as "0.00", parses to 0.0 and is rejected.
                if (Double.valueOf(priceText) == 0) {
                    showToast("退款金额不能为0");
                    return;
                }
                // Checked before the maximum comparison below, which reads refundValue.
                if (refundValue == null) {
                    showErrToast();
                    return;
                }
                // Only amounts above the maximum fail, so with a maximum of 50, "50" passes and
                // "50.01" is rejected.
                if (Double.valueOf(priceText) > refundValue.getMaxRefundAmount()) {
                    showToast("退款金额应该小于最大退款金额");
                    return;
                }
                if (TextUtils.isEmpty(remarkText)) {
                    showToast("请输入退款原因");
                    return;
                }
                // The amount is stored as the parsed double's text, so "05" is sent as "5.0".
                refundValue.setAmount(Double.valueOf(priceText) + "");
                refundValue.setRefundReason(remarkText);
                refundValue.setServiceNetworkID(getPreferences().getServiceNetworkId());
                refundValue.setServiceSpaceID(getPreferences().getServiceSpaceId());
                refundValue.setOperatorID(getPreferences().getUserId());
                // The fields above are updated even when a rapid click suppresses the submission.
                if (CommonUtil.isNotRapidClick()) {
                    submitRefund();
                }
                break;
        }
    }

    /**
     * 提交退款操作
     */
    private void submitRefund() {
        // Blocks repeat submissions while the request runs; onFinished re-enables the button.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.refundUrl, new Gson().toJson(refundValue), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, so the button and the loading dialog are always
                // restored.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        // A ResultCode of 0 closes the screen; any other code keeps it open and
                        // shows the server's ErrorMsg.
                        finish();
                        showToast("退款成功");
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrToast();
                }
            }
        });
    }

    /**
     * 加载退款信息
     */

    private void loadRefundInfo() {
        // The work order id is appended directly to getRefundUrl, followed by the user, network
        // and space ids as further query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getRefundUrl + workOrderId +
                "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&ServiceSpaceID=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                RefundBean refundBean = gson.fromJson(result, RefundBean.class);
                // Assigned before the result code is checked; a failed result then closes the
                // screen.
                refundValue= refundBean.getResultValue();
                if (refundBean.getResultCode()==0) {


                    showRefundInfo();
                }else {
                    // A nonzero code closes the screen, because there is no refund data to show.
                    finish();
                    showToast(refundBean.getErrorMsg());
                }
            }
        });
    }
}
