/*
 * Shows one allocation record that the caller passes as a serializable intent extra. initData
 * reads the record and fillViews copies its fields into the bound text views. That means the views
 * must already be bound when initData runs. The item rows come from the record's accessory when it
 * has one, and from its accessory product otherwise. The close button in the title bar opens
 * MainActivity.
 */
package com.elneto.esh.activity.application.accessory.inventoryallocation;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoBean;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class InventoryAllocationInfoDetailActivity extends BaseAnnotationActivity {
    @BindView(R.id.ll_spec)
    LinearLayout ll_spec;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_wareHouse_in)
    TextView tv_wareHouse_in;
    @BindView(R.id.tv_wareHouse_out)
    TextView tv_wareHouse_out;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_person_create)
    TextView tv_person_create;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * The record being shown. It stays null until initData assigns it, and fillViews dereferences
     * it without a check.
     */
    private AccessoryInStorageInfoBean.ResultValueBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_allocation_info_detail;
    }

    /**
     * Chooses the item source by whether getAccessory is non-null. When it is null, the else
     * branch reads getAccessoryProduct, so the record must carry one of the two. tv_model shows
     * the type and tv_weight shows the unit in both branches.
     */
    private void fillViews() {
        tv_num.setText(bean.getNumber());
        tv_wareHouse_in.setText(bean.getTargetWarehouseName());
        tv_wareHouse_out.setText(bean.getWarehouseName());
        tv_person.setText(bean.getRecipientName());
        if (bean.getAccessory() != null) {
            tv_code.setText(bean.getAccessory().getCode());
            tv_name.setText(bean.getAccessory().getName());
            tv_brand.setText(bean.getAccessory().getBrand());
            // The spec row is shown only for an accessory; the product branch hides it and never
            // sets tv_spec.
            ll_spec.setVisibility(View.VISIBLE);
            tv_spec.setText(bean.getAccessory().getSpec());
            tv_model.setText(bean.getAccessory().getType());
            tv_weight.setText(bean.getAccessory().getUnit());
        } else {
            tv_code.setText(bean.getAccessoryProduct().getCode());
            tv_name.setText(bean.getAccessoryProduct().getName());
            tv_brand.setText(bean.getAccessoryProduct().getBrand());
            ll_spec.setVisibility(View.GONE);
            tv_model.setText(bean.getAccessoryProduct().getType());
            tv_weight.setText(bean.getAccessoryProduct().getUnit());
        }
        // Appending "" turns the count into a String; an int passed straight to setText would be
        // looked up as a string resource id.
        tv_count.setText(bean.getAccessoryCount() + "");
        tv_person_create.setText(bean.getOperatorName());
        tv_date.setText(bean.getCreateTime());
        tv_state.setText(bean.getStateName());
    }

    @Override
    public void initView() {
        //禁用进度条
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Unlike the search screen's close action, this intent carries no fragment_type
                // extra.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // The key "bean" matches the extra the search screen puts on its intent; a different
        // object type under that key makes this cast throw.
        bean = (AccessoryInStorageInfoBean.ResultValueBean) getIntent().getSerializableExtra("bean");
        fillViews();
    }

    @Override
    public void addListneer() {

    }
}
