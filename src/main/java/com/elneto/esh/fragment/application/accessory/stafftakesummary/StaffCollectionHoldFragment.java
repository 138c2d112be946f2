/*
 * Shows a pull-to-refresh, paged list fetched over HTTP using a filter condition and a product
 * type taken from the shared preferences. applyFilter and onRefresh reset pageIndex to 1,
 * onLoadMore advances it, and all three go through loadData. The response callback clears the
 * shared dataList only for page 1. It tags each entry with the response type, switches the empty
 * view and load-more, and hands the list to the adapter. A filter applied before initView has
 * created the adapter is remembered in pendingFilter and replayed by initData.
 */
package com.elneto.esh.fragment.application.accessory.stafftakesummary;

import android.net.Uri;
import android.os.Bundle;

import com.elneto.esh.adapter.application.accessory.stafftakesummary.StaffCollectionHoldAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.stafftakesummary.StaffCollectionHoldBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程师收件信息
 */

public class StaffCollectionHoldFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;

    private StaffCollectionHoldAdapter adapter;
    /**
     * Sent as the producttype query parameter; which list is kept from the response is decided by
     * the response's own type field, not by this value.
     */
    private String productType = "1"; //产品类型 1配件，2产品
    /**
     * Accumulates rows across load-more pages; it is cleared only when a page-1 response arrives
     * and is given to the adapter after every successful response.
     */
    private List<StaffCollectionHoldBean.ResultValueBean.AccessoryBean> dataList = new ArrayList<>();
    private String condition = "";
    private int pageIndex = 1;
    /**
     * Set by applyFilter when the view or adapter is not ready; initData clears it before loading,
     * so the deferred filter is replayed once.
     */
    private boolean pendingFilter = false;

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled and is switched on only after a successful response leaves
        // dataList non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new StaffCollectionHoldAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Example: applyFilter("abc", "2") before initView stores both values and sets this flag;
        // the next initData shows the dialog and loads page 1 with them.
        if (pendingFilter) {
            pendingFilter = false;
            showLoadDialog();
            pageIndex = 1;
            loadData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request is sent; from page 2 this asks for page 3, and
        // only onRefresh or applyFilter set it back to 1.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }


    private void loadData() {
        // Page size is fixed at 20, so page 3 asks for items 41 to 60. Condition is URL-encoded
        // before it is appended.
        HttpRequestUtils.httpGet(ConstantValue.STAFF_COLLECTION_HOLD_URL + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&producttype=" + productType + "&condition=" + Uri.encode(condition) + "&pageIndex=" + pageIndex + "&pageSize=" + "20", new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The clear happens when the response arrives, not when the request is sent, so
                // old rows stay on screen until the new first page replaces them.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                StaffCollectionHoldBean bean = new Gson().fromJson(data, StaffCollectionHoldBean.class);
                List<StaffCollectionHoldBean.ResultValueBean.AccessoryBean> products = bean.getResultValue().getProduct();
                List<StaffCollectionHoldBean.ResultValueBean.AccessoryBean> accessories = bean.getResultValue().getAccessory();
                // Only the list matching the response type is kept: type 2 takes products and type
                // 1 takes accessories, and any other type adds nothing. Each kept entry gets
                // typeInt set to that same type.
                if (products != null && bean.getResultValue().getType() == 2) {
                    for (int i = 0; i < products.size(); i++) {
                        //添加类型，1为配件，2为产品
                        products.get(i).setTypeInt(2);
                    }
                    dataList.addAll(products);
                }
                if (accessories != null && bean.getResultValue().getType() == 1) {
                    for (int i = 0; i < accessories.size(); i++) {
                        //添加类型，1为配件，2为产品
                        accessories.get(i).setTypeInt(1);
                    }
                    dataList.addAll(accessories);
                }
                // Tests the whole accumulated list, not just this page, so an empty later page
                // still leaves load-more enabled.
                if (dataList == null || dataList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // A result code of -1 on a later page is reported as no more data; on page 1 no
                // toast is shown.
                if (pageIndex != 1) {
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                adapter.setData(dataList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The empty view is shown even though the adapter may still hold earlier pages,
                // and load-more stays off until a later success enables it again.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are stopped whichever gesture started the request. The dialog
                // opened by applyFilter or initData is hidden here.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }
        });
    }

    public void applyFilter(String condition, String productType) {
        this.productType = productType;
        this.condition = condition;
        // initView sets both list_view and adapter, so either being null means the view is not
        // built yet; the new values are kept and the load waits for initData.
        if (list_view == null || adapter == null) {
            pendingFilter = true;
            return;
        }
        showLoadDialog();
        pageIndex = 1;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_staff_collection_hold;
    }
}
