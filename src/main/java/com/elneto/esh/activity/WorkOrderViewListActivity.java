/*
 * Shows the paged work-order list for one view, passed in the launching intent as OrderViewItem,
 * with pull-to-refresh, load-more, a filter popup and a search shortcut. initView wires the
 * widgets, initData fetches the filter definitions and starts page 1, and addListneer hooks up the
 * popup's submit. Every list query goes through loadOrders or reloadOrders, which send the stored
 * service ids, the view id and type, the current filter serialized by Gson, and the paging values.
 * Their results flow into handleOrderResult, which appends to orderItems, the list the adapter is
 * built over. pageIndex, loadingMore and filterResulter are the shared state that each trigger
 * resets or advances before it sends a request.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.WorkdOrder2CustomerAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.FilterCondition;
import com.elneto.esh.domain.FilterResulter;
import com.elneto.esh.domain.SpaceWorkOrderList;
import com.elneto.esh.domain.WorkOrderItemDetail;
import com.elneto.esh.domain.WorkOrderView;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.SelectPopWindow;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单类型视图列表
 */
public class WorkOrderViewListActivity extends BaseAnnotationActivity implements View.OnClickListener,
        XListView.IXListViewListener {
    private View filterView;
    private SelectPopWindow filterPopWindow;
    private ImageView filterImage;
    private XListView listView;
    private WorkdOrder2CustomerAdapter adapter;
    private TextView titleView;

    /**
     * Read from the intent in initView and dereferenced there directly, so the activity expects
     * this extra to be present.
     */
    private WorkOrderView.OrderViewItem orderViewItem;

    /**
     * Filter definitions fetched by loadFilterConditions; null until that request succeeds with
     * code 0, and handed to the popup each time it opens.
     */
    private FilterCondition.FilterDetail filterDetail;

    /**
     * 1-based number of the last requested page; reloadOrders also uses it to size one request
     * that covers every page loaded so far.
     */
    private int pageIndex = 1;
    /**
     * List given to the adapter. It is cleared on refresh or on a filter change, appended to by
     * handleOrderResult, and the adapter is notified in each request's onFinished.
     */
    private List<WorkOrderItemDetail> orderItems = new ArrayList<>();
    /**
     * Guards onLoadMore against overlapping requests; both loaders clear it in onFinished.
     */
    private boolean loadingMore;
    /**
     * Filter sent as the Gson-serialized condition; it starts empty, is replaced on submit and is
     * reset by the refresh button.
     */
    private FilterResulter filterResulter = new FilterResulter();
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tv_show)
    TextView tv_show;

    /**
     * Display labels of the submitted filter choices, rebuilt on each submit and joined into
     * tv_show.
     */
    private List<String> selectedFilters = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_view_list;
    }

    @Override
    public void initView() {
        orderViewItem = (WorkOrderView.OrderViewItem) getIntent().getParcelableExtra("OrderViewItem");
        findViewById(R.id.back).setOnClickListener(this);
        // Inflated separately from the content view and passed to the popup's toggle on every
        // filter-icon click.
        filterView = LayoutInflater.from(this).inflate(R.layout.activity_workorder_view_list, null);
        listView = (XListView) findViewById(R.id.listView);
        // Load-more stays off until handleOrderResult ends up with a non-empty list.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        titleView = (TextView) findViewById(R.id.tv_order_view_title);
        titleView.setText(orderViewItem.getName());
        // 搜索
        findViewById(R.id.ll_search).setOnClickListener(this);
        filterImage = (ImageView) findViewById(R.id.filter_image);
        filterImage.setOnClickListener(this);

        filterPopWindow = new SelectPopWindow(this);
    }

    @Override
    public void initData() {
        // 获取自定义条件
        loadFilterConditions();
        // setupAdapter must create the adapter before any load callback reaches onFinished, which
        // calls notifyDataSetChanged on it.
        setupAdapter();
    }

    @Override
    public void addListneer() {
        bindFilterSubmit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.filter_image:
                // filterDetail may still be null if the filter request has not succeeded yet; the
                // popup gets whatever is current.
                filterPopWindow.setFilterDetail(filterDetail);
                filterPopWindow.toggle(filterView);
                break;
            case R.id.ll_search://搜索
                Intent intent = new Intent(WorkOrderViewListActivity.this, WorkOrderSearchActivity.class);
                // Only this branch checks orderViewItem for null; without it the search screen
                // opens with no view flags.
                if (orderViewItem != null) {
                    intent.putExtra("viewTypeFlag", orderViewItem.getViewType());
                    intent.putExtra("viewIdFlag", orderViewItem.getID());
                }
                startActivity(intent);
                break;
        }
    }
    @OnClick(R.id.iv_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                // Full reset: clears the list, returns to page 1 and drops the filter, then loads
                // unfiltered with an empty condition and re-fetches the filter definitions, whose
                // onFinished hides this dialog. Finally it clears the popup and hides the summary
                // row.
                showLoadingDialog();
                orderItems.clear();
                pageIndex = 1;
                filterResulter = new FilterResulter();
                loadOrders(orderViewItem.getID(), orderViewItem.getViewType(), "");
                // 获取自定义条件
                loadFilterConditions();
                //清空筛选条件
                filterPopWindow.reset(filterDetail);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void onRefresh() {
        // Keeps the current filter; the list is not cleared here because loadOrders' onSuccess
        // replaces it when the page-1 response arrives.
        pageIndex = 1;
        Gson gson = new Gson();
        String json = gson.toJson(filterResulter);
        loadOrders(orderViewItem.getID(), orderViewItem.getViewType(), json);
    }

    @Override
    public void onLoadMore() {
        // Ignored while a load-more is in flight. For example, on page 2 a second pull before the
        // first finishes leaves pageIndex at 2 instead of skipping to 3.
        if (!loadingMore) {
            loadingMore = true;
            pageIndex++;
            Gson gson = new Gson();
            String json = gson.toJson(filterResulter);
            loadOrders(orderViewItem.getID(), orderViewItem.getViewType(), json);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Gson gson = new Gson();
        String json = gson.toJson(filterResulter);
        // Refetches every page loaded so far in one request with the current filter, and the
        // response replaces the list.
        reloadOrders(orderViewItem.getID(), orderViewItem.getViewType(), json);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup that is still showing is dismissed so its window does not outlive the activity.
        if (filterPopWindow != null && filterPopWindow.isShowing()) {
            filterPopWindow.dismiss();
        }
    }

    /**
     * 加载默认视图中的数据
     *
     * @param condition 过滤条件，json格式
     */
    private void loadOrders(String viewID, int viewType, String condition) {
        // Snapshot of the page this request is for. The callbacks compare it with pageIndex to
        // detect that a newer trigger changed the page in the meantime.
        final int requestPage = pageIndex;
        // Page size is fixed at 20, and pageIndex is 1-based, so page 3 asks for items 41 to 60.
        HttpRequestUtils.httpGet("http://app.workorder.example/api/WorkOrder/GetWorkOrderCondition?serviceSpaceId="
                + getPreferences().getStringValue("ServiceSpaceID")
                + "&serviceNetworkId=" + getPreferences().getStringValue("ServiceNetworkID")
                + "&serviceNetworkType=" + getPreferences().getInt("ServiceNetworkType")
                + "&viewId=" + viewID + "&viewType=" + viewType + "&condition=" + condition
                + "&userId=" + getPreferences().getUserId()
                + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Undoes onLoadMore's increment only if no other trigger has moved the page since.
                // For example, a failed page-3 load rolls pageIndex back to 2, so the next pull
                // asks for page 3 again.
                if (loadingMore && requestPage == pageIndex) {
                    pageIndex--;
                }
                if (ex != null) {
                    showEmptyView();
                    listView.setPullLoadEnable(false);
                }
            }


            @Override
            public void onFinished() {
                // Notifies the adapter of any list change, clears loadingMore and stops both
                // XListView indicators when the request ends.
                super.onFinished();
                adapter.notifyDataSetChanged();
                loadingMore = false;
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A first-page response replaces the list; any later page is appended. A
                        // response for a page no longer current (a load-more overtaken by a
                        // refresh) is dropped.
                        if (requestPage != pageIndex) {
                            return;
                        }
                        if (requestPage == 1) {
                            orderItems.clear();
                        }
                        handleOrderResult(result, object);
                        // A non-zero code during load-more, such as -1 past the last page, rolls
                        // pageIndex back so the same page is requested next time.
                        if (loadingMore && object.getInt("ResultCode") != 0) {
                            pageIndex--;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 确定后获取筛选条件。
     */
    private void bindFilterSubmit() {
        // resulter is the filter sent to the server; resulter2's values are only used to build the
        // summary text shown in tv_show.
        filterPopWindow.setOnSubmitClickListener(new SelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmit(FilterResulter resulter, FilterResulter resulter2) {
                // 获取数据，包括设置好的参数。
                filterResulter = resulter;

                if (filterPopWindow != null && filterPopWindow.isShowing()) {
                    filterPopWindow.dismiss();
                }

                // Only a non-null filter clears the list and reloads from page 1; the summary
                // below is rebuilt either way.
                if (filterResulter != null) {
                    orderItems.clear();
                    Gson gson = new Gson();
                    String json = gson.toJson(resulter);
                    pageIndex = 1;
                    loadOrders(orderViewItem.getID(), orderViewItem.getViewType(), json);
                }

                // Labels are collected in a fixed order: product category, the list-valued
                // filters, then the four date ranges.
                selectedFilters.clear();
                if(!TextUtils.isEmpty(resulter2.getProcategoryid())){
                    selectedFilters.add(resulter2.getProcategoryid());
                }
                if(resulter2.getProlist()!=null && resulter2.getProlist().size()!=0){
                    for(int i=0;i<resulter2.getProlist().size();i++){
                        selectedFilters.add(resulter2.getProlist().get(i));
                    }
                }
                if(resulter2.getCategorylist()!=null && resulter2.getCategorylist().size()!=0){
                    for(int i=0;i<resulter2.getCategorylist().size();i++){
                        selectedFilters.add(resulter2.getCategorylist().get(i));
                    }
                }
                if(resulter2.getGuaranteedstatelist()!=null && resulter2.getGuaranteedstatelist().size()!=0){
                    for(int i=0;i<resulter2.getGuaranteedstatelist().size();i++){
                        selectedFilters.add(resulter2.getGuaranteedstatelist().get(i));
                    }
                }
                if(resulter2.getServicemodelist()!=null && resulter2.getServicemodelist().size()!=0){
                    for(int i=0;i<resulter2.getServicemodelist().size();i++){
                        selectedFilters.add(resulter2.getServicemodelist().get(i));
                    }
                }
                if(resulter2.getPendstate()!=null && resulter2.getPendstate().size()!=0){
                    for(int i=0;i<resulter2.getPendstate().size();i++){
                        selectedFilters.add(resulter2.getPendstate().get(i));
                    }
                }
                if(resulter2.getServicepersonlist()!=null && resulter2.getServicepersonlist().size()!=0){
                    for(int i=0;i<resulter2.getServicepersonlist().size();i++){
                        selectedFilters.add(resulter2.getServicepersonlist().get(i));
                    }
                }
                if(resulter2.getNetworklist()!=null && resulter2.getNetworklist().size()!=0){
                    for(int i=0;i<resulter2.getNetworklist().size();i++){
                        selectedFilters.add(resulter2.getNetworklist().get(i));
                    }
                }
                if(resulter2.getChannel()!=null && resulter2.getChannel().size()!=0){
                    for(int i=0;i<resulter2.getChannel().size();i++){
                        selectedFilters.add(resulter2.getChannel().get(i));
                    }
                }
                // Each date range yields at most one label. When both ends are set it is
                // "start至end", when only one end is set it is that end alone, and when neither is
                // set nothing is added.
                if(!TextUtils.isEmpty(resulter2.getStartdate()) && !TextUtils.isEmpty(resulter2.getEnddate())){
                    selectedFilters.add("创建日期：" +resulter2.getStartdate() + "至" + resulter2.getEnddate());
                }else if(!TextUtils.isEmpty(resulter2.getStartdate()) && TextUtils.isEmpty(resulter2.getEnddate())){
                    selectedFilters.add("创建日期：" +resulter2.getStartdate());
                }else if(TextUtils.isEmpty(resulter2.getStartdate()) && !TextUtils.isEmpty(resulter2.getEnddate())){
                    selectedFilters.add("创建日期：" +resulter2.getEnddate());
                }
                if(!TextUtils.isEmpty(resulter2.getServicestartdate()) && !TextUtils.isEmpty(resulter2.getServiceenddate())){
                    selectedFilters.add("预约服务日期：" +resulter2.getServicestartdate() + "至" + resulter2.getServiceenddate());
                }else if(!TextUtils.isEmpty(resulter2.getServicestartdate()) && TextUtils.isEmpty(resulter2.getServiceenddate())){
                    selectedFilters.add("预约服务日期：" +resulter2.getServicestartdate());
                }else if(TextUtils.isEmpty(resulter2.getServicestartdate()) && !TextUtils.isEmpty(resulter2.getServiceenddate())){
                    selectedFilters.add("预约服务日期：" +resulter2.getServiceenddate());
                }

                if(!TextUtils.isEmpty(resulter2.getReportstartdate()) && !TextUtils.isEmpty(resulter2.getReportenddate())){
                    selectedFilters.add("完工日期：" +resulter2.getReportstartdate() + "至" + resulter2.getReportenddate());
                }else if(!TextUtils.isEmpty(resulter2.getReportstartdate()) && TextUtils.isEmpty(resulter2.getReportenddate())){
                    selectedFilters.add("完工日期：" +resulter2.getReportstartdate());
                }else if(TextUtils.isEmpty(resulter2.getReportstartdate()) && !TextUtils.isEmpty(resulter2.getReportenddate())){
                    selectedFilters.add("完工日期：" +resulter2.getReportenddate());
                }

                if(!TextUtils.isEmpty(resulter2.getFinishstartdate()) && !TextUtils.isEmpty(resulter2.getFinishenddate())){
                    selectedFilters.add("关闭时间：" +resulter2.getFinishstartdate() + "至" + resulter2.getFinishenddate());
                }else if(!TextUtils.isEmpty(resulter2.getFinishstartdate()) && TextUtils.isEmpty(resulter2.getFinishenddate())){
                    selectedFilters.add("关闭时间：" +resulter2.getFinishstartdate());
                }else if(TextUtils.isEmpty(resulter2.getFinishstartdate()) && !TextUtils.isEmpty(resulter2.getFinishenddate())){
                    selectedFilters.add("关闭时间：" +resulter2.getFinishenddate());
                }
                // Labels are comma-joined and the trailing comma is trimmed, so [A, B] gives
                // "A,B"; with no labels the summary row is hidden.
                if(selectedFilters.size() != 0){
                    ll_show.setVisibility(View.VISIBLE);
                    String selectType = "";
                    for(int i=0;i<selectedFilters.size();i++){
                        selectType =selectType + selectedFilters.get(i) + ",";
                    }
                    if(selectType.endsWith(",")){
                        selectType = selectType.substring(0,selectType.length()-1);
                    }

                    tv_show.setText(selectType);
                }else{
                    ll_show.setVisibility(View.GONE);
                }


            }
        });
    }

    /**
     * 用户自定义过滤条件
     */
    private void loadFilterConditions() {
        HttpRequestUtils.httpGet("http://app.workorder.example/api/WorkOrder/GetWorkOrderFilter?serviceSpaceId="
                + getPreferences().getStringValue("ServiceSpaceID")
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getInt("ServiceNetworkType"),
                new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Re-enables the filter icon and hides the loading dialog that the refresh button
                // opened, once this request ends.
                filterImage.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // On a non-zero code, filterDetail keeps its previous value.
                        if (object.getInt("ResultCode") == 0) {
                            // 获取数据
                            Gson gson = new Gson();
                            FilterCondition filterConditon = gson.fromJson(result, FilterCondition.class);
                            filterDetail = filterConditon.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 设置默认视图
     */
    private void setupAdapter() {
        // Created before the first loadOrders, because that request's onFinished calls
        // notifyDataSetChanged on the adapter.
        adapter = new WorkdOrder2CustomerAdapter(this, orderItems);
        adapter.setShowUnread(false);
        listView.setAdapter(adapter);
        Gson gson = new Gson();
        String json = gson.toJson(filterResulter);
        pageIndex = 1;
        loadOrders(orderViewItem.getID(), orderViewItem.getViewType(), json);
    }

    /**
     * 重新加载所有已加载的页
     */
    private void reloadOrders(String viewID, int viewType, String condition) {
        // Requests one page of size pageIndex*20 starting at page 1, so pageIndex itself stays
        // unchanged. For example, after three pages it makes one request for 60 items and the list
        // is replaced whole.
        HttpRequestUtils.httpGet("http://app.workorder.example/api/WorkOrder/GetWorkOrderCondition?serviceSpaceId="
                + getPreferences().getStringValue("ServiceSpaceID")
                + "&serviceNetworkId=" + getPreferences().getStringValue("ServiceNetworkID")
                + "&serviceNetworkType=" + getPreferences().getInt("ServiceNetworkType")
                + "&viewId=" + viewID + "&viewType=" + viewType + "&condition=" + condition
                + "&userId=" + getPreferences().getUserId()
                + "&pageSize=" + pageIndex * 20 + "&pageIndex=1", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showEmptyView();
                    listView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                adapter.notifyDataSetChanged();
                loadingMore = false;
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // There is no page check here: the reload response replaces the list even
                        // if a loadOrders request is still pending.
                        orderItems.clear();
                        handleOrderResult(result, object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Shared by both loaders: the callers decide whether to clear first, and this method only
     * appends. Code 0 appends the parsed ResultValue and sets the empty view and load-more from
     * the resulting size. Code -1 during load-more only shows a toast and keeps the list. Any
     * other code shows the empty view, disables load-more and shows a toast.
     */
    private void handleOrderResult(String result, JSONObject object) throws JSONException {
        if (object.getInt("ResultCode") == 0) {
            List<WorkOrderItemDetail> newOrderItems = new Gson().fromJson(result, SpaceWorkOrderList.class)
                    .getResultValue();
            orderItems.addAll(newOrderItems);
            // Tests the size of the whole list, not of this page, so an empty later page still
            // leaves load-more on.
            if (orderItems.size() > 0) {
                hideEmptyView();
                listView.setPullLoadEnable(true);
            } else {
                // 没有获取到数据
                showEmptyView();
                listView.setPullLoadEnable(false);
            }
        } else if (object.getInt("ResultCode") == -1 && loadingMore) {
            // 加载更多的时候只提示
            showToast(getString(R.string.load_empty));
        } else {
            showEmptyView();
            listView.setPullLoadEnable(false);
            showToast(getString(R.string.load_empty));
        }
    }

    @Override
    protected void launchLogin() {
        // 跳转到登录页面
        Intent intent = new Intent(this, LoginActivity.class);
        // Finishing this activity leaves the login screen in its place in the back stack.
        startActivity(intent);
        finish();
    }
}
