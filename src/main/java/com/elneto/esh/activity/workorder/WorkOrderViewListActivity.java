/*
 * Shows one work-order view as a paged, pull-to-refresh list, with keyword search, QR-code scan
 * into the search box and a filter popup. Paged requests go through loadWorkOrders, which builds a
 * query from the view item passed in the intent, searchKey, the filter serialized from
 * filterResult as JSON, and pageIndex, then adds the results to workOrderItems via
 * handleListResponse. onResume loads the visible-field settings, and when that request finishes,
 * refreshWorkOrders reloads every page loaded so far in one request. pageIndex, isLoadingMore and
 * workOrderItems are shared by all callbacks, and the page captured per request keeps stale
 * replies out of the list.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
import android.app.Dialog;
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
import com.elneto.esh.adapter.workorder.HomeWorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.FilterCondition;
import com.elneto.esh.domain.common.FilterResulter;
import com.elneto.esh.domain.common.SpaceWorkOrderList;
import com.elneto.esh.domain.home.HomePageOrderSettingBean;
import com.elneto.esh.domain.home.OrderFieldSettingsListBean;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.domain.workorder.WorkOrderView;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DialogUtils;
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

/**
 * Acts as the XListView listener, so a pull-down calls onRefresh and a pull-up calls onLoadMore.
 */
public class WorkOrderViewListActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{



