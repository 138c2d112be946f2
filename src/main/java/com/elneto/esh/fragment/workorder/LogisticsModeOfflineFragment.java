/*
 * Collects offline logistics details: a company picked in LogisticsCompanyActivity, a tracking
 * number typed or read by QrActivity, and a freight amount. Both screens report back through
 * onActivityResult and are told apart by request code. Saved values are prefilled from
 * LogisticsSendActivity.logisticsResult when its delivery type is 2. validateInput writes the
 * number, the freight and, if a company was picked here, the company into that object's express
 * order. Scanning first asks for camera and storage permissions through the RxPermissions instance
 * created in initView.
 */
package com.elneto.esh.fragment.workorder;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.LogisticsCompanyActivity;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.workorder.LogisticsSendActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 线下物流
 */
public class LogisticsModeOfflineFragment extends BaseAnnotationFragment {

    TextView tvLogisticsCompany;
    RelativeLayout rlLogisticsCompany;
    EditText tvLogisticsNum;
    EditText tvLogisticsPrice;
    private RxPermissions permissions;
    /**
     * Stays null until a company is returned; validateInput then leaves the saved company code and
     * name as they were.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean expressCompany;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics_offline;
    }

    @Override
    public void initView() {
        permissions = new RxPermissions(mContext);
    }

    @Override
    public void addListneer() {

    }


    /**
     * 回填已保存的线下物流数据
     */
    private void fillFromOrder() {
        // Delivery type 2 marks saved offline data, and the express order must then be non-null.
        // Freight is turned into text by appending it to an empty string.
        if (LogisticsSendActivity.logisticsResult.getDeliveryType() == 2) {
            tvLogisticsCompany.setText(LogisticsSendActivity.logisticsResult.getExpressOrder().getComName());
            tvLogisticsNum.setText(LogisticsSendActivity.logisticsResult.getExpressOrder().getExpressNumber());
            tvLogisticsPrice.setText(LogisticsSendActivity.logisticsResult.getExpressOrder().getFreight()+"");
        }

    }

    @Override
    public void initData() {
      fillFromOrder();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled screen changes nothing.
        if (requestCode == REQUEST_CREATE_LOGISTICS_COMPANY && resultCode == -1) {

            // The returned company's key is shown as its name; its value is later saved as the
            // company code.
            expressCompany = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            tvLogisticsCompany.setText(expressCompany.getKey());

        } else if (requestCode == REQUEST_CREATE_LOGISTICS_SCAN && resultCode == -1) {
            String expressnumber = data.getStringExtra("result");
            // An empty scan result is ignored; otherwise the cursor is moved to the end of the
            // filled number.
            if (!TextUtils.isEmpty(expressnumber)) {
                tvLogisticsNum.setText(expressnumber);
                tvLogisticsNum.setSelection(expressnumber.length());
            }
        }
    }

    /**
     * Distinct request codes let onActivityResult tell the company result from the scan result.
     */
    private static final int REQUEST_CREATE_LOGISTICS_COMPANY = 0X1681;
    private static final int REQUEST_CREATE_LOGISTICS_SCAN = 0XF0F0;//扫码

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_logistics_company:
                //跳转到物流公司选择页面
                Intent intent = new Intent(mContext, LogisticsCompanyActivity.class);
                startActivityForResult(intent, REQUEST_CREATE_LOGISTICS_COMPANY);
                break;
            case R.id.img_scan:
                if (permissions != null) {
                    // requestEach emits one result per permission. Only a granted camera opens the
                    // scanner, and each denial shows its own toast. With both denied, the toast
                    // appears twice; with only storage granted, the camera denial toasts and no
                    // scanner opens.
                    permissions
                            .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            Intent intent = new Intent(mContext, QrActivity.class);
                                            startActivityForResult(intent, REQUEST_CREATE_LOGISTICS_SCAN);
                                        }
                                    } else {
                                        showToast(R.string.no_permission_use);
                                    }
                                }
                            });
                }
                break;
        }
    }

    //数据校验
    public boolean validateInput() {
        String company = tvLogisticsCompany.getText().toString();
        String num = tvLogisticsNum.getText().toString();
        String price = tvLogisticsPrice.getText().toString();
        if (TextUtils.isEmpty(company)) {
            showToast("请选择物流公司");
            return false;
        } else if (TextUtils.isEmpty(num)) {
            showToast("请输入物流单号");
            return false;
        } else if (TextUtils.isEmpty(price)) {
            showToast("请输入物流费用");
            return false;
        } else {
            double freight;
            try {
                freight = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                showToast("请输入物流费用");
                return false;
            }
            // All writes happen after the parse, so a rejected price leaves logisticsResult
            // untouched.
            LogisticsSendActivity.logisticsResult.getExpressOrder().setExpressNumber(num);
            LogisticsSendActivity.logisticsResult.getExpressOrder().setFreight(freight);
            //选择过物流公司时，更新公司编码和名称
            if (expressCompany != null) {
                LogisticsSendActivity.logisticsResult.getExpressOrder().setCom(expressCompany.getValue());
                LogisticsSendActivity.logisticsResult.getExpressOrder().setComName(expressCompany.getKey());
            }
        }
        return true;
    }
}
