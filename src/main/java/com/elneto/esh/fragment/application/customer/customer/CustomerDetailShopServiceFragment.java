/*
 * Shows a customer's fee items in a pull-to-refresh list, fetched from the server 20 at a time.
 * Each time the fragment becomes visible, it reads the permission object from the host
 * CustomerDetailActivity. If fee items may be viewed, it resets to page 1 and calls loadData; if
 * not, it shows the no-permission view. loadData appends each page to serviceList, clearing the
 * list first for page 1, and hands the whole list to the adapter. onRefresh and onLoadMore set
 * pageIndex before they request. Tapping a row opens the detail screen with that row's ID and the
 * cached permission.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.elneto.esh.activity.application.customer.customer.CustomerShopServiceDetailActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailShopServiceAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerPermissions;
import com.elneto.esh.domain.application.customer.customer.CustomerShopServiceBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailShopServiceFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView list_view;

    private CustomerDetailShopServiceAdapter adapter;
    /**
     * Page asked for by the next loadData call. At 1 the list is rebuilt from empty; any higher
     * value appends to it.
     */
    private int pageIndex = 1;
    /**
     * Sent as the customerId query parameter, so setCustomerId must be called before the first
     * load.
     */
    private String customerId = "";
    /**
     * Cached from the host activity in onJustDoIt. onResume and the item click use this copy, so
     * it stays null until the fragment has first become visible.
     */
    private CustomerPermissions.ResultValueEntity permission;

    /**
     * Holds every page loaded since the last page-1 load. After each success the adapter is given
     * this same list.
     */
    private List<CustomerShopServiceBean.ResultValueBean> serviceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_apparatus;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            // The cast means this fragment works only inside CustomerDetailActivity.
            permission = ((CustomerDetailActivity) mContext).getPermissions();
            if (permission != null) {
                if (permission.isCanViewFeeItem()) {
                    showLoadDialog();
                    pageIndex = 1;
                    loadData();
                    hideEmptyView();
                } else {
                    showNoPerView();
                }

            }
        }


    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is turned on only after a load returns at least one item.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerDetailShopServiceAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, CustomerShopServiceDetailActivity.class);
                // position is shifted down by one before indexing serviceList, so a tap reported
                // at position 3 opens serviceList entry 2.
                intent.putExtra("id", serviceList.get(position - 1).getID());
                intent.putExtra("perBean", permission);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number moves forward before the request, so the response is treated as a later
        // page and appended.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    /**
     * Every resume reloads page 1 when the permission tested in onJustDoIt allows it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (permission == null || !permission.isCanViewFeeItem()) {
            return;
        }
        pageIndex = 1;
        loadData();
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /*============================私有方法===============================*/
    private void loadData() {
        // The query carries the service space, network and network type from stored preferences,
        // plus customerId. pageSize is fixed at 20, so pageIndex 3 asks for items 41 to 60.
        String url = ConstantValue.getCustomerFeeItemsByCustomerIdUrl+"?serviceSpaceId="+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&customerId="+customerId+"&pageSize=20&pageIndex="+pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                // A failed request shows the empty view and turns off load-more, but it leaves
                // serviceList as it was.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both pull states are stopped because either a refresh or a load-more may have
                // started this request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // pageIndex is read when the response arrives. Page 1 replaces the list; any later
                // page is added after the entries already there.
                if (pageIndex == 1) {
                    serviceList.clear();
                }
                Gson gson = new Gson();
                CustomerShopServiceBean bean = gson.fromJson(result, CustomerShopServiceBean.class);
                // A result code of -1 on a later page brings up the no-more-data toast, and the
                // returned items are still appended below.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                serviceList.addAll(bean.getResultValue());
                // Load-more stays on only while at least one item is listed; an empty list shows
                // the empty view instead.
                if (serviceList != null && serviceList.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                // The adapter receives the full accumulated list, not just the page that arrived.
                adapter.setData(serviceList);
            }
        });
    }
}
