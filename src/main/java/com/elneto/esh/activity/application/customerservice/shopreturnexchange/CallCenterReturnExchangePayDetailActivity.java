/*
 * Fetches refund payment detail rows for one record id with an HTTP GET, parses the JSON with Gson
 * and shows the rows in a list with pull-to-refresh. initData and onRefresh reset pageNo to 1 and
 * reload, while onLoadMore raises it. pageNo only decides whether a response replaces or extends
 * the accumulated rows.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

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

/**
 *
 *销售退换货-支付退款明细
 */

public class CallCenterReturnExchangePayDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * A value of 1 makes the next response replace resultList; any higher value appends to it and
     * allows the no-more-data toast.
     */
    private int pageNo = 1;
    /**
     * Stays empty until initData reads the "id" extra, and is appended directly to the refund URL.
     */
    private String recordId = "";
    private CustomerSettlementPayDetailAdapter adapter;
    /**
     * Collects rows across responses and is handed to the adapter after each successful parse.
     */
    private List<CustomerSettlementPayDetailBean.ResultValueBean> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_return_exchange_pay_detail;
    }

    @Override
    public void initData() {
        recordId = getIntent().getStringExtra("id");
        pageNo = 1;
        loadData();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        // Only pull-to-refresh is turned on; load-more stays off here and after every response.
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
        pageNo++;
        loadData();

    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData();

    }

    private void loadData() {
        // onFinished stops both the refresh and the load-more indicators, so whichever gesture
        // started the request ends either way.
        HttpRequestUtils.httpGet(ConstantValue.getRefundDetailUrl + recordId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // When pageNo is 1 the list is cleared before parsing, so a refresh drops the old
                // rows instead of duplicating them.
                if (pageNo == 1) {
                    resultList.clear();
                }
                Gson gson = new Gson();
                CustomerSettlementPayDetailBean bean = gson.fromJson(result, CustomerSettlementPayDetailBean.class);

               // For example, when pageNo is 2 and resultCode is -1, a toast appears, but the rows
               // from getResultValue are still appended below.
               if (pageNo != 1) {
                   if (bean.getResultCode() == -1) {
                       showToast(R.string.no_more_data);
                   }
                }
                resultList.addAll(bean.getResultValue());
                // An empty combined list shows the empty view, and any rows hide it.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                adapter.setData(resultList);
            }
        });

    }

    XListView list_view;
    TitleLayout tl;

}
