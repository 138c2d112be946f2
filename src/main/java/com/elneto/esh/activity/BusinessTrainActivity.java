/*
 * Shows the merchant training list screen. initView wires the back button and attaches a
 * BusinessTrainAdapter to the list. initData then either loads data when the network is available
 * or replaces the list with the no-data layout and a no-network image.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BusinessTrainAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.utils.CommonUtil;

/**
 * 描述：商家培训界面
 */
public class BusinessTrainActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private ImageView imgBack;
    private ListView lvBusniessTrain;
    private ImageView nodata;
    private LinearLayout noDataView;

    /**
     * 设置布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_train;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The network check runs only once, here; if the connection comes back later, the no-data
        // layout stays until the screen is opened again.
        if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
            loadData();

        } else {
            //没有网络
            noDataView.setVisibility(View.VISIBLE);
            // The shared no-data layout gets the no-network picture, and the list is removed from
            // the layout with GONE rather than only hidden.
            nodata.setImageResource(R.mipmap.nonet);
            lvBusniessTrain.setVisibility(View.GONE);

        }

    }

    private void loadData() {
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        //数据加载失败的图片
        nodata = (ImageView) findViewById(R.id.nodata_img);
        //数据加载失败的布局
        noDataView = (LinearLayout) findViewById(R.id.nodata_layout);
        //商家培训listview
        lvBusniessTrain = (ListView) findViewById(R.id.lv_business_tainning);
        //头部布局中的返回
        imgBack = (ImageView) findViewById(R.id.back_image);
        imgBack.setOnClickListener(this);

        // The adapter is created with no data and is not kept in a field, so later updates have to
        // reach it through the list view.
        BusinessTrainAdapter adapterBusinessTrain = new BusinessTrainAdapter(BusinessTrainActivity.this);
        lvBusniessTrain.setAdapter(adapterBusinessTrain);
    }

    /**
     * 监听事件
     */
    @Override
    public void addListneer() {

    }

    /**
     * 启动登陆界面
     */
    @Override
    protected void launchLogin() {
        Intent i = new Intent(BusinessTrainActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                finish();
                break;
        }
    }
}
