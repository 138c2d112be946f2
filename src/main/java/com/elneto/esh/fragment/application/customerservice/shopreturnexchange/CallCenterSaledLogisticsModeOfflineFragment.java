/*
 * Collects express-delivery details (courier company, tracking number and freight) kept in the
 * static logisticsInfo of CallCenterShopSaledLogisticeSendActivity. initData prefills the three
 * views when the delivery type is 2. The company comes from LogisticsCompanyActivity, and the
 * tracking number can come from a QrActivity scan. Both results return through onActivityResult.
 * validateInput checks the inputs and writes them back into the express order.
 */
package com.elneto.esh.fragment.application.customerservice.shopreturnexchange;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopSaledLogisticeSendActivity;
import com.elneto.esh.activity.common.LogisticsCompanyActivity;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class CallCenterSaledLogisticsModeOfflineFragment extends BaseAnnotationFragment {

    TextView tvLogisticsCompany;
    RelativeLayout rlLogisticsCompany;
    EditText tvLogisticsNum;
    EditText tvLogisticsPrice;

    private RxPermissions permissions;
    /**
     * Set only by a company pick made in this fragment. It is null when the company label was
     * prefilled, and then validateInput leaves the stored company code and name as they were.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean selectedCompany;

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_call_center_sale_logistics_offline;
    }


    @Override
    public void initView() {
        // RxPermissions is created here, so a scanner tap requests permissions only after
        // initView; before that, the null check skips the request.
        permissions = new RxPermissions(mContext);
    }

    private void fillExpressInfo() {
        if (CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getDeliveryType() == 2) {

            tvLogisticsCompany.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getComName());
            tvLogisticsNum.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getExpressNumber());
            // Concatenating with an empty string turns the numeric freight into its text form.
            tvLogisticsPrice.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getFreight() + "");
        }
    }

    @Override
    public void initData() {
        fillExpressInfo();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scanner:
                if (permissions != null) {
                    // requestEach emits one result per permission, so a denial of either one shows
                    // the toast. Only the camera grant opens the scanner; a granted storage
                    // permission does nothing here.
                    permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    showToast(R.string.str_permission_camera);
                                    return;
                                } else {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        // This request code must match the one checked in
                                        // onActivityResult for the scan result.
                                        startActivityForResult(new Intent(mContext, QrActivity.class), 61680);
                                    }
                                }
                            });
                }
                break;
            case R.id.rl_logisticsCompany:
                startActivityForResult(new Intent(mContext, LogisticsCompanyActivity.class), 5761);
                break;

        }
    }

    public boolean validateInput() {
        // Reads the visible texts, so a prefilled company label counts as chosen.
        String company = tvLogisticsCompany.getText().toString();
        String num = tvLogisticsNum.getText().toString();
        String price = tvLogisticsPrice.getText().toString();
        if (TextUtils.isEmpty(company)) {
            showToast("请选择物流公司");
            return false;
        }
        if (TextUtils.isEmpty(num)) {
            showToast("请输入物流单号");
            return false;
        }
        if (TextUtils.isEmpty(price)) {
            showToast("请输入物流费用");
            return false;
        }
        double freight;
        try {
            // Non-numeric text such as "12a" fails here and gets the same toast as an empty
            // freight.
            freight = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            showToast("请输入物流费用");
            return false;
        }
        // Reached only when every check passed. Number and freight always overwrite, while the
        // company fields change only when a company was picked here.
        CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setExpressNumber(num);
        CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setFreight(freight);
        if (selectedCompany != null) {
            CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setCom(selectedCompany.getValue());
            CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setComName(selectedCompany.getKey());
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5761 && resultCode == Activity.RESULT_OK) {
            // The picked company arrives as a Serializable under "list". It is kept so
            // validateInput can store its value as the code and its key as the name.
            selectedCompany = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            tvLogisticsCompany.setText(selectedCompany.getKey());
        } else if (requestCode == 61680 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                tvLogisticsNum.setText(result);
                // Moves the cursor to the end of the scanned number.
                tvLogisticsNum.setSelection(result.length());
            }
        }
    }
}
