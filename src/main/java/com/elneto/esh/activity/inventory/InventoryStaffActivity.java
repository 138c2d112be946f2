/*
 * Shows a fixed staff-inventory layout whose only behaviour is closing the screen when back is
 * clicked. The data, view and listener hooks required by the base activity are left empty.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;

import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;

public class InventoryStaffActivity extends BaseAnnotationActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_staff;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
