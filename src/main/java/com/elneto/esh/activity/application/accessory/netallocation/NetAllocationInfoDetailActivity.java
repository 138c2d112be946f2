/*
 * Shows the read-only details of one allocation record handed over in the intent as the
 * serializable extra "bean". The views are package-private fields filled by the companion
 * ViewBinder in the same package, and initData copies the record's text into them. The record
 * holds either an accessory or an accessory product, and the spec row is shown only for the
 * accessory case.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.accessory.netallocation.NetAllocationInfoBean;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class NetAllocationInfoDetailActivity extends BaseAnnotationActivity {

    TextView tv_num;//单号
    TextView tv_net;//网点
    TextView tv_type;//配件类型
    TextView tv_code;//配件编码
    TextView tv_name;//配件名称
    TextView tv_brand;//配件品牌
    TextView tv_spec;//配件型号
    LinearLayout ll_spec;
    TextView tv_model;//使用型号
    TextView tv_weight;//单位
    TextView tv_count;//数量
    TextView tv_date;//创建时间
    TextView tv_state;//状态
    TitleLayout tl;

    /**
     * Set from the intent in initData and read only by bindDetails.
     */
    private NetAllocationInfoBean.ResultValueBean allocationBean;


    @Override
    public void initData() {
        // The cast assumes the caller put a ResultValueBean under "bean".
        allocationBean = (NetAllocationInfoBean.ResultValueBean) getIntent().getSerializableExtra("bean");
        bindDetails();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Hides the title bar's close button.
        tl.setCloseVisible(false);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_netallocation_detail;
    }

    //绑定数据
    private void bindDetails() {
        tv_num.setText(allocationBean.getNumber());
        tv_net.setText(allocationBean.getRequestNetworkName());
        tv_type.setText(allocationBean.getTypeName());
        // The product branch is taken whenever the accessory is null, so a record is expected to
        // carry one or the other; the product branch writes no spec text and hides its row
        // instead.
        if (allocationBean.getAccessory() != null) {
            tv_code.setText(allocationBean.getAccessory().getCode());
            tv_name.setText(allocationBean.getAccessory().getName());
            ll_spec.setVisibility(View.VISIBLE);
            tv_spec.setText(allocationBean.getAccessory().getSpec());
            tv_model.setText(allocationBean.getAccessory().getType());
            tv_weight.setText(allocationBean.getAccessory().getUnit());
            tv_brand.setText(allocationBean.getAccessory().getBrand());
        } else {
            tv_code.setText(allocationBean.getAccessoryProduct().getCode());
            tv_name.setText(allocationBean.getAccessoryProduct().getName());
            tv_model.setText(allocationBean.getAccessoryProduct().getType());
            tv_weight.setText(allocationBean.getAccessoryProduct().getUnit());
            ll_spec.setVisibility(View.GONE);
            tv_brand.setText(allocationBean.getAccessoryProduct().getBrand());
        }

        // Appending "" turns the count into a String; if it were passed as a bare int, setText
        // would read it as a string resource id instead of showing the number.
        tv_count.setText(allocationBean.getAccessoryCount() + "");
        tv_date.setText(allocationBean.getCreateTime());
        tv_state.setText(allocationBean.getStateName());
    }

}
