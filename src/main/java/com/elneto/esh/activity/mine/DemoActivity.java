/*
 * Shows the demo layout and, once the view is set up, makes tv_notice focusable, including in
 * touch mode, and gives it focus.
 */
package com.elneto.esh.activity.mine;

import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;

public class DemoActivity extends BaseAnnotationActivity {
    TextView tv_notice;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        //让tv_notice获取焦点
        tv_notice.setFocusable(true);
        tv_notice.setFocusableInTouchMode(true);
        tv_notice.requestFocus();
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo;
    }
}
