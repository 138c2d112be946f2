/*
 * Lists the payment records of one customer settlement statement, chosen by the intent's "id"
 * extra. initData stores the ID, resets pageIndex to 1 and starts a load. Pull-to-refresh resets
 * pageIndex to 1 and reloads, while onLoadMore increments it. Each successful response is parsed
 * with Gson and appended to payDetailList, which is cleared first only on page 1, and then the
 * whole list is passed to the adapter. onFinished stops both list indicators after success or
 * error.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import com.elneto.esh.adapter.application.settlement.customersettlement.CustomerSettlementPayDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementPayDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CustomerSettlementPayDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TitleLayout tl;

    private CustomerSettlementPayDetailAdapter payDetailAdapter;
    /**
     * 1 marks a fresh load: the success callback clears the list and skips the no-more-data check.
     */
    private int pageIndex = 1;
    private String statementId = "";

    private List<CustomerSettlementPayDetailBean.ResultValueBean> payDetailList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_pay_detail;
    }

    @Override
    public void initData() {
        statementId = getIntent().getStringExtra("id");
        pageIndex = 1;
        loadData();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false);
        list_view.setXListViewListener(this);
        // 设置是否可以下拉刷新
        list_view.setPullRefreshEnable(true);
        // 设置是否可以上拉加载
        list_view.setPullLoadEnable(false);
        payDetailAdapter = new CustomerSettlementPayDetailAdapter(this);
        list_view.setAdapter(payDetailAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    // 加载数据
    private void loadData() {
        // getOrderPayDetailsUrl is followed directly by the service space ID. The network
        // parameters and the statement ID are appended after it.
        HttpRequestUtils.httpGet(ConstantValue.getOrderPayDetailsUrl +
                getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&id=" + statementId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                if (pageIndex == 1) {
                    payDetailList.clear();
                }
                CustomerSettlementPayDetailBean payDetailBean = new Gson().fromJson(responseInfo, CustomerSettlementPayDetailBean.class);
                // A ResultCode of -1 on a page after the first is reported as no more data. The
                // parsed result value is still appended below.
                if (pageIndex != 1 && payDetailBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                payDetailList.addAll(payDetailBean.getResultValue());
                // The empty view depends on the combined list, not just the latest response, so a
                // later empty page keeps earlier rows visible.
                if (payDetailList == null || payDetailList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                payDetailAdapter.setData(payDetailList);

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                super.onError(arg0, arg1);
                // On error the empty view is shown even if earlier pages are still in the adapter.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped whichever gesture started the request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }
}
