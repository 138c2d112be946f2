/*
 * Lists payment records for one call-center shop order. initView wires the pull-to-refresh list
 * and its adapter, and initData reads the order id from the "id" extra and loads with page 1.
 * Refresh resets page to 1 and load-more increments it. The request URL holds only the order id,
 * and page is used locally to decide whether old rows are cleared and whether a -1 result code
 * shows the no-more-data toast. Each callback turns load-more off, and the finish callback stops
 * both list animations.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.settlement.customersettlement.CustomerSettlementPayDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementPayDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CallCenterOrderPayDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TitleLayout tl;

    private CustomerSettlementPayDetailAdapter adapter;
    /**
     * One-based page counter; 1 means the next reply replaces the list instead of being appended
     * to it.
     */
    private int page = 1;
    private String orderId = "";
    /**
     * Accumulates rows across replies and is the same list object handed to the adapter.
     */
    private List<CustomerSettlementPayDetailBean.ResultValueBean> payDetails = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenter_shoporder_pay_detail;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        page = 1;
        loadPayDetails();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        tl.setRightTextVisible(false);
        adapter = new CustomerSettlementPayDetailAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onLoadMore() {
        this.page++;
        loadPayDetails();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPayDetails();
    }

    private void loadPayDetails(){
        HttpRequestUtils.httpGet(ConstantValue.getCustomerOrderPayDetailUrl + orderId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list: old rows are removed before the new ones are added.
                if (page == 1) payDetails.clear();
                CustomerSettlementPayDetailBean payDetailBean = new Gson().fromJson(result, CustomerSettlementPayDetailBean.class);
                // Result code -1 on a later page shows the no-more-data toast, and the reply's
                // result value is still appended afterwards.
                if (page != 1 && payDetailBean.getResultCode() == -1){
                    showToast(R.string.tip_no_more_data);
                }
                payDetails.addAll(payDetailBean.getResultValue());
                // Empty-view visibility follows the size of the accumulated list; for example, a
                // first page with zero rows shows the empty view.
                if (payDetails != null && payDetails.size() != 0){
                    hideEmptyView();
                    list_view.setPullLoadEnable(false);
                }else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                adapter.setData(payDetails);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the empty view is shown even if rows from earlier replies remain in the
                // adapter.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both stop calls run in every case, so any refresh or load-more indicator ends
                // when the request finishes.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

}
