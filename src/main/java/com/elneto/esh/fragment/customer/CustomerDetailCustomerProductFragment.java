/*
 * Lists the products linked to one customer, paged 20 at a time, with pull-to-refresh and
 * pull-to-load-more. The query goes to a fixed URL and carries the stored service space and
 * network values plus customerId. onRefresh, refresh and onResume restart at page 1 and onLoadMore
 * moves to the next page, all through loadProducts. The reply callback rebuilds or extends the
 * products list and pushes it to the adapter. A tapped row is passed whole, as a Parcelable extra,
 * to the product file detail screen.
 */
package com.elneto.esh.fragment.customer;

import com.elneto.esh.R;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.ProductFileDetailActivity;
import com.elneto.esh.adapter.customer.CustomerDetailCustomerProductAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.ProductInfo;
import com.elneto.esh.domain.ProductResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailCustomerProductFragment extends BaseAnnotationFragment implements XListView.IXListViewListener{
    /**
     * Package-private so the ViewBinder in this package can set it; it becomes null after unbind.
     */
    XListView list_view;
    /**
     * 1-based page number sent with each query; it is reset to 1 by the refresh paths and raised
     * by onLoadMore.
     */
    private int pageIndex = 1;
    private CustomerDetailCustomerProductAdapter adapter;
    private String customerId = "";
    /**
     * Rows from all loaded pages; the item click indexes into it by list position.
     */
    private List<ProductInfo> products = new ArrayList<ProductInfo>();

    @Override
    public void onLoadMore() {
        //获取下一页的数据
        pageIndex = pageIndex + 1;
        // Example: after page 1 is shown, pulling up sets pageIndex to 2 and asks for rows 21 to
        // 40.
        loadProducts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadProducts();
    }

    @Override
    protected int getLayoutId() {
        //方法类似Activity的 setContentView(layoutResID);
        return R.layout.fragment_customer_detail_customer;
    }

    @Override
    public void initData() {
        //加载数据
        loadProducts();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is turned on only once a reply leaves rows in the list.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerDetailCustomerProductAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setClass(mContext, ProductFileDetailActivity.class);
                // The cast needs ProductInfo to be Parcelable at runtime; position 1 maps to
                // products.get(0).
                intent.putExtra("productItemFlag", (Parcelable) products.get(i - 1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume without showing the loading dialog, unlike refresh.
        pageIndex = 1;
        loadProducts();//刷新所有数据
    }

    private void loadProducts() {
        // The query always asks for 20 rows at the current pageIndex. The callback uses the page
        // this request asked for to decide whether to clear.
        final int requestPage = pageIndex;
        // Parameters are joined unencoded onto a fixed URL; pageSize is always 20.
        HttpRequestUtils.httpGet("http://app.service.example/newapi/Customer/GetCustomerProductsBySearchKey?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +getPreferences().getServiceNetworkType() +"&customerId=" + customerId + "&pageSize=20" + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // No comparison with the current pageIndex is made here, so each reply is applied
                // as it arrives.
                if (requestPage == 1) {
                    products.clear();
                }
                ProductResult productResult = new Gson().fromJson(result, ProductResult.class);
                int resultCode = productResult.getResultCode();
                // A -1 resultCode on a later page shows the no-more-data toast; any rows in the
                // reply are still appended.
                if (requestPage != 1) {
                    if (resultCode == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                products.addAll(productResult.getProductInfos());
                // Load-more stays on whenever any rows are held, and the empty view shows only
                // when the list is empty.
                if (products != null && products.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                adapter.setItems(products);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // After a failure the rows already shown stay; the empty view appears only when
                // nothing has loaded.
                if (products.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                // Called after either success or error, so the dialog and both pull indicators
                // always end together.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    public void refresh() {
        // Shows the dialog before loading; onFinished hides it when the reply or the error
        // arrives.
        showLoadDialog();
        pageIndex = 1;
        loadProducts();
    }

    public void setCustomerId(String customerId) {
        // Read each time a query is built, so it should be set before the first load.
        this.customerId = customerId;
    }

}
