/*
 * Shows a paged list of work orders for one view item passed in the launching Intent, and lets the
 * user narrow it by search key, a filter pop-up or a scanned code. Every list request is built
 * from shared state: the current page index, the search key and the filter object serialized to
 * JSON. First-page loads replace the list and load-more requests append to it, and parseWorkOrders
 * updates the empty view, the pull-load switch and the adapter. Filter choices from the pop-up are
 * also joined into a summary line shown above the list, and the reset view clears both. initView
 * must run before addListneer and initData, because those use popWindow, listView and viewItem,
 * which it sets.
 */
package com.elneto.esh.activity.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.workorder.WorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.FilterCondition;
import com.elneto.esh.domain.common.FilterResulter;
import com.elneto.esh.domain.common.SpaceWorkOrderList;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.domain.workorder.WorkOrderView;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.workorder.SelectPopWindow;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderViewListFromHomeWorkActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    LinearLayout ll_show;
    SimpleSearchView mySimpleSearchView;
    TextView tv_show;
    TitleLayout tl;
    ImageView img_scan;
    /**
     * Rebuilt from scratch on every filter submit; its entries become the comma-joined summary in
     * tv_show.
     */
    private List<String> selectedFilterTexts = new ArrayList<>();
    /**
     * 1-based page number; 1 means the next response replaces the list, and a higher value means
     * it is appended.
     */
    private int pageIndex = 1;
    private List<WorkOrderItemDetail> orderItems = new ArrayList<>();
    private SelectPopWindow popWindow;
    /**
     * Current filter, serialized with Gson as the condition parameter of each list request; a new,
     * empty instance means no filter.
     */
    private FilterResulter filterResulter = new FilterResulter();
    private WorkOrderAdapter adapter;
    /**
     * Filter options from the server; stays null until loadFilterDetail gets a ResultCode of 0.
     */
    private FilterCondition.FilterDetail filterDetail;
    private XListView listView;
    private View popView;
    private WorkOrderView.OrderViewItem viewItem;
    /**
     * Counts calls to onResume so the first one, which follows the load started by initList, does
     * not request the list a second time.
     */
    private int resumeCount = 1;
    /**
     * Sent URI-encoded with every list request; an empty string means no search.
     */
    private String searchKey = "";
    /**
     * Set while a load-more request is in flight so a second pull cannot advance pageIndex again;
     * cleared in each request's onFinished.
     */
    private boolean loadingMore;
    private RxPermissions permissions;

    @Override
    protected int getLayoutId() {
        return R.layout.popwind_fiters_home_conent;
    }

    @Override
    public void addListneer() {

        // popWindow must already have been created by initView, or this call fails on null.
        bindPopSubmitListener();
        //搜索点击
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchWorkOrders();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {

            @Override
            public void onDelete() {
                // Clearing the search reloads page 1 with the filter still applied.
                searchKey = "";
                showLoadingDialog();
                onRefresh();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the text by editing has the same effect as the delete action: the
                // search key is cleared and the list reloads from page 1.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    showLoadingDialog();
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Kept for the scan button; onViewClicked skips the permission request if this is still
        // null.
        permissions = new RxPermissions(this);
        loadFilterDetail();//加载选择器数据

        // initList uses listView and viewItem, so initView must have run first.
        initList();//初始化列表
    }

    @Override
    public void initView() {
        tl.setBackVisible(false).setRight2Image(R.mipmap.ic_tianjia).setRight3Image(R.mipmap.ic_shaixuan).setRightTextVisible(false).setRight3Visible(true).
                setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        Intent searchIntent = new Intent(mContext, WorkOrderSearchFromHomeWorkActivity.class);
                        if (viewItem != null) {
                            // The view type is passed as a String extra, so it is joined with an
                            // empty string here.
                            searchIntent.putExtra("viewTypeFlag", viewItem.getViewType() + "");
                            searchIntent.putExtra("viewIdFlag", viewItem.getID());
                            searchIntent.putExtra("pendstate", viewItem.getType());
                        }
                        startActivity(searchIntent);
                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The latest filterDetail is handed over each time the pop-up opens, since
                // loadFilterDetail may finish after initView.
                popWindow.setFilterDetail(filterDetail);
                popWindow.toggleAt(popView);
            }
        });

        // The activity depends on this extra: the title, every list request and the search screen
        // read from viewItem.
        viewItem = getIntent().getParcelableExtra("OrderViewItem");
        // Inflated on its own and never added to the layout; it is only passed to
        // popWindow.toggleAt.
        popView = LayoutInflater.from(this).inflate(R.layout.popwind_fiters_home_conent, null);
        listView = (XListView) findViewById(R.id.lV_normal_project);
        // Load-more stays off until parseWorkOrders sees at least one item.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        tl.setTitle(viewItem.getName());
        popWindow = new SelectPopWindow(this);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must match the request code passed to startActivityForResult in onViewClicked.
        if (requestCode == 61680 && resultCode == RESULT_OK) {
            String key = data.getStringExtra("result");
            if (!TextUtils.isEmpty(key)) {
                // The scanned text is put into the search box, with the cursor at its end, so it
                // shows as the active search key.
                mySimpleSearchView.setSearchViewText(key);
                mySimpleSearchView.setSelection(key.length());
                searchKey = key;
                searchWorkOrders();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a pop-up that is still showing from outliving the destroyed
        // activity.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    @Override
    public void onLoadMore() {
        if (!loadingMore) {
            loadingMore = true;
            // pageIndex is never reduced here; the new page is appended because loadWorkOrders
            // clears items only when pageIndex is 1.
            pageIndex += 1;
            String condition = new Gson().toJson(filterResulter);
            loadWorkOrders(viewItem.getID(), viewItem.getViewType(), condition);//列表接口
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response replace the list rather than append to it.
        pageIndex = 1;
        String condition = new Gson().toJson(filterResulter);
        loadWorkOrders(viewItem.getID(), viewItem.getViewType(), condition);//列表接口
    }

    @Override
    protected void onResume() {
        super.onResume();
        String condition = new Gson().toJson(filterResulter);
        // For example, the first onResume sees resumeCount 1 and skips; after returning from
        // another screen it sees 2 and reloads every page already shown.
        if (resumeCount != 1) {
            refreshWorkOrders(viewItem.getID(), viewItem.getViewType(), condition);
        }
        resumeCount++;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset sends an empty condition instead of serialized JSON and keeps the current
            // search key.
            case R.id.img_first_data://重置筛选条件
                showLoadingDialog();
                pageIndex = 1;
                String condition = "";
                loadWorkOrders(viewItem.getID(), viewItem.getViewType(), condition);
                // This request is asynchronous, so resetFilters below still receives the
                // filterDetail held before it.
                loadFilterDetail();//加载选择器数据
                // Replacing the filter object makes later refresh, load-more and resume requests
                // use no filter as well.
                filterResulter = new FilterResulter();
                popWindow.resetFilters(filterDetail);//初始化弹框
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.img_scan:
                if (permissions != null) {
                    // requestEach emits one Permission for each requested name, so a toast is
                    // shown for every denied permission, and the scanner opens only on the
                    // emission for a granted camera.
                    permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(WorkOrderViewListFromHomeWorkActivity.this, getString(R.string.permission_denied),
                                            Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    Intent intent = new Intent(this, QrActivity.class);
                                    startActivityForResult(intent, 61680);
                                }
                            });
                }
                break;
        }
    }

    private void bindPopSubmitListener() {
        popWindow.setOnSubmitClickListener(new SelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(FilterResulter filterResulterTmp, FilterResulter resulter) {
                // The first object is saved and sent as the request condition; the second object,
                // resulter, is only read to build the summary text.
                filterResulter = filterResulterTmp;
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
                if (filterResulter != null) {
                    String condition = new Gson().toJson(filterResulterTmp);
                    // pageIndex is set to 1 before the request so that its response replaces the
                    // list.
                    pageIndex = 1;
                    loadWorkOrders(viewItem.getID(), viewItem.getViewType(), condition);
                }

                // Cleared first so the summary lists only the options from this submit, never ones
                // from an earlier one.
                selectedFilterTexts.clear();
                // Each list field adds its entries in a fixed order; a null or empty field adds
                // nothing.
                if (!TextUtils.isEmpty(resulter.getProcategoryid())) {
                    selectedFilterTexts.add(resulter.getProcategoryid());
                }

                if (resulter.getProlist() != null && resulter.getProlist().size() != 0) {
                    for (int i = 0; i < resulter.getProlist().size(); i++) {
                        selectedFilterTexts.add(resulter.getProlist().get(i));
                    }
                }
                if (resulter.getCategorylist() != null && resulter.getCategorylist().size() != 0) {
                    for (int i = 0; i < resulter.getCategorylist().size(); i++) {
                        selectedFilterTexts.add(resulter.getCategorylist().get(i));
                    }
                }
                if (resulter.getGuaranteedstatelist() != null && resulter.getGuaranteedstatelist().size() != 0) {
                    for (int i = 0; i < resulter.getGuaranteedstatelist().size(); i++) {
                        selectedFilterTexts.add(resulter.getGuaranteedstatelist().get(i));
                    }
                }
                if (resulter.getServicemodelist() != null && resulter.getServicemodelist().size() != 0) {
                    for (int i = 0; i < resulter.getServicemodelist().size(); i++) {
                        selectedFilterTexts.add(resulter.getServicemodelist().get(i));
                    }
                }

                if (resulter.getPendstate() != null && resulter.getPendstate().size() != 0) {
                    for (int i = 0; i < resulter.getPendstate().size(); i++) {
                        selectedFilterTexts.add(resulter.getPendstate().get(i));
                    }
                }

                if (resulter.getServicepersonlist() != null && resulter.getServicepersonlist().size() != 0) {
                    for (int i = 0; i < resulter.getServicepersonlist().size(); i++) {
                        selectedFilterTexts.add(resulter.getServicepersonlist().get(i));
                    }
                }
                if (resulter.getNetworklist() != null && resulter.getNetworklist().size() != 0) {
                    for (int i = 0; i < resulter.getNetworklist().size(); i++) {
                        selectedFilterTexts.add(resulter.getNetworklist().get(i));
                    }
                }
                if (resulter.getChannel() != null && resulter.getChannel().size() != 0) {
                    for (int i = 0; i < resulter.getChannel().size(); i++) {
                        selectedFilterTexts.add(resulter.getChannel().get(i));
                    }
                }

                //时间特殊处理
                if (!TextUtils.isEmpty(resulter.getStartdate()) && !TextUtils.isEmpty(resulter.getEnddate())) {
                    selectedFilterTexts.add("创建日期：" + resulter.getStartdate() + "至" + resulter.getEnddate());
                } else if (!TextUtils.isEmpty(resulter.getStartdate()) && TextUtils.isEmpty(resulter.getEnddate())) {
                    selectedFilterTexts.add("创建日期：" + resulter.getStartdate());
                } else if (TextUtils.isEmpty(resulter.getStartdate()) && !TextUtils.isEmpty(resulter.getEnddate())) {
                    selectedFilterTexts.add("创建日期：" + resulter.getEnddate());
                }

                if (!TextUtils.isEmpty(resulter.getServicestartdate()) && !TextUtils.isEmpty(resulter.getServiceenddate())) {
                    selectedFilterTexts.add("预约服务日期：" + resulter.getServicestartdate() + "至" + resulter.getServiceenddate());
                } else if (!TextUtils.isEmpty(resulter.getServicestartdate()) && TextUtils.isEmpty(resulter.getServiceenddate())) {
                    selectedFilterTexts.add("预约服务日期：" + resulter.getServicestartdate());
                } else if (TextUtils.isEmpty(resulter.getServicestartdate()) && !TextUtils.isEmpty(resulter.getServiceenddate())) {
                    selectedFilterTexts.add("预约服务日期：" + resulter.getServiceenddate());
                }

                if (!TextUtils.isEmpty(resulter.getReportstartdate()) && !TextUtils.isEmpty(resulter.getReportenddate())) {
                    selectedFilterTexts.add("完工日期：" + resulter.getReportstartdate() + "至" + resulter.getReportenddate());
                } else if (!TextUtils.isEmpty(resulter.getReportstartdate()) && TextUtils.isEmpty(resulter.getReportenddate())) {
                    selectedFilterTexts.add("完工日期：" + resulter.getReportstartdate());
                } else if (TextUtils.isEmpty(resulter.getReportstartdate()) && !TextUtils.isEmpty(resulter.getReportenddate())) {
                    selectedFilterTexts.add("完工日期：" + resulter.getReportenddate());
                }

                if (!TextUtils.isEmpty(resulter.getFinishstartdate()) && !TextUtils.isEmpty(resulter.getFinishenddate())) {
                    selectedFilterTexts.add("关闭时间：" + resulter.getFinishstartdate() + "至" + resulter.getFinishenddate());
                } else if (!TextUtils.isEmpty(resulter.getFinishstartdate()) && TextUtils.isEmpty(resulter.getFinishenddate())) {
                    selectedFilterTexts.add("关闭时间：" + resulter.getFinishstartdate());
                } else if (TextUtils.isEmpty(resulter.getFinishstartdate()) && !TextUtils.isEmpty(resulter.getFinishenddate())) {
                    selectedFilterTexts.add("关闭时间：" + resulter.getFinishenddate());
                }
                // For example, entries A and B build "A,B,", the trailing comma is removed, and
                // "A,B" is shown.
                String show_tv = "";
                if (selectedFilterTexts.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    for (int i = 0; i < selectedFilterTexts.size(); i++) {
                        show_tv += selectedFilterTexts.get(i) + ",";
                    }

                    if (show_tv.endsWith(",")) {
                        show_tv = show_tv.substring(0, show_tv.length() - 1);
                    }
                    tv_show.setText(show_tv);
                } else {
                    // With no selections the summary row is hidden, whatever text it showed
                    // before.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadFilterDetail() {
        // Scoped by the stored service space, service network id and network type.
        String url = ConstantValue.getWorkOrderFilterUrl +
                "serviceSpaceId=" + getPreferences().getStringValue("ServiceSpaceID") +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getInt("ServiceNetworkType");
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished hides the loading dialog whether the request succeeds or fails, so it
                // closes a dialog shown by a reset or a search.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rescode = jsonObject.getInt("ResultCode");
                        // For any other ResultCode filterDetail keeps its earlier value, which may
                        // be null.
                        if (rescode == 0) {
                            Gson gson = new Gson();
                            FilterCondition filterCondition = gson.fromJson(result, FilterCondition.class);
                            filterDetail = filterCondition.getResultValue();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


        });
    }

    private void searchWorkOrders() {
        // An empty key only shows a prompt; it does not reload the list.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.inputSearchKey);
        } else {
            showLoadingDialog();
            onRefresh();
        }
    }

    private void initList() {
        adapter = new WorkOrderAdapter(mContext);
        // Marks the adapter as used in this activity rather than in a fragment.
        adapter.setIsFragmentIndex(false);
        listView.setAdapter(adapter);
        String condition = new Gson().toJson(filterResulter);
        // The first load always requests page 1 with the current, at first empty, filter.
        pageIndex = 1;
        loadWorkOrders(viewItem.getID(), viewItem.getViewType(), condition);//列表接口

    }

    private void loadWorkOrders(String viewId, int viewType, String condition) {
        // Requests pageSize 20 at the current pageIndex; the search key and condition are
        // URI-encoded because they may hold characters such as & or quotes.
        String url = ConstantValue.getWorkOrderConditionUrl + getPreferences().getStringValue("ServiceSpaceID") +
                "&serviceNetworkId=" + getPreferences().getStringValue("ServiceNetworkID") +
                "&serviceNetworkType=" + getPreferences().getInt("ServiceNetworkType") + "&viewId=" + viewId + "&viewType=" + viewType +
                "&searchKey=" + Uri.encode(searchKey) + "&pendstaffid=" + getPreferences().getUserId() +
                "&pendstate=" + viewItem.getType() + "&condition=" + Uri.encode(condition) +
                "&userId=" + getPreferences().getUserId() + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // pageIndex is read when the response arrives, so a page-1 response clears
                        // the list before parsing and any later page adds to it.
                        if (pageIndex == 1) {
                            orderItems.clear();
                        }
                        parseWorkOrders(result, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showEmptyView();
                    // After a failed request, load-more is turned off so the user cannot keep
                    // paging.
                    listView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, so the dialog, the load-more guard and both pull
                // indicators are always reset.
                hideLoadingDialog();
                loadingMore = false;
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    private void refreshWorkOrders(String viewId, int viewType, String condition) {
        // pageIndex is only read here, so the page position stays the same after the reload.
        String url = ConstantValue.getWorkOrderConditionUrl + getPreferences().getStringValue("ServiceSpaceID") +
                "&serviceNetworkId=" + getPreferences().getStringValue("ServiceNetworkID") +
                "&serviceNetworkType=" + getPreferences().getInt("ServiceNetworkType") +
                "&viewId=" + viewId + "&searchKey=" + Uri.encode(searchKey) + "&viewType=" + viewType +
                "&pendstaffid=" + getPreferences().getUserId() + "&pendstate=" + viewItem.getType() +
                "&condition=" + Uri.encode(condition) + "&userId=" + getPreferences().getUserId() +
                "&pageSize=" + pageIndex * 20 + "&pageIndex=1";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Always clears, since this response holds the whole list from the first
                        // item.
                        orderItems.clear();
                        parseWorkOrders(result, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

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
                // This path shows no loading dialog, so none is hidden here; it only refreshes the
                // adapter and clears the pull state.
                adapter.notifyDataSetChanged();
                loadingMore = false;
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    private void parseWorkOrders(String result, JSONObject jsonObject) throws JSONException {
        // ResultCode 0 adds the returned items to orderItems, which the caller has cleared only
        // when starting from page 1.
        if (jsonObject.getInt("ResultCode") == 0) {
            Gson gson = new Gson();
            SpaceWorkOrderList orderList = gson.fromJson(result, SpaceWorkOrderList.class);
            List<WorkOrderItemDetail> tmpList = orderList.getResultValue();
            orderItems.addAll(tmpList);
            // The total list size, not the size of this page, decides whether the empty view shows
            // and whether load-more stays on.
            if (orderItems.size() > 0) {
                hideEmptyView();
                listView.setPullLoadEnable(true);
            } else {
                showEmptyView();
                listView.setPullLoadEnable(false);
            }
        } else if (jsonObject.getInt("ResultCode")==-1&&loadingMore){
            showToast(getString(R.string.NoData));
        }
        else {
            // Any other code shows the empty view and turns off load-more, even though items from
            // earlier pages stay in orderItems.
            showEmptyView();
            listView.setPullLoadEnable(false);
            showToast(getString(R.string.NoData));
        }
        // The adapter gets the list after every branch, including the failure branches.
        adapter.setWorkOrders(orderItems);
    }



}
