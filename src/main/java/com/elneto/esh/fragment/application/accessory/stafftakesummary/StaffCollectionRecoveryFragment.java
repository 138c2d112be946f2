/*
 * Displays a paged list that refreshes on pull, fetched over HTTP with a condition, a product type
 * and ids from the preferences. A refresh or applyFilter starts again at page 1, and load-more
 * moves one page on; each then runs loadData. The response clears the shared dataList only on page
 * 1 and adds the list matching the response type with tagged entries. It then sets the empty view
 * and load-more and passes the list to the adapter. A filter arriving before the adapter exists is
 * loaded by initData, provided its condition is not empty.
 */
package com.elneto.esh.fragment.application.accessory.stafftakesummary;

import android.net.Uri;
import android.os.Bundle;

import com.elneto.esh.adapter.application.accessory.stafftakesummary.StaffICollectionRecoveryAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.stafftakesummary.StaffCollectionRecoveryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程师回收信息
 */

public class StaffCollectionRecoveryFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;

    private StaffICollectionRecoveryAdapter adapter;
    /**
     * Goes out as the producttype parameter; the response's type field, not this value, chooses
     * the list that is kept.
     */
    private String productType = "1"; //产品类型 1配件，2产品
    /**
     * Grows page by page, is cleared only when a page-1 response is received, and is handed to the
     * adapter after each success.
     */
    private List<StaffCollectionRecoveryBean.ResultValueBean.Bean> dataList = new ArrayList<>();
    private String condition = "";
    private int pageIndex = 1;

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more is off until a successful response leaves the list non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new StaffICollectionRecoveryAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    /**
     * Called without resetting pageIndex or showing the dialog; an empty condition means no
     * request is sent here.
     */
    @Override
    public void initData() {
        // A filter that came before this page was created is loaded now.
        if (!condition.isEmpty()) loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; going from page 1 to page 2 requests items 21 to 40.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }


    private void loadData() {
        // Page size is fixed at 20: page 4 requests items 61 to 80. Condition is appended
        // URL-encoded.
        HttpRequestUtils.httpGet(ConstantValue.getStaffBackBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&producttype=" + productType + "&condition=" + Uri.encode(condition) + "&pageIndex=" + pageIndex + "&pageSize=" + "20", new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The list is cleared when the response arrives, so old rows stay on screen until
                // the new first page replaces them.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                StaffCollectionRecoveryBean bean = new Gson().fromJson(data, StaffCollectionRecoveryBean.class);
                List<StaffCollectionRecoveryBean.ResultValueBean.Bean> products = bean.getResultValue().getRecoveryProduct();
                List<StaffCollectionRecoveryBean.ResultValueBean.Bean> accessories = bean.getResultValue().getRecoveryAccessory();
                // With type 2 the recovery products are kept; with type 1 the recovery accessories
                // are kept; any other type adds nothing. Each kept entry is given typeInt equal to
                // the type.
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

                // Checks the whole accumulated list, so an empty extra page leaves earlier rows
                // and load-more in place.
                if (dataList == null || dataList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // A -1 result code is turned into the no-more-data toast only for later pages.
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
                // The empty view is shown even if earlier rows remain in the adapter, and
                // load-more is turned off until the next success.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends both the refresh and the load-more animation whatever started the request,
                // then hides the loading dialog.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }
        });
    }

    /**
     * The values are saved first, so a call made before initView is picked up by initData.
     */
    public void applyFilter(String condition, String productType) {
        this.productType = productType;
        this.condition = condition;
        if (adapter == null) return; // not created yet: initData loads it
        showLoadDialog();
        pageIndex = 1;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout resource as StaffCollectionHoldFragment, which supplies the
        // list_view the binder finds.
        return R.layout.fragment_staff_collection_hold;
    }
}