    /**
     * These five views are assigned by WorkOrderViewListActivity$$ViewBinder and set back to null
     * when it unbinds.
     */
    LinearLayout ll_show;
    SimpleSearchView mySimpleSearchView;
    ImageView img_scan;
    TextView tv_show;
    TitleLayout tl;
    private HomeWorkOrderAdapter adapter;
    private View filterView;
    /**
     * Read from the OrderViewItem intent extra in initView; its ID, view type and type feed every
     * list request, so that extra must be present.
     */
    private WorkOrderView.OrderViewItem orderViewItem;
    private SelectPopWindow selectPopWindow;
    /**
     * Last filter options loaded by loadFilterCondition; null until that request succeeds, and
     * handed to the popup each time it opens or is reset.
     */
    private FilterCondition.FilterDetail filterDetail;
    /**
     * Labels of the submitted filter choices, rebuilt on each submit and joined with commas into
     * tv_show.
     */
    private List<String> selectedFilterItems = new ArrayList<>();
    /**
     * One-based number of the last requested page at 20 items a page; refreshWorkOrders multiplies
     * it to reload everything shown.
     */
    private int pageIndex=1;
    /**
     * True while a load-more request is in flight, so repeated pull-ups don't request further
     * pages; cleared in loadWorkOrders's onFinished.
     */
    private boolean isLoadingMore;
    private XListView xListView;
    /**
     * List handed to the adapter; page-1 requests and refreshWorkOrders clear it before adding,
     * later pages append to it.
     */
    private  List<WorkOrderItemDetail> workOrderItems =  new ArrayList<>();
    /**
     * Current filter, serialized with Gson as the condition parameter; a fresh instance means no
     * filter is applied.
     */
    private FilterResulter filterResult=new FilterResulter();
    private RxPermissions rxPermissions;
    /**
     * URL-encoded into every list request; empty means no keyword.
     */
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_view_list;
    }

    @Override
    public void addListneer() {
        setFilterSubmitListener();
        // Submitting a key runs doSearch, which refuses an empty key; clearing the box is handled
        // by the delete and text-change listeners below, which both go back to the full list.
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String key) {
                searchKey = key;
                doSearch();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                showLoadingDialog();
                onRefresh();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // 当搜索框文本改变时，如果为空，显示完整列表
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    showLoadingDialog();
                    onRefresh();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }
    @Override
    public void initData() {
        // 初始化扫码权限
        rxPermissions = new RxPermissions(this);
        // The filter request and the first page request run at the same time, and each hides the
        // loading dialog when it finishes.
        loadFilterCondition();
        // Needs xListView and orderViewItem, which initView sets.
        setupListAndLoad();
    }

    @Override
    public void initView() {
        // Right2 opens the search screen and right3 opens the filter popup; right3 stays hidden
        // until loadFilterCondition gets ResultCode 0.
        tl.setBackVisible(false)
                .setRight2Image(R.mipmap.search)
                .setRight3Image(R.mipmap.filter)
                .setRight1Visible(false)
                .setRight3Visible(false)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
            @Override
            public void onRight2Click() {
                Intent intent = new Intent(mContext, WorkOrderSearchActivity.class);
                // Without a view item the search screen opens with no view extras; the view type
                // is sent as a string.
                if(orderViewItem!=null) {
                    intent.putExtra("viewTypeFlag", orderViewItem.getViewType()+"");
                    intent.putExtra("viewIdFlag", orderViewItem.getID());
                }
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The popup gets the latest filterDetail each time it opens, so options that
                // arrive after initView still show.
                selectPopWindow.setFilterDetail(filterDetail);
                selectPopWindow.toggleAt(filterView );
            }
        });
         // Must run before tl.setTitle below and before any list request, since they all
         // dereference orderViewItem.
         orderViewItem  =getIntent().getParcelableExtra("OrderViewItem");

        // The same layout resource as getLayoutId(). It is used only as the anchor view for
        // selectPopWindow.toggleAt.
        filterView = LayoutInflater.from(this).inflate(R.layout.activity_workorder_view_list, null);
        xListView=(XListView)findViewById(R.id.xl_workorder_lv);
        xListView.setPullLoadEnable(false);// 不自动加载
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        tl.setTitle(orderViewItem.getName());
        // addListneer registers its submit listener on this instance, so it needs initView to have
        // run first.
        selectPopWindow=new SelectPopWindow(this);
    }
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
    @Override
    protected void onActivityResult(int dx, int resultCode, Intent data) {
        super.onActivityResult(dx, resultCode, data);

        // Matches the request code used when starting QrActivity in onViewClicked; a non-empty
        // scan result is written into the search box with the cursor at its end and searched at
        // once.
        if (dx == 61680 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                mySimpleSearchView.setSearchViewText(result);
                mySimpleSearchView.setSelection(result.length());
                searchKey = result;
                doSearch();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭PopupWindow
        if (selectPopWindow != null && selectPopWindow.isShowing()) {
            selectPopWindow.dismiss();
        }
    }

    /*
        刷新
        */
    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, so loadWorkOrders clears the list before adding the reply.
        pageIndex=1;
        String condition=  new Gson().toJson(filterResult);
        loadWorkOrders(orderViewItem.getID(),orderViewItem.getViewType(),condition);
    }
    @Override
    public void onLoadMore() {
        // 滚动加载更多
        if (!isLoadingMore){
            // pageIndex is advanced before the request; loadWorkOrders steps it back if that page
            // fails, so 3 becomes 2 again.
            isLoadingMore=true;
            pageIndex=pageIndex + 1;
            String condition=  new Gson().toJson(filterResult);
            loadWorkOrders(orderViewItem.getID(),orderViewItem.getViewType(),condition);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen; loadFieldSettings ends by reloading all pages loaded
        // so far.
        loadFieldSettings();
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Reset requests page 1 with an empty condition instead of the serialized
            // filterResult, then reloads filter options, replaces filterResult with an empty one,
            // clears the popup's choices and hides the label row; searchKey is kept.
            case R.id.tv_reset:
                showLoadingDialog();
                pageIndex=1;
                loadWorkOrders(orderViewItem.getID(),orderViewItem.getViewType(),"");
                loadFilterCondition();
                filterResult = new FilterResulter();
                selectPopWindow.resetFilters(filterDetail);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.img_scan:
                // On the first run an explanation dialog is shown and dismissed from each
                // permission result; the flag is then cleared so later taps request permissions
                // without it.
                if (getPreferences().isFirstMain()) {
                    permissionDialog = DialogUtils.showPermissionDialog(this, false, 2);
                    if (rxPermissions != null) {
                        // requestEach emits one Permission per requested name: only a granted
                        // CAMERA result opens the scanner, and any denied one shows the
                        // camera-denied toast, so a denied storage permission still toasts even
                        // when the scanner opens.
                        rxPermissions.requestEach( Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) {
                                        if (!permission.granted) {
                                            Toast.makeText(WorkOrderViewListActivity.this,
                                                           getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            startActivityForResult(
                                                    new Intent(WorkOrderViewListActivity.this, QrActivity.class),
                                                    61680);
                                        }
                                        permissionDialog.dismiss();
                                    }
                                });
                    }
                    // Cleared right after subscribing, without waiting for the permission results.
                    getPreferences().clearFirstMain();
                } else {
                    if (rxPermissions != null) {
                        rxPermissions.requestEach( Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) {
                                        if (!permission.granted) {
                                            Toast.makeText(WorkOrderViewListActivity.this,
                                                           getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            startActivityForResult(
                                                    new Intent(WorkOrderViewListActivity.this, QrActivity.class),
                                                    61680);
                                        }
                                    }
                                });
                    }
                }
                break;
        }
    }

    private Dialog permissionDialog;


    /**
     * Fields marked IsShow from the last settings reply; reused across calls and cleared before
     * each refill.
     */
    private List<OrderFieldSettingsListBean> visibleFieldSettings = new ArrayList<>();

    private void loadFieldSettings() {
        // Always asks for the WorkOrder table settings of the home view with view type 0,
        // whichever view this screen shows.
        String fieldSettingUrl = ConstantValue.getTableSettingUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&tableName=WorkOrder&viewId=home&viewType=0";

        HttpRequestUtils.httpGet(fieldSettingUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean b) {
                super.onError(e, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs whether the settings request succeeded or failed, so the list is reloaded
                // on every resume.
                refreshWorkOrders(orderViewItem.getID(), orderViewItem.getViewType(),
                        new Gson().toJson(filterResult));
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    // On any other ResultCode the adapter keeps its previous field settings.
                    if (object.getInt("ResultCode") == 0) {
                        visibleFieldSettings.clear();
                        HomePageOrderSettingBean homePageOrderSettingBean = new Gson().fromJson(s, HomePageOrderSettingBean.class);
                        // 获取所有字段
                        List<OrderFieldSettingsListBean> allFields = homePageOrderSettingBean.getResultValue().getFieldSettingsList();

                        // 过滤出IsShow为true的字段
                        for (int i = 0; i < allFields.size(); i++) {
                            if (allFields.get(i).isIsShow()) {
                                visibleFieldSettings.add(allFields.get(i));
                            }
                        }

                        // 设置适配器的可显示字段
                        adapter.setFieldSettings(visibleFieldSettings);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
加载筛选条件
 */
    private void loadFilterCondition() {
        // Filter options depend on the service space and network stored in preferences.
        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderFilterUrl+"serviceSpaceId="
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        // Only a successful reply shows the filter icon; an unparsable body leaves
                        // both filterDetail and the icon as they were.
                        if (ResultCode == 0) {
                            FilterCondition filterCondition = new Gson().fromJson(s ,FilterCondition.class);
                            filterDetail = filterCondition.getResultValue();
                            tl.setRight3Visible(true);
                        } else {
                            tl.setRight3Visible(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * 执行搜索操作
     */
    private void doSearch() {
        // An empty key only shows the hint toast and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
            return;
        }

        // Refreshing from page 1 applies the new key, since every list request reads searchKey.
        showLoadingDialog();
        // 刷新列表
        onRefresh();
    }

    /**
     * 初始化列表并加载数据
     */
    private void setupListAndLoad() {
        // The adapter must exist before loadWorkOrders, whose replies pass the list to it.
        adapter = new HomeWorkOrderAdapter(mContext);
        adapter.setFragmentIndex(false);
        xListView.setAdapter(adapter);
        // 加载工单
        String condition = new Gson().toJson(filterResult);
        pageIndex = 1;
        loadWorkOrders(orderViewItem.getID(), orderViewItem.getViewType(), condition);
    }
    /*
    获取调整筛选条件
     */
    private void setFilterSubmitListener() {
        selectPopWindow .setOnSubmitClickListener(new SelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(FilterResulter dealFilterResult, FilterResulter filterResult) {
                // dealFilterResult becomes the filter sent with later requests, while the second
                // argument, which shadows the field, is used only to build the labels.
                WorkOrderViewListActivity.this.filterResult = dealFilterResult;
                if (selectPopWindow != null && selectPopWindow.isShowing()) {
                    selectPopWindow.dismiss();
                }
                /*
                刷新
                 */
                if (WorkOrderViewListActivity.this.filterResult != null) {
                    String condition = new Gson().toJson(dealFilterResult);

                    pageIndex=1;
                    loadWorkOrders(orderViewItem.getID(),orderViewItem.getViewType(),condition);
                }
                selectedFilterItems.clear();
                // Labels are collected in a fixed order: product category, product list, the other
                // option lists, then the four date ranges.
                if (!TextUtils.isEmpty(filterResult.getProcategoryid()))
                    selectedFilterItems.add(filterResult.getProcategoryid());

                if (filterResult.getProlist() != null && filterResult.getProlist().size() != 0) {
                    for (int i = 0; i < filterResult.getProlist().size(); i++) {
                        selectedFilterItems.add(filterResult.getProlist().get(i));
                    }
                }
                //服务类型
                if (filterResult.getCategorylist() != null && filterResult.getCategorylist().size() != 0) {
                    for (int i = 0; i < filterResult.getCategorylist().size(); i++) {
                        selectedFilterItems.add(filterResult.getCategorylist().get(i));
                    }
                }
                //状态
                if (filterResult.getPrescriptionlist() != null && filterResult.getPrescriptionlist().size() != 0) {
                    for (int i = 0; i < filterResult.getPrescriptionlist().size(); i++) {
                        selectedFilterItems.add(filterResult.getPrescriptionlist().get(i));
                    }
                }
                //保修期
                if (filterResult.getGuaranteedstatelist() != null && filterResult.getGuaranteedstatelist().size() != 0) {
                    for (int i = 0; i < filterResult.getGuaranteedstatelist().size(); i++) {
                        selectedFilterItems.add(filterResult.getGuaranteedstatelist().get(i));
                    }
                }
                //收费模式
                if (filterResult.getServicemodelist() != null && filterResult.getServicemodelist().size() != 0) {
                    for (int i = 0; i < filterResult.getServicemodelist().size(); i++) {
                        selectedFilterItems.add(filterResult.getServicemodelist().get(i));
                    }
                }
                //挂单
                if (filterResult.getPendstate() != null && filterResult.getPendstate().size() != 0) {
                    for (int i = 0; i < filterResult.getPendstate().size(); i++) {
                        selectedFilterItems.add(filterResult.getPendstate().get(i));
                    }
                }
                //工程师
                if (filterResult.getServicepersonlist() != null && filterResult.getServicepersonlist().size() != 0) {
                    for (int i = 0; i < filterResult.getServicepersonlist().size(); i++) {
                        selectedFilterItems.add(filterResult.getServicepersonlist().get(i));
                    }
                }
                //网点
                if (filterResult.getNetworklist() != null && filterResult.getNetworklist().size() != 0) {
                    for (int i = 0; i < filterResult.getNetworklist().size(); i++) {
                        selectedFilterItems.add(filterResult.getNetworklist().get(i));
                    }
                }
                //    服务渠道
                if (filterResult.getChannel() != null && filterResult.getChannel().size() != 0) {
                    for (int i = 0; i < filterResult.getChannel().size(); i++) {
                        selectedFilterItems.add(filterResult.getChannel().get(i));
                    }
                }
                //    创建日期
                if (!TextUtils.isEmpty(filterResult.getStartdate()) && !TextUtils.isEmpty(filterResult.getEnddate())) {

                    selectedFilterItems.add("创建日期：" + filterResult.getStartdate() + "至" + filterResult.getEnddate());
                } else if (!TextUtils.isEmpty(filterResult.getStartdate()) && TextUtils.isEmpty(filterResult.getEnddate())) {

                    selectedFilterItems.add("创建日期：" + filterResult.getStartdate());
                } else if (TextUtils.isEmpty(filterResult.getStartdate()) && !TextUtils.isEmpty(filterResult.getEnddate())) {

                    selectedFilterItems.add("创建日期：" + filterResult.getEnddate());
                }
                //    预约服务日期
                if (!TextUtils.isEmpty(filterResult.getServicestartdate()) && !TextUtils.isEmpty(filterResult.getServiceenddate())) {

                    selectedFilterItems.add("预约服务日期：" + filterResult.getServicestartdate() + "至" + filterResult.getServiceenddate());
                } else if (!TextUtils.isEmpty(filterResult.getServicestartdate()) && TextUtils.isEmpty(filterResult.getServiceenddate())) {

                    selectedFilterItems.add("预约服务日期：" + filterResult.getServicestartdate());
                } else if (TextUtils.isEmpty(filterResult.getServicestartdate()) && !TextUtils.isEmpty(filterResult.getServiceenddate())) {

                    selectedFilterItems.add("预约服务日期：" + filterResult.getServiceenddate());
                }
                //    完工日期
                if (!TextUtils.isEmpty(filterResult.getReportstartdate()) && !TextUtils.isEmpty(filterResult.getReportenddate())) {

                    selectedFilterItems.add("完工日期：" + filterResult.getReportstartdate() + "至" + filterResult.getReportenddate());
                } else if (!TextUtils.isEmpty(filterResult.getReportstartdate()) && TextUtils.isEmpty(filterResult.getReportenddate())) {

                    selectedFilterItems.add("完工日期：" + filterResult.getReportstartdate());
                } else if (TextUtils.isEmpty(filterResult.getReportstartdate()) && !TextUtils.isEmpty(filterResult.getReportenddate())) {

                    selectedFilterItems.add("完工日期：" + filterResult.getReportenddate());
                }
                //    关闭日期
                if (!TextUtils.isEmpty(filterResult.getFinishstartdate()) && !TextUtils.isEmpty(filterResult.getFinishenddate())) {

                    selectedFilterItems.add("关闭时间：" + filterResult.getFinishstartdate() + "至" + filterResult.getFinishenddate());
                } else if (!TextUtils.isEmpty(filterResult.getFinishstartdate()) && TextUtils.isEmpty(filterResult.getFinishenddate())) {

                    selectedFilterItems.add("关闭时间：" + filterResult.getFinishstartdate());
                } else if (TextUtils.isEmpty(filterResult.getFinishstartdate()) && !TextUtils.isEmpty(filterResult.getFinishenddate())) {

                    selectedFilterItems.add("关闭时间：" + filterResult.getFinishenddate());
                }
                // Joins the labels with commas and drops the trailing one, so labels a and b show
                // as a,b; with no labels the row is hidden.
                if (selectedFilterItems.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String string = "";
                    for (int i = 0; i < selectedFilterItems.size(); i++) {
                        string += selectedFilterItems.get(i) + ",";
                    }
                    if (string.endsWith(",")) {
                        string = string.substring(0, string.length() - 1);
                    }
                    tv_show.setText(string);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });
    }
    /**
     * Builds a paged list request at 20 items a page; condition is appended as given, while
     * searchKey is URL-encoded.
     */
    private void loadWorkOrders( String viewId,int viewType, String condition) {
        String url = ConstantValue.queryWorkOrderUrl + getPreferences().getStringValue("ServiceSpaceID")
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&viewId=" + viewId
                + "&viewType=" + viewType
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pendstate=" + orderViewItem.getType()
                + "&condition=" + condition+
                "&userId="+getPreferences().getUserId()+"&pageSize=20"
                + "&pageIndex=" + pageIndex;
        // Captured so the callbacks can tell whether pageIndex has moved on since this request was
        // sent.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean b) {
                super.onError(e, b);
                // Rolls back a failed load-more only if no newer request changed pageIndex, so a
                // failing page 2 returns pageIndex to 1.
                if (isLoadingMore && requestPage == pageIndex) {
                    pageIndex--;
                }
                if (e != null) {
                    showEmptyView();
                    xListView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // 重置加载状态
                isLoadingMore = false;
                xListView.stopRefresh();
                xListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // 处理工单列表数据
                        if (requestPage != pageIndex) {
                            // A reply for a page that is no longer current is dropped, so a slow
                            // page-2 reply arriving after a refresh reset pageIndex to 1 can't mix
                            // into the list.
                            return;
                        }
                        // Page 1 replaces the list; later pages append to it.
                        if(requestPage == 1){
                            workOrderItems.clear();
                        }
                        handleListResponse(s, object);
                        // A load-more that gets a non-zero ResultCode also gives back its page
                        // number, so the next pull-up asks for the same page again.
                        if (isLoadingMore && object.getInt("ResultCode") != 0) {
                            pageIndex--;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /*
刷新 列表数据
 */
    private void refreshWorkOrders(String viewId, int viewType, String condition) {
        // 构建请求URL
        String url = ConstantValue.queryWorkOrderUrl + getPreferences().getStringValue("ServiceSpaceID")
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&viewId=" + viewId
                + "&searchKey=" + Uri.encode(searchKey)
                + "&viewType=" + viewType
                + "&pendstate=" + orderViewItem.getType()
                + "&condition=" + condition
                + "&userId="+getPreferences().getUserId()+"&pageSize="+20 * pageIndex
                + "&pageIndex=" + 1;

        // Requests page 1 with a pageSize of 20 times pageIndex, so all loaded pages come back in
        // one reply; with pageIndex 3 it asks for 60 items, and pageIndex itself is left
        // unchanged.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean b) {
                super.onError(e, b);
                if (e != null) {
                    showEmptyView();
                    xListView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Notifies the adapter even on failure; hiding the loading dialog is left to
                // loadFieldSettings's onFinished.
                adapter.notifyDataSetChanged();
                // 重置加载状态
                isLoadingMore = false;
                xListView.stopRefresh();
                xListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // 处理工单列表数据
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // 刷新操作，先清空当前列表
                        workOrderItems.clear();
                        // Each successful reply replaces the whole list, since it covers every
                        // page up to pageIndex.
                        handleListResponse(s, object);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 处理列表数据响应
     */
    private void handleListResponse(String s, JSONObject object) throws JSONException {
        // ResultCode 0 appends the page and enables pull-up only when the list is non-empty; -1
        // during a load-more keeps the list and only toasts; any other code shows the empty view,
        // disables pull-up and toasts.
        if (object.getInt("ResultCode") == 0) {
            SpaceWorkOrderList spaceWorkOrderList = new Gson().fromJson(s, SpaceWorkOrderList.class);
            List<WorkOrderItemDetail> moreWorkOrderItems = spaceWorkOrderList.getResultValue();
            workOrderItems.addAll(moreWorkOrderItems);
            if(workOrderItems.size()>0) {
                hideEmptyView();
                xListView.setPullLoadEnable(true);
            } else {
                showEmptyView();
                xListView.setPullLoadEnable(false);
            }
        } else if(object.getInt("ResultCode")==-1 && isLoadingMore)
        {
            showToast(getString(R.string.no_more_data));
        }else {
            showEmptyView();
            xListView.setPullLoadEnable(false);
            showToast(getString(R.string.no_more_data));
        }
        // Runs on every branch, so the adapter always receives the current list, even when it is
        // unchanged.
        adapter.setWorkOrderItems(workOrderItems);
    }

}
