/*
 * Form for the offline delivery mode that collects an express company, a tracking number and a
 * freight amount, shared through the static AllocationSendActivity.logistics object. initData
 * prefills the fields from that object when its delivery type is 2. Tapping the company row opens
 * AllocationCompanyActivity for result with code 5761, and the returned company is kept in
 * selectedCompany and its key shown. saveLogisticsInfo validates the three fields and writes them
 * back into logistics only when all of them pass.
 */
package com.elneto.esh.fragment.allocation;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.allocation.AllocationCompanyActivity;
import com.elneto.esh.activity.allocation.AllocationSendActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.workorder.LogisticsBean;

import butterknife.BindView;
import butterknife.OnClick;

public class AllocationModeOfflineFragment extends BaseAnnotationFragment{

    @BindView(R.id.tv_logistics_company)//物流公司
    TextView tvLogisticsCompany;
    @BindView(R.id.rl_logistics_company)//物流公司
    RelativeLayout rlLogisticsCompany;
    @BindView(R.id.tv_logistics_num)//物流单号
    EditText tvLogisticsNum;
    @BindView(R.id.tv_logistics_price)//物流费用
    EditText tvLogisticsPrice;

    /**
     * Null until a company is picked in this fragment. While it is null, saving keeps the existing
     * company code and name.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean selectedCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allocation_mode_offline;
    }

    @Override
    public void initView() {

    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        /**填充用户已填写的物流信息*/
       fillExpressInfo();
    }

    private void fillExpressInfo() {
        // With any other delivery type, the fields start empty. Type 2 assumes getExpressOrder is
        // non-null.
        if (AllocationSendActivity.logistics.getDeliveryType() == 2) {
            tvLogisticsCompany.setText(AllocationSendActivity.logistics.getExpressOrder().getComName());
            tvLogisticsNum.setText(AllocationSendActivity.logistics.getExpressOrder().getExpressNumber());
            // String concatenation formats the double, so 12.0 shows as "12.0".
            tvLogisticsPrice.setText("" + AllocationSendActivity.logistics.getExpressOrder().getFreight());
        }
    }

    /**校验并保存物流信息*/
    public boolean saveLogisticsInfo() {
        String logisticsCompany = tvLogisticsCompany.getText().toString();
        String logisticsNum = tvLogisticsNum.getText().toString();
        String logisticsPrice = tvLogisticsPrice.getText().toString();
        // The checks run in order, and the first empty field shows its toast and stops with false.
        if (TextUtils.isEmpty(logisticsCompany)) {
            showToast("请选择物流公司");
            return false;
        }
        if (TextUtils.isEmpty(logisticsNum)) {
            showToast("请输入物流单号");
            return false;
        }
        if (TextUtils.isEmpty(logisticsPrice)) {
            showToast("请输入物流费用");
            return false;
        }
        double freight;
        try {
            // Text that does not parse, such as "abc", gets the same toast as an empty field.
            freight = Double.parseDouble(logisticsPrice);
        } catch (NumberFormatException e) {
            showToast("请输入物流费用");
            return false;
        }
        // Writes happen only after every check passes, so a failed save leaves logistics
        // unchanged.
        AllocationSendActivity.logistics.getExpressOrder().setExpressNumber(logisticsNum);
        AllocationSendActivity.logistics.getExpressOrder().setFreight(freight);
        if (selectedCompany != null) {
            AllocationSendActivity.logistics.getExpressOrder().setCom(selectedCompany.getValue());
            AllocationSendActivity.logistics.getExpressOrder().setComName(selectedCompany.getKey());
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
      // 5761 matches the request code used in onViewClicked. A cancelled result is ignored.
      if (requestCode==5761&&resultCode==Activity.RESULT_OK){
          // The "list" extra carries the one company the user chose.
          selectedCompany= (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
          tvLogisticsCompany.setText(selectedCompany.getKey());
      }
    }

    @OnClick(R.id.rl_logistics_company)//物流公司
    public void onViewClicked() {
        Intent intent = new Intent(mContext, AllocationCompanyActivity.class);
        startActivityForResult(intent,5761);
    }
}
