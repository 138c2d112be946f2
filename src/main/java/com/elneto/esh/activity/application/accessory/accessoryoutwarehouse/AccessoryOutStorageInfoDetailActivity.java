/*
 * Shows one outbound accessory record that the search screen passes in the intent extra "bean".
 * initData reads the serialized ResultValueBean and fillViews copies its values into the bound
 * text views, choosing either the accessory branch or the accessory-product branch. initView hides
 * the loading dialog and makes the title bar close button open MainActivity. fillViews writes
 * straight to the view fields, so the views must be bound before initData runs.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoBean;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class AccessoryOutStorageInfoDetailActivity extends BaseAnnotationActivity{
    /**
     * These fields are package-private so that the binder in the same package can assign them and
     * clear them.
     */
    LinearLayout ll_spec;
    TextView tv_spec;
    TextView tv_num;
    TextView tv_wareHouse;
    TextView tv_type;
    TextView tv_person;
    TextView tv_code;
    TextView tv_name;
    TextView tv_brand;
    TextView tv_brand_tv;
    TextView tv_model;
    TextView tv_weight;
    TextView tv_count;
    TextView tv_person_create;
    TextView tv_date;
    TextView tv_state;
    TitleLayout tl;



    /**
     * This record type is shared with the in-storage screens; it is set only in initData and read
     * only by fillViews.
     */
    private AccessoryInStorageInfoBean.ResultValueBean resultBean;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_out_storage_info_detail;
    }

    @Override
    public void initData() {
        // The search activity puts this extra under the same "bean" key; fillViews needs the value
        // to be non-null.
        resultBean = (AccessoryInStorageInfoBean.ResultValueBean) getIntent().getSerializableExtra("bean");
        fillViews();
    }

    private void fillViews() {
        tv_num.setText(resultBean.getNumber());
        tv_wareHouse.setText(resultBean.getWarehouseName());
        tv_type.setText(resultBean.getCategoryName());
        tv_person.setText(resultBean.getRecipientName());
        // When getAccessory is null, the else branch reads getAccessoryProduct instead, so one of
        // the two must be present.
        if(resultBean.getAccessory() != null){
            tv_code.setText(resultBean.getAccessory().getCode());
            tv_name.setText(resultBean.getAccessory().getName());
            tv_brand.setText(resultBean.getAccessory().getBrand());
            // Only the accessory branch has a spec, so its row is shown here and hidden in the
            // product branch.
            ll_spec.setVisibility(View.VISIBLE);
            tv_spec.setText(resultBean.getAccessory().getSpec());
            // The model field shows the record's type and the weight field shows its unit.
            tv_model.setText(resultBean.getAccessory().getType());
            tv_weight.setText(resultBean.getAccessory().getUnit());
        }else{
            tv_code.setText(resultBean.getAccessoryProduct().getCode());
            tv_name.setText(resultBean.getAccessoryProduct().getName());
            // Only the product branch sets the brand caption text; the accessory branch keeps the
            // caption from the layout.
            tv_brand_tv.setText("品牌");
            ll_spec.setVisibility(View.GONE);
            tv_brand.setText(resultBean.getAccessoryProduct().getBrand());
            tv_model.setText(resultBean.getAccessoryProduct().getType());
            tv_weight.setText(resultBean.getAccessoryProduct().getUnit());
        }
        // Appending "" turns the count into a String, so setText shows it as text; for example a
        // count of 3 appears as "3" instead of being looked up as resource id 3.
        tv_count.setText(resultBean.getAccessoryCount()+"");
        tv_person_create.setText(resultBean.getOperatorName());
        tv_date.setText(resultBean.getCreateTime());


        tv_state.setText(resultBean.getStateName());
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The close button starts MainActivity rather than finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    /**
     * This screen has no interactive views beyond the title bar, so there is nothing to register
     * here.
     */
    @Override
    public void addListneer() {

    }
}
