/*
 * Shows the project device detail screen. So far it only builds a navigation bar with a white
 * title over its layout, and its listener and data hooks are empty. The title text comes from a
 * string resource, and the layout is set through getLayoutId.
 */
package com.elneto.esh.activity.workorder;

import android.graphics.Color;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.view.toolbar.DefaultNavigationBar;

/**
 * 项目管理-设备详情
 */
public class ProjectOfDeviceInfoActivity extends BaseAnnotationActivity {
    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        DefaultNavigationBar.Builder defaultNavigationBar = new DefaultNavigationBar.Builder(this);
        defaultNavigationBar.setTitle(getString(R.string.project_manage_device_info));
        defaultNavigationBar.setTitleColor(Color.WHITE);
        defaultNavigationBar.create();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projectof_device_info;
    }

}
