/*
 * Shows a project's work orders in a paged pull-to-refresh list. The host sets projectId first.
 * Once the view exists, onJustDoIt and onRefresh both clear orders and reset pageIndex to 1 before
 * calling loadOrders, while onLoadMore just requests the next page. Each response appends to
 * orders, which the adapter holds by reference, and onFinished redraws the list and ends the
 * refresh and load-more animations.
 */
package com.elneto.esh.fragment.inventory;

import com.elneto.esh.R;
import com.elneto.esh.adapter.WorkdOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.SpaceWorkOrderList;
import com.elneto.esh.domain.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectOrderFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView mXListView;

    private WorkdOrderAdapter adapter;
    private String projectId;
    /**
     * Same list instance the adapter was built with in initView, so it is cleared and appended in
     * place, never replaced.
     */
    private List<WorkOrderItemDetail> orders = new ArrayList<>();
    private int pageSize = 20;
    /**
     * 1-based page to request next; it advances only after a response with ResultCode 0.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_order;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        adapter = new WorkdOrderAdapter(getActivity(), orders);
        adapter.setShowUnread(false);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean ViewCreated) {
        super.onJustDoIt(ViewCreated);
        if (ViewCreated){

            showLoadDialog();
            orders.clear();
            pageIndex = 1;
            loadOrders();
        }
    }

    @Override
    public void onLoadMore() {
        loadOrders();
    }

    @Override
    public void onRefresh() {
        orders.clear();
        pageIndex = 1;
        loadOrders();
    }

    private void loadOrders() {
        // projectId is appended unencoded, so a null value is sent as the text "null". Example:
        // the third load after a refresh sends pageSize=20&pageIndex=3.
        HttpRequestUtils.httpGet("http://app.aftersales.example/api/WorkOrder/GetWorkOrdersByProjectId?" +
                "projectId=" + projectId + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only a non-null error switches to the empty view and stops load-more; rows
                // already loaded stay in orders.
                if (ex != null) {
                    showEmptyView();
                    mXListView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.very_just_refresh));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        SpaceWorkOrderList workOrderListInfo = new Gson().fromJson(result, SpaceWorkOrderList.class);
                        List<WorkOrderItemDetail> orders = workOrderListInfo.getResultValue();
                        ProjectOrderFragment.this.orders.addAll(orders);
                        pageIndex++;
                        // Load-more stays enabled after a short page; it turns off only when the
                        // whole list is still empty.
                        if (ProjectOrderFragment.this.orders.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            mXListView.setPullLoadEnable(true);
                            hideEmptyView();
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        // A -1 reply with rows already loaded changes nothing and leaves pageIndex
                        // as is, so the next load-more asks for the same page again.
                        if (ProjectOrderFragment.this.orders.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Must be called before the view is created, since onJustDoIt issues the first request with
     * this value.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
