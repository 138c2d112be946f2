/*
 * Shows a customer's products in a pull-to-refresh list and opens a product's file detail screen
 * when a row is tapped. Each request asks for 20 per page, with a URL built from the stored
 * preferences, customerId and pageIndex. onResume and onRefresh go back to page 1; onLoadMore
 * moves to the next page first. A page-1 result replaces the held products, a later page is
 * appended, and the adapter receives the whole list after each success.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.product.product.ProductFileDetailActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailCustomerProductAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.application.product.product.ProductResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * description：客户产品
 */

public class CustomerDetailCustomerProductFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Set by the matching ViewBinder's bind and set to null again by its unbind.
     */
    XListView list_view;

    private CustomerDetailCustomerProductAdapter adapter;

    private int pageIndex = 1;
    private String customerId = "";
    /**
     * Holds products from every page loaded since the last page-1 result.
     */
    private List<ProductInfo> products = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail_customer;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, ProductFileDetailActivity.class);
                // The row position is reduced by one before indexing, and the product is passed as
                // a Parcelable extra under productItemFlag.
                intent.putExtra("productItemFlag", (Parcelable) products.get(position-1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        loadProducts();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new CustomerDetailCustomerProductAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadProducts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        loadProducts();
    }

    /**
     * Must be set before the first load; until then the request carries an empty customerId.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    private void loadProducts() {
        // The query string starts with "?serviceSpaceId=" appended to the base URL; an empty
        // customerId is sent as an empty value.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductsBySearchKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerId=" + customerId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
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
                if (pageIndex == 1) products.clear();
                ProductResult productResult = new Gson().fromJson(result, ProductResult.class);
                // ResultCode -1 on a later page shows the all-loaded toast; whatever the result
                // holds is still appended.
                if (pageIndex != 1) {
                    if (productResult.getResultCode() == -1) {
                        showToast(R.string.data_load_all);
                    }
                }
                products.addAll(productResult.getProductInfos());
                if (products == null || products.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The full accumulated list is passed each time, not just the new page.
                adapter.setData(products);
            }
        });
    }
}
