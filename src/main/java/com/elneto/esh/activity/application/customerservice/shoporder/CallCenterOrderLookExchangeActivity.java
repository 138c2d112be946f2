/*
 * Shows a read-only list of the sold orders that the caller passes in as the "data" extra, with
 * paging and search turned off. initView builds the adapter and disables both pull gestures, and
 * initData hands the received list to that adapter. initData therefore needs initView to have
 * created the adapter first.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterOrderLookExchangeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 电商订单销售单
 */

public class CallCenterOrderLookExchangeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView                                     list_view;
    TitleLayout                                   tl;
    private CallCenterOrderLookExchangeAdapter                  adapter;
    private int                                   pageIndex   = 1;
    private String                                searchKey   = "";   //搜索关键词
    private List<CallCenterOrderDetailBean.ResultValueBean.SaledOrdersBean> saledOrders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lookexchange;
    }

    @Override
    public void initData() {
        // The extra is cast unchecked to a list of SaledOrdersBean, so the caller must put a
        // Serializable list of that type under "data". If the extra is absent, null goes to
        // setData.
        saledOrders = (List<CallCenterOrderDetailBean.ResultValueBean.SaledOrdersBean>) getIntent().getSerializableExtra("data");
        adapter.setData(saledOrders);
    }

    @Override
    public void initView() {
        // Hides any loading dialog, since this screen fetches nothing.
        hideLoadingDialog();
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        tl.setRight2Visible(false);
        adapter = new CallCenterOrderLookExchangeAdapter(this);
        list_view.setAdapter(adapter);
    }


    @Override
    public void addListneer() {

    }

    /**
     * Both callbacks do nothing, consistent with refresh and load-more being disabled in initView.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
