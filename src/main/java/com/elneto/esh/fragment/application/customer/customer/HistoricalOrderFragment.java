/*
 * Lists a customer's work orders in a pull-to-refresh list, ten per page. Becoming visible or
 * pulling to refresh restarts at page 1. Load-more asks for the current pageIndex, which is raised
 * only after a page comes back with ResultCode 0. Each parsed response adds to workOrders, which
 * is cleared first for page 1, and then goes to the WorkOrderAdapter. The loadingMore flag decides
 * whether a later page that returns no data shows a toast.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.view.View;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.WorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.SpaceWorkOrderList;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoricalOrderFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView listHistorical;

    private List<WorkOrderItemDetail> workOrders = new ArrayList<WorkOrderItemDetail>();
    private WorkOrderAdapter adapter;

    private int pageSize = 10;
    /**
     * Next page to ask for. It is raised only in onSuccess, so once page 1 loads it holds 2 and
     * the next onLoadMore asks for page 2. A failed or empty page leaves it unchanged, so
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;

    private String customerId;
    /**
     * True from onLoadMore until that request finishes. During that time a response with a
     * non-zero result code shows the no-more-data toast.
     */
    private boolean loadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_historical_order;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        listHistorical.setAutoLoadEnable(false);
        listHistorical.setPullRefreshEnable(true);
        // Load-more stays off until a page returns at least one order.
        listHistorical.setPullLoadEnable(false);
        listHistorical.setXListViewListener(this);
        adapter = new WorkOrderAdapter(getActivity());
        adapter.setIsFragmentIndex(false);
        listHistorical.setAdapter(adapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            showLoadDialog();
            // Starts again from page 1, so showing the fragment again refreshes the list.
            pageIndex = 1;
            loadOrders(customerId, pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        // No increment here: pageIndex already points at the next page not yet loaded.
        loadOrders(customerId, pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadOrders(customerId, pageIndex);
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * The pageIndex parameter hides the field of the same name, so the callbacks below reach the
     * field through HistoricalOrderFragment.this to see its current value.
     */
    private void loadOrders(String Id, int pageIndex) {
        String url = ConstantValue.getWorkOrdersByCustomerIdUrl + "?customerId=" + Id + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The list is hidden here, and the success path makes it visible again. The view is
                // null-checked because the callback can arrive after the views are unbound.
                if (ex != null && listHistorical != null) {
                    listHistorical.setVisibility(View.GONE);
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // This runs on both outcomes. Resetting loadingMore here means a later refresh
                // does not bring up the toast.
                adapter.notifyDataSetChanged();
                loadingMore = false;
                listHistorical.stopLoadMore();
                listHistorical.stopRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                listHistorical.setVisibility(View.VISIBLE);
                // Page 1 starts a fresh list; any other page appends to it.
                if (HistoricalOrderFragment.this.pageIndex == 1) {
                    workOrders.clear();
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // ResultCode is read with org.json first. Only a code of 0 leads to the full
                    // Gson parse into SpaceWorkOrderList.
                    if ((jsonObject.getInt("ResultCode") == 0)) {

                        Gson gson = new Gson();
                        SpaceWorkOrderList orderList = gson.fromJson(result, SpaceWorkOrderList.class);
                        List<WorkOrderItemDetail> lists = orderList.getResultValue();
                        workOrders.addAll(lists);
                        // Raised after a good page: if page 2 just arrived, the next load-more
                        // asks for page 3.
                        HistoricalOrderFragment.this.pageIndex++;
                        if (workOrders.size() == 0) {
                            showEmptyView();
                            listHistorical.setPullLoadEnable(false);
                        } else {
                            listHistorical.setPullLoadEnable(true);
                            hideEmptyView();
                        }
                    } else if ((jsonObject.getInt("ResultCode") == -1) && (workOrders.size() == 0)) {
                        showEmptyView();
                        listHistorical.setPullLoadEnable(false);
                    } else if (loadingMore) {
                        Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                    }
                    // Runs after every branch above once the JSON has parsed, so the adapter gets
                    // the same list instance each time.
                    adapter.setWorkOrders(workOrders);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
