/*
 * Shows the network inventory layout with no data loading or setup of its own; its one behaviour
 * is closing when back is clicked.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;

public class InventoryNetActivity extends BaseAnnotationActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_network;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

    }

    /**
     * Receives clicks forwarded by the binder; ids other than back are ignored.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
        }
    }
}
