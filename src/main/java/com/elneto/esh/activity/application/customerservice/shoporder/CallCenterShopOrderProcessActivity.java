/*
 * Shows an order's processing steps as one fixed list read from the "bean" intent extra. No
 * request is sent and both pull gestures are off. initView must create the adapter before initData
 * fills it.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterOrderProgressAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

import java.util.List;

/**
 *售后单处理过程
 */

public class CallCenterShopOrderProcessActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private CallCenterOrderProgressAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_order_process;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        List bean= (List) getIntent().getSerializableExtra("bean");
        // An empty list shows the empty view, and a non-empty one hides it; a missing extra would
        // leave bean null.
        adapter.setData(bean);
        if (bean.isEmpty()){
            showEmptyView();
        }else{
            hideEmptyView();
        }
    }

    @Override
    public void initView() {
        // Nothing is fetched on this screen, so the loading dialog is dismissed as soon as the
        // views are set up.
        hideLoadingDialog();
        adapter = new CallCenterOrderProgressAdapter(mContext);
        xlist_view.setXListViewListener(this);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
    }

    XListView xlist_view;

}
