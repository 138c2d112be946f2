/*
 * Lets the user enter an express company, a tracking number and a freight value for the offline
 * delivery option. Tapping the company row opens a company list for a result. Tapping the scan
 * icon asks for camera and storage permissions and then opens a QR scanner for a result.
 * onActivityResult writes each result into its field, and initData prefills all three fields from
 * the shared logisticsInfo when its delivery type is 2.
 */
package com.elneto.esh.fragment.application.accessory.sellexchange;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeLogisticeSendActivity;
import com.elneto.esh.activity.common.LogisticsCompanyActivity;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class SellExchangeLogisticsModeOfflineFragment extends BaseAnnotationFragment {

    TextView tvLogisticsCompany;
    EditText tvLogisticsNum;
    EditText tvLogisticsPrice;
    RelativeLayout rlLogisticsCompany;
    /**
     * Created in initView; a scan click is ignored while it is still null.
     */
    private RxPermissions rxPermissions;
    /**
     * Holds the last company picked from the list and is set only in onActivityResult.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean selectedCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.saled_exchange_logistics_mode_offline_fragment;
    }


    @Override
    public void initData() {
       fillExpressInfo();
    }
    @Override
    public void initView() {
        rxPermissions = new RxPermissions(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5761 and 61680 are the request codes passed to startActivityForResult below, and -1 is
        // Activity.RESULT_OK, so a cancelled screen leaves the fields untouched.
        if (requestCode == 5761 && resultCode == -1) {
            // The chosen company arrives as a Serializable under "list", and its key is the text
            // the label shows.
            selectedCompany = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            tvLogisticsCompany.setText(selectedCompany.getKey());
        } else if (requestCode == 61680 && resultCode == -1) {
            String contents = data.getStringExtra("result");
            // An empty or missing scan result is ignored, which keeps any number already typed.
            if (!TextUtils.isEmpty(contents)) {
                tvLogisticsNum.setText(contents);
                // Moves the cursor to the end of the scanned text.
                tvLogisticsNum.setSelection(contents.length());
            }
        }
    }

    @Override
    public void addListneer() {

    }
    @OnClick({R.id.rl_logistics_company, R.id.img_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_logistics_company:
                startActivityForResult(new Intent(mContext, LogisticsCompanyActivity.class), 5761);
                break;
            case R.id.img_scan:
                if (rxPermissions!=null){
                    // requestEach emits one Permission per requested name, so this runs twice:
                    // each denial shows the toast, and only the camera grant opens the scanner.
                    // For example, with the camera granted and storage denied, the scanner opens
                    // and the toast still appears once.
                    rxPermissions.requestEach(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                        if (!permission.granted) {
                            showToast(R.string.camera_limited);
                        } else {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                Intent intent = new Intent(mContext, QrActivity.class);
                                startActivityForResult(intent, 61680);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 填充上次快递订单信息
     */
    private void fillExpressInfo(){
        if (SaledExchangeLogisticeSendActivity.logisticsInfo.getDeliveryType()==2){
            tvLogisticsCompany.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getComName());
            tvLogisticsNum.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getExpressNumber());
            // String concatenation turns the freight value into text before it is shown.
            tvLogisticsPrice.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getFreight()+"");
        }
    }
}
