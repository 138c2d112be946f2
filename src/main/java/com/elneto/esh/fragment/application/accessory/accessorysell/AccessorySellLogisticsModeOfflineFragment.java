/*
 * Offline delivery form that collects a logistics company, tracking number and freight fee, and
 * writes them into the static logisticsInfo held by AccessorySellLogisticsSendActivity. initData
 * prefills the fields from that shared object when its delivery type is 2. The company comes back
 * from LogisticsCompanyActivity, and the tracking number can come back from QrActivity, both
 * through onActivityResult. initView must run before a scan click, because the camera flow needs
 * the RxPermissions instance it creates. The public validateAndSave checks the inputs and commits
 * them.
 */
package com.elneto.esh.fragment.application.accessory.accessorysell;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity;
import com.elneto.esh.activity.common.LogisticsCompanyActivity;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class AccessorySellLogisticsModeOfflineFragment extends BaseAnnotationFragment {
    TextView tvLogisticsCompany;
    RelativeLayout rlLogisticsCompany;
    EditText tvLogisticsNum;
    EditText tvLogisticsPrice;
    // Runtime permissions
    private RxPermissions permissions;
    /**
     * Set only by the company picker result. It stays null when the company text was prefilled
     * from the existing order.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean selectedCompany;

    private void showExistingLogistics() {
        // Only delivery type 2 prefills the form; any other type leaves the fields as they are.
        // Freight is shown through its string form via concatenation.
        if (AccessorySellLogisticsSendActivity.logisticsInfo.getDeliveryType() == 2) {
            tvLogisticsCompany.setText(AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getComName());
            tvLogisticsNum.setText(AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getExpressNumber());
            tvLogisticsPrice.setText(AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getFreight() + "");
        }
    }

    @Override
    public void initData() {
        showExistingLogistics();
    }

    @Override
    public void initView() {
        permissions = new RxPermissions(mContext);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes must match the ones passed to startActivityForResult in
        // onViewClicked. Other codes and cancelled results are ignored.
        if (requestCode == 5761 && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen company as a serializable extra under "list". Its key
            // is the text shown, and the whole object is kept so validateAndSave can store both
            // key and value.
            selectedCompany = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            tvLogisticsCompany.setText(selectedCompany.getKey());
        } else if (requestCode == 61680 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            // An empty scan result leaves any typed number in place. Otherwise the cursor moves to
            // the end of the inserted number so typing continues after it.
            if (!TextUtils.isEmpty(result)) {
                tvLogisticsNum.setText(result);
                tvLogisticsNum.setSelection(result.length());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_logistics_mode_offline;
    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_logistics_company:
                intent = new Intent(mContext, LogisticsCompanyActivity.class);
                startActivityForResult(intent, 5761);
                break;
            case R.id.iv_logistics_scan:
                if (permissions != null) {
                    // requestEach emits one Permission per requested permission, so accept runs
                    // twice. A camera grant opens the scanner, while a denial of either permission
                    // shows the toast, even when the other one was granted.
                    permissions.requestEach(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                // `permission.name` is granted !
                                if (permission.name.equals(android.Manifest.permission.CAMERA)) {
                                    Intent intent = new Intent(mContext, QrActivity.class);
                                    startActivityForResult(intent, 61680);
                                }
                            } else {
                                showToast(R.string.open_camera_permission);
                            }
                        }
                    });
                }

                break;
        }
    }

    /**
     * Checks company, number and fee in that order and toasts only the first empty or invalid one. Nothing is
     * written to logisticsInfo until all three pass.
     */
    public boolean validateAndSave() {
        String company = tvLogisticsCompany.getText().toString();
        String logisticsNumber = tvLogisticsNum.getText().toString();
        String fee = tvLogisticsPrice.getText().toString();
        if (TextUtils.isEmpty(company)) {
            showToast("请选择物流公司");
            return false;
        }
        if (TextUtils.isEmpty(logisticsNumber)) {
            showToast("请输入物流单号");
            return false;
        }
        if (TextUtils.isEmpty(fee)) {
            showToast("请输入物流费用");
            return false;
        }
        // A fee that is not a number, such as "12a", fails parsing and gets the same toast as an
        // empty fee, while "12.5" is stored as 12.5.
        double freight;
        try {
            freight = Double.parseDouble(fee);
        } catch (NumberFormatException e) {
            showToast("请输入物流费用");
            return false;
        }
        AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setExpressNumber(logisticsNumber);
        AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setFreight(freight);
        // Without a picker selection, com and comName on the stored order keep their existing
        // values, which is how a prefilled company survives saving.
        if (selectedCompany != null) {
            AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setCom(selectedCompany.getValue());
            AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setComName(selectedCompany.getKey());
        }

        return true;
    }

}
