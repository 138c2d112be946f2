/*
 * Shows and checks the offline delivery details for an allocation shipment: carrier, tracking
 * number and freight. At start it copies the existing express order from the static
 * logisticsResult on AllocationSendActivity into the fields when the delivery type is 2. The
 * carrier row opens a picker and the scan icon opens a QR scanner, and both answer through
 * onActivityResult under their own request codes. The public validateAndSaveExpress writes the
 * fields back into that same shared order, so the order must exist before initData or validation
 * runs.
 */
package com.elneto.esh.fragment.application.accessory.netallocation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationSendActivity;
import com.elneto.esh.activity.common.LogisticsCompanyActivity;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 调拨发货-线下物流信息
 */
public class AllocationModeOfflineFragment extends BaseAnnotationFragment {

    TextView tvLogisticsCompany;
    RelativeLayout rlLogisticsCompany;
    EditText tvLogisticsNum;
    EditText tvLogisticsPrice;
    /**
     * Set in initView, and while it is null the scan click does nothing.
     */
    private RxPermissions rxPermissions;

    /**
     * Holds the carrier picked in the picker and stays null until a carrier is picked.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allocation_mode_offline;
    }

    @Override
    public void initData() {
        fillOrderFields();
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5761 matches the picker started in onViewClicked. The chosen entry's key is
        // shown, and the whole entry is kept for saving.
        if (requestCode == 5761 && resultCode == Activity.RESULT_OK) {
            list = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            tvLogisticsCompany.setText(list.getKey());
        } else if (requestCode == 61680 && resultCode == Activity.RESULT_OK) {
            String qrCodeResult = data.getStringExtra("result");
            // An empty scan result leaves the typed number as it is. Otherwise the cursor moves to
            // the end of the new text.
            if (!TextUtils.isEmpty(qrCodeResult)) {
                tvLogisticsNum.setText(qrCodeResult);
                tvLogisticsNum.setSelection(qrCodeResult.length());
            }
        }
    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_logistics_company:
                startActivityForResult(new Intent(mContext, LogisticsCompanyActivity.class), 5761);
                break;
            case R.id.img_scan:
                if (rxPermissions != null) {
                    // requestEach gives one result per permission, so a denied camera and a denied
                    // storage permission each show the toast. The scanner opens only on the camera
                    // grant, whatever the storage result is.
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (!permission.granted) {
                                        showToast(R.string.camera_permission_denied);
                                    } else {
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            startActivityForResult(new Intent(mContext, QrActivity.class), 61680);
                                        }
                                    }
                                }
                            });
                }
                break;
        }
    }

    private void fillOrderFields() {
        // Only delivery type 2 fills in the fields, and any other type leaves them as the layout
        // has them.
        if (AllocationSendActivity.logisticsResult.getDeliveryType() == 2) {
            tvLogisticsCompany.setText(AllocationSendActivity.logisticsResult.getExpressOrder().getComName());
            tvLogisticsNum.setText(AllocationSendActivity.logisticsResult.getExpressOrder().getExpressNumber());
            // Appending an empty string turns the freight into text for the field.
            tvLogisticsPrice.setText(AllocationSendActivity.logisticsResult.getExpressOrder().getFreight() + "");
        }
    }

    /**
     * Checks company, then number, then freight, and stops with a toast at the first empty one.
     * The shared express order is written only when all three are filled and the freight is a number.
     */
    public boolean validateAndSaveExpress() {
        String company = tvLogisticsCompany.getText().toString();
        String logistNumStr = tvLogisticsNum.getText().toString();
        String freightstr = tvLogisticsPrice.getText().toString();

        if (!TextUtils.isEmpty(company) ) {
            if ( TextUtils.isEmpty(logistNumStr)){
                showToast("请输入物流单号");
                return false;
            }
            if (TextUtils.isEmpty(freightstr)) {
                showToast("请输入物流费用");
                return false;
            }
            // Input such as "abc" fails to parse and gets the same prompt as an empty freight, and
            // nothing is saved.
            double freight;
            try {
                freight = Double.parseDouble(freightstr);
            } catch (NumberFormatException e) {
                showToast("请输入物流费用");
                return false;
            }

            // When no carrier was picked here, the prefilled name still passes the emptiness
            // check, and the order keeps its existing carrier code and name.
            AllocationSendActivity.logisticsResult.getExpressOrder().setExpressNumber(logistNumStr);
            AllocationSendActivity.logisticsResult.getExpressOrder().setFreight(freight);
            if (list != null) {
                AllocationSendActivity.logisticsResult.getExpressOrder().setCom(list.getValue());
                AllocationSendActivity.logisticsResult.getExpressOrder().setComName(list.getKey());
            }

        }else {
            showToast("请选择物流公司");
            return false;
        }

        return true;
    }

}
