/*
 * Lists records page by page with pull-to-refresh, requested over HTTP with a filter condition, a
 * product type and preference ids. onRefresh and applyFilter go back to page 1, and onLoadMore
 * steps forward; each ends in loadData. The callback empties dataList for page 1 only, tags and
 * appends the list that matches the response type, and updates the empty view and load-more. It
 * then gives the list to the adapter. A filter given before the adapter exists is loaded later by
 * initData if its condition is non-empty.
 */
package com.elneto.esh.fragment.application.accessory.stafftakesummary;

import android.net.Uri;
import android.os.Bundle;

import com.elneto.esh.adapter.application.accessory.stafftakesummary.StaffICollectionReturnAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.stafftakesummary.StaffCollectionReturnBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程师退件信息
 */

public class StaffCollectionReturnFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;

    private StaffICollectionReturnAdapter adapter;
    /**
     * Used as the producttype query value; the response's type field, not this value, decides
     * which returned list is kept.
     */
    private String productType = "1"; //产品类型 1配件，2产品
    /**
     * Keeps all loaded pages together; a page-1 response clears it, and the adapter gets it after
     * every success.
     */
    private List<StaffCollectionReturnBean.ResultValueBean.Bean> dataList = new ArrayList<>();
    private String condition = "";
    private int pageIndex = 1;

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more remains off until a success leaves rows in dataList.
        list_view.setPullLoadEnable(false);
        adapter = new StaffICollectionReturnAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    /**
     * This path neither resets pageIndex nor shows the dialog, and it sends nothing when the
     * condition is empty.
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
        // The page is incremented before the call, so page 4 becomes page 5 and requests items 81
        // to 100.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }


    private void loadData() {
        // Page size is fixed at 20, so page 5 asks for items 81 to 100. Condition is appended
        // URL-encoded.
        HttpRequestUtils.httpGet(ConstantValue.getStaffRefundBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&producttype=" + productType + "&condition=" + Uri.encode(condition) + "&pageIndex=" + pageIndex + "&pageSize=" + "20", new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The clear waits for the response, so the previous rows stay visible while page 1
                // is being fetched.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                StaffCollectionReturnBean bean = new Gson().fromJson(data, StaffCollectionReturnBean.class);
                List<StaffCollectionReturnBean.ResultValueBean.Bean> products = bean.getResultValue().getRefundProduct();
                List<StaffCollectionReturnBean.ResultValueBean.Bean> accessories = bean.getResultValue().getRefundAccessory();
                // Type 2 keeps the refund product list and type 1 the refund accessory list; other
                // types add nothing. typeInt on each kept entry is set to match the type.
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
                // The check is on all pages gathered so far, so an empty further page does not
                // hide earlier rows or disable load-more.
                if (dataList == null || dataList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // A -1 result code is reported as no more data only when it comes on a later page.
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
                // The empty view is shown over whatever rows the adapter still holds, and
                // load-more stays off until the next success.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are stopped regardless of which gesture triggered the request,
                // and the loading dialog is then hidden.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }
        });
    }

    /**
     * The filter is saved before the readiness check, so a call made before initView takes effect
     * when initData runs.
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
        // Shares the layout resource of StaffCollectionHoldFragment, which holds the list_view the
        // binder looks up.
        return R.layout.fragment_staff_collection_hold;
    }
}
