/*
 * Shows a progress list that cannot be pulled. initView hides the loading dialog, attaches a
 * CallCenterOrderProgressAdapter to the XListView and turns off both pull gestures, so the user
 * never triggers the empty refresh and load-more callbacks.
 */
package com.elneto.esh.fragment.application.customerservice.shoporder;

import android.widget.ImageView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterOrderProgressAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.view.xlistview.XListView;

public class CallCenterOrderProcessFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_dealProcess;
    ImageView iv_dealProgress;
    private CallCenterOrderProgressAdapter progressAdapter;
    @Override
    public void initView() {
        hideLoadingDialog();
        progressAdapter = new CallCenterOrderProgressAdapter(mContext);
        // The listener is registered even with pulling disabled, and both callbacks below are
        // empty. Enabling either gesture would need code in onRefresh or onLoadMore before it has
        // any effect.
        list_dealProcess.setXListViewListener(this);
        list_dealProcess.setPullLoadEnable(false);
        list_dealProcess.setPullRefreshEnable(false);
        list_dealProcess.setAdapter(progressAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_call_center_order_process;
    }
}
