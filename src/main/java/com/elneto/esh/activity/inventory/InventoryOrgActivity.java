/*
 * A screen whose only behaviour is closing itself from the title bar's back button; its layout
 * comes from getLayoutId, and the setup hooks addListneer, initData and initView do nothing.
 */
package com.elneto.esh.activity.inventory;

import android.view.View;

import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;

/**
 *
 * @business 组织库存
 */
public class InventoryOrgActivity extends BaseAnnotationActivity {

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_org;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {


    }

    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.title_back: //标题栏返回键
                finish();
                break;
        }
    }

}
