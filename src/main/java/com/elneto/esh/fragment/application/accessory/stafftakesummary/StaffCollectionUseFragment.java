/*
 * Shows a paged, pull-to-refresh list of staff usage records, filtered by search text and by
 * product or accessory type. The host calls filter to set the condition and type. initData,
 * onRefresh, onLoadMore and filter all lead into loadData, which reads pageIndex, productType and
 * condition to build one GET request. The success callback either replaces beans (on page 1) or
 * appends to it, then hands the whole list to the adapter. onFinished ends the pull animations and
 * the loading dialog.
 */
package com.elneto.esh.fragment.application.accessory.stafftakesummary;

import android.net.Uri;
import android.os.Bundle;

import com.elneto.esh.adapter.application.accessory.stafftakesummary.StaffICollectionUseAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.stafftakesummary.StaffCollectionUseBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class StaffCollectionUseFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView list_view;

    /**
     * Rows from every page loaded since the last page-1 response; the adapter receives this same
     * list after each success.
     */
    private List<StaffCollectionUseBean.ResultValueBean.Bean> beans = new ArrayList<StaffCollectionUseBean.ResultValueBean.Bean>();
    private StaffICollectionUseAdapter adapter;
    private String productType = "1";//2是产品，1是配件
    private String condition = "";
    /**
     * 1-based page number sent to the server; onRefresh and filter reset it to 1.
     */
    private int pageIndex = 1;

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response with at least one row turns it on.
        list_view.setPullLoadEnable(false);
        adapter = new StaffICollectionUseAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // A filter that came before this page was created is loaded now.
        if (!condition.isEmpty()) loadData();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so onSuccess sees a value above 1 and appends instead of
        // clearing; for example, after page 1 a pull asks for pageIndex=2.
        pageIndex += 1;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    private void loadData() {
        // condition goes through Uri.encode so spaces or & in the search text stay inside one
        // query parameter; page size is fixed at 20.
        String url = ConstantValue.getStaffUseBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&producttype=" + productType + "&condition=" + Uri.encode(condition) + "&pageIndex=" + pageIndex + "&pageSize=20";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and blocks further load-more pulls,
                // whatever rows are already listed.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (pageIndex == 1) {
                    beans.clear();
                }
                StaffCollectionUseBean staffCollectionUseBean = new Gson().fromJson(result, StaffCollectionUseBean.class);
                List<StaffCollectionUseBean.ResultValueBean.Bean> useProduct = staffCollectionUseBean.getResultValue().getUseProduct();
                List<StaffCollectionUseBean.ResultValueBean.Bean> useAccessory = staffCollectionUseBean.getResultValue().getUseAccessory();
                // Only the list matching the response type is taken: type 2 adds useProduct rows
                // tagged 2, type 1 adds useAccessory rows tagged 1, and any other type adds
                // nothing.
                if (useProduct != null && staffCollectionUseBean.getResultValue().getType() == 2) {
                    for (int i = 0; i < useProduct.size(); i++) {
                        useProduct.get(i).setTypeInt(2);
                    }
                    beans.addAll(useProduct);
                }
                if (useAccessory != null && staffCollectionUseBean.getResultValue().getType() == 1) {
                    for (int i = 0; i < useAccessory.size(); i++) {
                        useAccessory.get(i).setTypeInt(1);
                    }
                    beans.addAll(useAccessory);
                }
                if (beans == null || beans.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // A -1 result code is announced as no more data only on pages after the first.
                if (pageIndex != 1 && staffCollectionUseBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                adapter.setData(beans);
            }
        });
    }
//点击筛选
    public void filter(String name, String type) {
        productType = type;
        condition = name;
        if (adapter == null) return; // not created yet: initData loads it
        showLoadDialog();
        pageIndex = 1;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_staff_collection_hold;
    }
}
