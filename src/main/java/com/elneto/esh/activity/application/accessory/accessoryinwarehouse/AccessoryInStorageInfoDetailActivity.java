/*
 * Shows one stock-in record read-only across a fixed set of text fields; the record arrives as a
 * serialized extra under "bean". initData reads the record and fills the views through showDetail,
 * which takes its item fields from either the record's accessory or its accessory product.
 * initView only wires the title bar's close action to the main screen. No listeners are added and
 * nothing is fetched.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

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

public class AccessoryInStorageInfoDetailActivity extends BaseAnnotationActivity {
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_wareHouse)
    TextView tv_wareHouse;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_brand_tv)
    TextView tv_brand_tv;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_person_create)
    TextView tv_person_create;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.ll_spec)
    LinearLayout ll_spec;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Holds the record passed in by the search screen. It is set once in initData and read only by
     * showDetail.
     */
    private AccessoryInStorageInfoBean.ResultValueBean storageInfo;
    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_wa_in_storage_info_detail;
    }

    @Override
    public void initData() {
        // The cast expects the ResultValueBean that the search screen's item click stores under
        // "bean". Another type throws ClassCastException here. A missing extra leaves storageInfo
        // null, and showDetail then fails on its first getter.
        storageInfo = (AccessoryInStorageInfoBean.ResultValueBean) getIntent().getSerializableExtra("bean");

        showDetail();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The close button starts MainActivity with a new intent rather than finishing this
        // screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }
    /**
     * Needs storageInfo set and the views bound before it runs.
     */
    private void showDetail() {
        tv_num.setText(storageInfo.getNumber());
        tv_wareHouse.setText(storageInfo.getWarehouseName());
        tv_type.setText(storageInfo.getCategoryName());
        tv_person.setText(storageInfo.getRecipientName());
        // When accessory is null, the record's accessoryProduct is used instead. A record with
        // neither therefore fails on the first getter in the else branch.
        if(storageInfo.getAccessory() != null){
            tv_code.setText(storageInfo.getAccessory().getCode());
            tv_name.setText(storageInfo.getAccessory().getName());
            tv_brand.setText(storageInfo.getAccessory().getBrand());
            ll_spec.setVisibility(View.VISIBLE);
            tv_spec.setText(storageInfo.getAccessory().getSpec());
            tv_model.setText(storageInfo.getAccessory().getType());
            tv_weight.setText(storageInfo.getAccessory().getUnit());
        }else{
            tv_code.setText(storageInfo.getAccessoryProduct().getCode());
            tv_name.setText(storageInfo.getAccessoryProduct().getName());
            // In the product branch, the brand label gets a fixed text and the spec row is hidden.
            // The accessory branch keeps the label as laid out and shows the row.
            tv_brand_tv.setText("品牌");
            ll_spec.setVisibility(View.GONE);
            tv_brand.setText(storageInfo.getAccessoryProduct().getBrand());
            tv_model.setText(storageInfo.getAccessoryProduct().getType());
            tv_weight.setText(storageInfo.getAccessoryProduct().getUnit());
        }
        // Appending "" turns the count into a string. A numeric count is then shown as digits
        // instead of being taken by setText as a resource ID.
        tv_count.setText(storageInfo.getAccessoryCount()+"");
        tv_person_create.setText(storageInfo.getOperatorName());
        tv_date.setText(storageInfo.getCreateTime());
        tv_state.setText(storageInfo.getStateName());
    }
}
