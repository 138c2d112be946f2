/*
 * Shows one accessory record passed in by the caller and lets the user open the work order it
 * belongs to. initData reads the serializable "bean" extra and copies its fields into the text
 * views. The button then starts WorkOrderDetailActivity with that record's work order id.
 */
package com.elneto.esh.activity.application.product.product;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.product.product.ProductDetailAccessoryBean;
import com.elneto.esh.R;

public class ProductDetailAccessoryDetailActivity extends BaseAnnotationActivity {
    TextView tv_work_num;
    TextView tv_net;
    TextView tv_person;
    TextView tv_code;
    TextView tv_name;
    TextView tv_spec;
    TextView tv_type;
    TextView tv_brand;
    TextView tv_state;
    TextView tv_count;
    TextView tv_date;
    Button btn;
    private ProductDetailAccessoryBean.ResultValueBean resultBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail_accessory_detail;
    }

    @Override
    public void initData() {
        // The caller must supply a ProductDetailAccessoryBean.ResultValueBean under "bean" with a
        // non-null accessory, because fillViews and the click handler dereference both.
        resultBean = (ProductDetailAccessoryBean.ResultValueBean) getIntent().getSerializableExtra("bean");
        fillViews();
    }

    @Override
    public void initView() {
        // Nothing is fetched here, since the data comes in the intent, so the loading dialog is
        // only hidden.
        hideLoadingDialog();
    }

    @Override
    public void addListneer() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WorkOrderDetailActivity.class);
                // Opens the detail screen with fragment type 1 and the index-order flag, plus this
                // record's work order id.
                intent.putExtra("fragment_type", 1);
                intent.putExtra("isFragmentIndexOrder", true);
                intent.putExtra("workOrderId", resultBean.getWorkOrderID());
                startActivity(intent);
            }
        });
    }

    private void fillViews() {
        tv_work_num.setText(resultBean.getWorkOrderNumber());
        tv_net.setText(resultBean.getServiceNetworkName());
        tv_person.setText(resultBean.getStaffName());
        tv_code.setText(resultBean.getAccessory().getCode());
        tv_name.setText(resultBean.getAccessory().getName());
        tv_spec.setText(resultBean.getAccessory().getSpec());
        tv_type.setText(resultBean.getAccessory().getType());
        tv_brand.setText(resultBean.getAccessory().getBrand());
        // The counts are numbers and are turned into text with + "", so setText gets a string and
        // not a resource id. tv_state shows the accessory count and tv_count the recycled count.
        tv_state.setText(resultBean.getAccessoryCount() + "");
        tv_count.setText(resultBean.getRecycledCount() + "");
        tv_date.setText(resultBean.getCreateTime());
    }
}
