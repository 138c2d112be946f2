/*
 * Shows a customer's contracts in a pull-to-refresh list and opens a contract's detail screen when
 * a row is tapped. Each request asks for 20 per page, with a URL built from the stored
 * preferences, customerId and pageIndex. onResume, onRefresh and reload go back to page 1;
 * onLoadMore moves to the next page first. A page-1 result replaces the held rows, a later page is
 * appended, and the adapter is given the whole list after each success.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.contract.CustomerContractDetailActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailCustomerContractAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contract.CustomerContractBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户合同
 */

public class CustomerDetailCustomerContractFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Set by the matching ViewBinder's bind and set to null again by its unbind.
     */
    XListView list_view;

    private CustomerDetailCustomerContractAdapter adapter;

    private int pageIndex = 1;
    private String customerId = "";
    /**
     * Holds rows from every page loaded since the last page-1 result.
     */
    private List<CustomerContractBean.ResultValueBean> contracts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail_customer;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerContractDetailActivity.class);
                intent.putExtra("contractId", contracts.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        loadContracts();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new CustomerDetailCustomerContractAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadContracts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadContracts();
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    private void loadContracts() {
        // The base URL is joined directly to the service space ID, so that constant must already
        // end with that query key; an unset customerId is sent as an empty value.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContractBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerId=" + customerId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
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
                // The list is cleared here rather than before the request, so old rows stay
                // visible until page 1 arrives.
                if (pageIndex == 1) contracts.clear();
                CustomerContractBean contractBean = new Gson().fromJson(result, CustomerContractBean.class);
                // ResultCode -1 on a later page shows the all-loaded toast; whatever the result
                // holds is still appended.
                if (pageIndex != 1) {
                    if (contractBean.getResultCode() == -1) {
                        showToast(R.string.data_load_all);
                    }
                }
                contracts.addAll(contractBean.getResultValue());
                if (contracts == null || contracts.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The full accumulated list is passed each time, not just the new page.
                adapter.setData(contracts);
            }
        });
    }

    /**
     * Must be set before the first load; until then the request carries an empty customerId.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void reload() {
        // The dialog shown here is hidden in onFinished.
        showLoadDialog();
        pageIndex = 1;
        loadContracts();
    }
}
