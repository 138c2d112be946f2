/*
 * Shows the settlement pay-detail rows for the record whose id arrives in the "id" intent extra.
 * initView attaches the adapter and pull listeners, and initData reads the id and requests page 1.
 * onRefresh resets pageIndex to 1 and onLoadMore advances it; both then call loadData. A page-1
 * response replaces the rows and later pages append to them. The whole accumulated list is then
 * handed to the adapter.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.customersettlement.CustomerSettlementPayDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customersettlement.CustomerSettlementPayDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * function:客户结算详情
 */


public class CustomerSettlementPayDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    /**
     * Left empty because the list's listener is attached in initView.
     */
    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {

        detailId = getIntent().getStringExtra("id");
        // Starting at 1 makes the first response clear detailList rather than append to it.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        // Pull-to-refresh is on and load-more starts off; every loadData outcome sets load-more
        // off again.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new CustomerSettlementPayDetailAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_pay_detail;
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so onSuccess sees a page other than 1 and appends instead of
        // clearing.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Back to 1 so onSuccess clears the old rows before adding the fresh ones.
        pageIndex = 1;
        loadData();
    }

    @OnClick({R.id.back_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

    @BindView(R.id.list_view)
    XListView list_view;


    //当前页数
    private int pageIndex = 1;

    /**
     * Empty until initData copies the intent extra in.
     */
    private String detailId = "";

    private CustomerSettlementPayDetailAdapter adapter;
    /**
     * Accumulates rows across responses; the same list instance is passed to the adapter each
     * time.
     */
    private List<CustomerSettlementPayDetailBean.ResultValueBean> detailList = new ArrayList<>();

    private void loadData() {
        // The service space id is appended directly after the base URL, while each later value
        // carries its own "&name=" prefix.
        HttpRequestUtils.httpGet(ConstantValue.getOrderPayDetailsUrl + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&id=" + detailId
                ,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request shows the empty view but leaves whatever rows the
                        // adapter already holds.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // onFinished runs after success or error, so stopping both pull animations
                        // here ends them either way.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);


                        // Clearing only on page 1 is what makes a refresh replace rows and later
                        // pages append.
                        if (pageIndex == 1){
                            detailList.clear();
                        }
                        CustomerSettlementPayDetailBean bean = new Gson().fromJson(result, CustomerSettlementPayDetailBean.class);

                        // A ResultCode of -1 past page 1 only shows a toast; addAll below still
                        // runs, so getResultValue must not be null.
                        if (pageIndex != 1 && bean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                        }
                        detailList.addAll(bean.getResultValue());

                        // detailList is assigned once at its declaration, so in practice only the
                        // size check decides which branch runs.
                        if (detailList == null || detailList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();

                            list_view.setPullLoadEnable(false);
                        }
                        // The full accumulated list is passed each time, not just the newest page.
                        adapter.setItems(detailList);
                    }
                });
    }
}
