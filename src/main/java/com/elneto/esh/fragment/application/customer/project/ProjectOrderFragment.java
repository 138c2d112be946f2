/*
 * Shows the work orders of one project as a paged, pull-to-refresh list. onJustDoIt(true) and
 * onRefresh clear orders and load page 1, while onLoadMore loads the next page. loadOrders appends
 * each successful page and then hands the whole list to the adapter. Unlike the file list, it
 * checks no permission and keeps no generation counter, so every reply is applied.
 */
package com.elneto.esh.fragment.application.customer.project;

import com.elneto.esh.adapter.workorder.WorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.SpaceWorkOrderList;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectOrderFragment extends BaseAnnotationFragment implements XListView.IXListViewListener{

    XListView mXListView;
    /**
     * The adapter is built without this list and receives it only through setWorkOrders after a
     * reply, so changes here show only after that call.
     */
    private List<WorkOrderItemDetail> orders = new ArrayList<>();
    private WorkOrderAdapter adapter;

    private int pageSize = 20;
    private int pageIndex = 1;
    /**
     * Must be set through setProjectId before loading; otherwise the query carries the text null.
     */
    private String projectId;

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listview;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(ProjectOrderFragment.this);

        adapter = new WorkOrderAdapter(getActivity());
        adapter.setIsFragmentIndex(false);
        mXListView.setAdapter(adapter);

    }

    @Override
    public void onJustDoIt(boolean tag) {
        super.onJustDoIt(tag);
        if (tag) {
            // A true tag shows the loading dialog and restarts from page 1; a false tag does
            // nothing.
            showLoadDialog();
            orders.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            loadOrders();
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the current pageIndex, which the previous successful page has already advanced.
        loadOrders();
    }

    @Override
    public void onRefresh() {
        orders.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadOrders();
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private void loadOrders() {
        // For example, projectId P, pageSize 20 and pageIndex 1 give the base URL plus
        // ?projectId=P&servicespaceid=<id>&pageSize=20&pageIndex=1, with the id taken from
        // preferences.
        String url = ConstantValue.getWorkOrdersByProjectIdUrl + "?projectId=" + projectId + "&servicespaceid=" + this.getPreferences().getServiceSpaceId() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                // The empty view and the load-more shutdown apply only when an exception is
                // passed; orders already loaded stay in place.
                if (e != null) {
                    showEmptyView();
                    mXListView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs with every reply to hide the dialog, redraw the list and stop both pull
                // indicators.
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_now));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Code 0 appends the page and advances pageIndex. Code -1 shows the empty view
                    // only when nothing is loaded. Other codes change nothing but still reach
                    // setWorkOrders.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        SpaceWorkOrderList workOrderList = gson.fromJson(result, SpaceWorkOrderList.class);
                        List<WorkOrderItemDetail> value = workOrderList.getResultValue();
                        orders.addAll(value);
                        pageIndex++;
                        if (orders.size()==0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            mXListView.setPullLoadEnable(true);
                            hideEmptyView();
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        if (orders.size()==0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply is logged and then gets the same empty-view handling as a
                    // -1 code.
                    if (orders.size()==0) {
                        showEmptyView();
                        mXListView.setPullLoadEnable(false);
                    }
                }
                // Runs for every response, including -1, other codes and a JSONException.
                adapter.setWorkOrders(orders);
            }
        });
    }
}
