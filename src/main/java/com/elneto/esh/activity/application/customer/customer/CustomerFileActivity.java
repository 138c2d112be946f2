/*
 * Shows a paged, searchable and filterable customer list, from which the user can open a customer,
 * create one, or reach the map and merge screens. initView builds the widgets, initData fetches
 * the filter options, the first page and the permissions, and addListneer wires up search, item
 * clicks and filter submission. Each change to the query writes the shared fields searchKey,
 * filterJson and pageIndex and then calls loadCustomers, which builds the GET URL from them and
 * replaces or appends rows in customers, the list the adapter shows. Filter options come from two
 * chained requests, options and then cities, and the filter icon appears only after both.
 * Permissions decide whether the create button shows and whether a merge entry is added to the
 * menu.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customer.customer.CustomerFileAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerFileFilterBean;
import com.elneto.esh.domain.application.customer.customer.CustomerFileFilterPostBean;
import com.elneto.esh.domain.application.customer.customer.CustomerPermissions;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customer.customer.CustomerFileFilterPop;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerFileActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These four fields are package-visible because CustomerFileActivity$$ViewBinder assigns them
     * in bind and nulls them in unbind, so renaming one means changing it there as well.
     */
    TextView tv_show;
    LinearLayout ll_show;
    TitleLayout tl;
    ImageView img_create;

    private SimpleSearchView searchView;
    private XListView listView;
    private LinearLayout emptyView;
    private CustomerFileAdapter adapter;
    /**
     * onLoadMore sets this flag and the next loadCustomers call reads it once. A non-zero
     * ResultCode then gives a "no more data" toast instead of the empty view.
     */
    private boolean loadingMore;

    /**
     * 筛选条件
     */
    private String filterJson = "";
    /**
     * 客户列表
     */
    private List<CustomerInfo.CustomerMessage> customers = new ArrayList<>();
    /**
     * 筛选条件标签存储
     */
    private List<String> list = new ArrayList<>();

    /**
     * 筛选
     */
    private CustomerFileFilterPop filterPop;
    /**
     * 弹出筛选中所需要的数据
     */
    private CustomerFileFilterBean.ResultValueBean filterBean;

    /**
     * 更多操作下拉
     */
    private ListPopupWindow listPopupWindow;
    /**
     * Menu labels. setOperation matches taps against these exact strings; the map entry is added
     * in initData, and the merge entry is added only when the permissions reply allows it.
     */
    private List<String> moreOperations = new ArrayList<>();

    /**
     * 页码
     */
    private int pageIndex = 1;
    /**
     * 搜索关键字
     */
    private String searchKey = "";
    /**
     * 筛选请求
     */
    private CustomerFileFilterPostBean filterPostBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_file;
    }

    @Override
    public void initView() {
        // The filter icon stays hidden until loadCityList succeeds, because the popup needs
        // filterBean with its province list filled in.
        tl.setBackVisible(false) //隐藏左边
                .setRight3Image(R.mipmap.menu_operate) //更多操作图标
                .setRight2Image(R.mipmap.filter) //筛选图标
                .setRight2Visible(false) //筛选数据加载完成前隐藏筛选图标
                .setRight3Visible(true) //显示更多操作图标
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        //弹出筛选
                        filterPop.setFilterBean(filterBean);
                        // filterBean is passed again on every open, so the popup gets the options
                        // from the latest successful load.
                        filterPop.togglePopup(tl);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        //更多操作
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                            listPopupWindow.setAdapter(adapter);
                            // The menu drops 10dp below the right-hand icon, and dip2px converts
                            // that to pixels for this screen.
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0,
                                    DensityUtil.dip2px(mContext, 10));
                        }
                    }
                });

        //注册兄弟Activity
        MainApplication.getInstance().addDetailActivity(this);

        //初始化控件
        searchView = findViewById(R.id.search_file);
        listView = findViewById(R.id.xlv_file);
        //列表设置：设置监听器、打开允许上拉加载功能、允许下拉刷新功能
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);

        // The list stays hidden until a successful reply in loadCustomers makes it visible.
        listView.setVisibility(View.GONE);
        emptyView = findViewById(R.id.layout_nodata);
        //筛选
        filterPop = new CustomerFileFilterPop(this);
        //客户列表
        adapter = new CustomerFileAdapter(this, customers);
        // The adapter holds the same customers list object, so code elsewhere changes customers in
        // place (clear, addAll) and calls notifyDataSetChanged instead of assigning a new list.
        listView.setAdapter(adapter);
        // 更多操作
        listPopupWindow = new ListPopupWindow(this);
        // position indexes moreOperations in the order the adapter built at tap time showed it.
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));
    }

    @Override
    public void initData() {
        // Starts the options and cities chain. The page-1 and permissions requests below run
        // alongside it, and their replies can arrive in any order.
        loadFilterOptions();
        // A customer made or edited while the list was closed is in this first load; the flags
        // are cleared so that onResume does not load page 1 again and append it.
        getPreferences().setCreateNewCustomerFile(false);
        getPreferences().setBoolean("CustomerEdited", false);
        loadCustomers();
        // The map entry is added before the permissions request starts, so it sits at position 0
        // and any merge entry comes after it.
        moreOperations.add("客户地图");
        loadPermissions();
    }

    @Override
    public void addListneer() {
        //右上角新建客户
        img_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CreateDynamicCustomerActivity.class);
                startActivity(intent);
            }
        });

        //列表点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Row positions run one ahead of customers indexes: tapping position 1 opens
                // customers.get(0).
                intent.putExtra("id", customers.get(position - 1).getID());
                intent.setClass(mContext, CustomerDetailActivity.class);
                startActivity(intent);
            }
        });

        //搜索框
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //搜索按钮回调
                searchKey = query;
                // searchCustomers rejects an empty query with a toast and otherwise reloads from
                // page 1.
                searchCustomers(searchKey);
                return false;
            }
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty box triggers a reload. It loads page 1 with no key but keeps the
                // current filterJson, and non-empty edits wait for submit.
                if (editable != null) {
                    if (editable.length() == 0) {
                        //输入框内容清空的回调
                        searchKey = "";
                        pageIndex = 1;
                        showLoadingDialog();
                        customers.clear();
                        loadCustomers();
                    }
                }
            }
        });

        // The clear button does the same reset as emptying the text: page 1, no key, filter kept.
        searchView.setOnQueryDeleteListener(() -> {
            //点击输入框清空按钮的回调
            searchKey = "";
            pageIndex = 1;
            customers.clear();
            showLoadingDialog();
            loadCustomers();
        });

        //筛选提交后的回调
        filterPop.setSubmitListener(new CustomerFileFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerFileFilterPostBean filterPostBean, CustomerFileFilterPostBean customFilter) {
                //请求数据
                CustomerFileActivity.this.filterPostBean = filterPostBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                //搜索
                if (CustomerFileActivity.this.filterPostBean != null) {
                    //清空之前的数据
                    customers.clear();
                    // The whole post bean becomes filterJson. loadCustomers URL-encodes it into
                    // the condition parameter for this page and every later page, until the
                    // title-row tap empties it.
                    Gson gson = new Gson();
                    filterJson = gson.toJson(filterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadCustomers();
                }

                //标签处理
                list.clear();
                // customFilter holds the display text for the chosen options. Each non-empty list
                // is appended to list in this order: labels, sources, levels, networks,
                // maintenance, then country, area and the date ranges.
                if (customFilter.getlabellist() != null && customFilter.getlabellist().size() != 0) {
                    for (int i = 0; i < customFilter.getlabellist().size(); i++) {
                        list.add(customFilter.getlabellist().get(i));
                    }
                }
                if (customFilter.getsourcelist() != null && customFilter.getsourcelist().size() != 0) {
                    for (int i = 0; i < customFilter.getsourcelist().size(); i++) {
                        list.add(customFilter.getsourcelist().get(i));
                    }
                }
                if (customFilter.getlevellist() != null && customFilter.getlevellist().size() != 0) {
                    for (int i = 0; i < customFilter.getlevellist().size(); i++) {
                        list.add(customFilter.getlevellist().get(i));
                    }
                }
                if (customFilter.getDefaultnetworkids() != null && customFilter.getDefaultnetworkids().size() != 0) {
                    for (int i = 0; i < customFilter.getDefaultnetworkids().size(); i++) {
                        list.add(customFilter.getDefaultnetworkids().get(i));
                    }
                }
                if (customFilter.getmaintenancelist() != null && customFilter.getmaintenancelist().size() != 0) {
                    for (int i = 0; i < customFilter.getmaintenancelist().size(); i++) {
                        list.add(customFilter.getmaintenancelist().get(i));
                    }
                }
                if (!TextUtils.isEmpty(customFilter.getCountry()))
                    list.add(customFilter.getCountry());
                if (!TextUtils.isEmpty(customFilter.getArea()))
                    list.add(customFilter.getArea());
                // Creation-date chip: both ends give "创建日期：A至B", and a single end gives just that
                // date. With neither end set, no chip is added.
                if (!TextUtils.isEmpty(customFilter.getstartdate()) && !TextUtils.isEmpty(customFilter.getenddate())) {
                    list.add("创建日期：" + customFilter.getstartdate() + "至" + customFilter.getenddate());
                } else if (!TextUtils.isEmpty(customFilter.getstartdate()) && TextUtils.isEmpty(customFilter.getenddate())) {
                    list.add("创建日期：" + customFilter.getstartdate());
                } else if (TextUtils.isEmpty(customFilter.getstartdate()) && !TextUtils.isEmpty(customFilter.getenddate())) {
                    list.add("创建日期：" + customFilter.getenddate());
                }
                // The same three cases apply to the last-service date range.
                if (!TextUtils.isEmpty(customFilter.getstartservicedate()) && !TextUtils.isEmpty(customFilter.getendservicedate())) {
                    list.add("最近服务日期：" + customFilter.getstartservicedate() + "至" + customFilter.getendservicedate());
                } else if (!TextUtils.isEmpty(customFilter.getstartservicedate()) && TextUtils.isEmpty(customFilter.getendservicedate())) {
                    list.add("最近服务日期：" + customFilter.getstartservicedate());
                } else if (TextUtils.isEmpty(customFilter.getstartservicedate()) && !TextUtils.isEmpty(customFilter.getendservicedate())) {
                    list.add("最近服务日期：" + customFilter.getendservicedate());
                }

                //显示标签
                if (list.size() != 0) {
                    // The labels are joined with commas and the trailing comma is cut. For
                    // example, labels A and B build "A,B," and then show "A,B".
                    ll_show.setVisibility(View.VISIBLE);
                    String filterSummary = "";
                    for (int i = 0; i < list.size(); i++) {
                        filterSummary += list.get(i) + ",";
                    }
                    if (filterSummary.endsWith(",")) {
                        filterSummary = filterSummary.substring(0, filterSummary.length() - 1);
                    }
                    tv_show.setText(filterSummary);
                } else {
                    // With no labels the summary row is hidden, even though a filter JSON may
                    // still be set.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onViewClicked(View v) {
        // rl_title is the filter summary row shown above the list, and tapping it drops every
        // filter.
        switch (v.getId()) {
            case R.id.rl_title:
                //标签点击
                showLoadingDialog();
                customers.clear();
                // An empty filterJson sends an empty condition parameter. searchKey is not reset
                // here, so a search still applies.
                filterJson = "";
                pageIndex = 1;
                // The reloads are asynchronous, so the popup reset after them gets the filterBean
                // already held, not the one being fetched.
                loadCustomers();
                //重新加载筛选条件数据
                loadFilterOptions();
                //重置筛选弹框之前的状态
                filterPop.reset(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The empty view is hidden while fetching. loadCustomers shows it again if customers is
        // still empty after the reply.
        emptyView.setVisibility(View.GONE);
        // loadingMore is read by this next loadCustomers call. pageIndex already points at the
        // next page, because it advances only after a non-empty reply.
        loadingMore = true;
        loadCustomers();
    }

    @Override
    public void onRefresh() {
        emptyView.setVisibility(View.GONE);
        // A refresh keeps the current rows until the reply arrives; onSuccess clears them because
        // the captured page is 1, so rows do not vanish during the pull.
        pageIndex = 1;
        loadCustomers();
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags are read and then cleared before any reload, so one create or edit leads to
        // at most one reload here.
        boolean isPreAdd = getPreferences().isCreateNewCustomerFile();
        boolean isPreCustomerEdit = getPreferences().getBoolean("CustomerEdited");
        getPreferences().setCreateNewCustomerFile(false);
        getPreferences().setBoolean("CustomerEdited", false);
        if (isPreCustomerEdit || isPreAdd) {
            // 重新加载
            pageIndex = 1;
            customers.clear();
            loadCustomers();
        }
    }

    /**
     * 加载客户列表
     */
    private void loadCustomers() {
        // The page and the more-flag are captured now because pageIndex and loadingMore can change
        // before the reply; onSuccess uses these copies.
        final int requestPage = pageIndex;
        final boolean requestMore = loadingMore;
        // The flag is reset at once so that a later refresh or search is not taken for a
        // load-more.
        loadingMore = false;
        // The query carries space, network and network type from preferences, the encoded
        // filterJson and searchKey, the page number and a page size of 20. For example, page 3
        // with no filter sends condition= and pageIndex=3.
        HttpRequestUtils.httpGet(ConstantValue.getCustomersBySearchKeyUrl + "serviceSpaceId=" +
                        getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                        getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                        getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(filterJson) +
                        "&searchKey=" + Uri.encode(searchKey) + "&pageIndex=" + pageIndex + "&isTopExact=1&pageSize=20",
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable error, boolean isOnCallback) {
                        super.onError(error, isOnCallback);
                        // A failed request shows the empty view only when no rows are loaded; rows
                        // already shown stay visible.
                        if (error != null && customers.isEmpty()) {
                            //请求出错
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // This runs after both success and error. Notifying the adapter here
                        // covers the clear on page 1 as well as the append, and it ends both pull
                        // animations.
                        loadingMore = false;
                        hideLoadingDialog();
                        adapter.notifyDataSetChanged();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        listView.setRefreshTime(getResources().getString(R.string.later_on));
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A page-1 reply replaces the rows and later pages append. Clearing here,
                        // not before the request, keeps the old rows visible during a refresh.
                        if (requestPage == 1) {
                            customers.clear();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // ResultCode 0 means rows were returned. Any other code is read as "no
                            // more data" after a load-more, or as "no data" otherwise.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                Gson gson = new Gson();
                                CustomerInfo customerInfo = gson.fromJson(result, CustomerInfo.class);
                                List<CustomerInfo.CustomerMessage> temp = customerInfo.getResultValue();
                                if (temp != null) {
                                    customers.addAll(temp);
                                }
                                emptyView.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                // pageIndex advances from the captured page only when rows came
                                // back. For example, 20 rows for page 2 set it to 3, while an
                                // empty page leaves it so the next pull asks for the same page
                                // again.
                                if (temp != null && temp.size() > 0) {
                                    pageIndex = requestPage + 1;
                                }
                            } else if (jsonObject.getInt("ResultCode") != 0 && requestMore) {
                                //没有更多数据
                                showToast(R.string.no_more_data);
                            } else {
                                //没有数据
                                emptyView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                            // Final state check from the full list: an empty list shows the empty
                            // view and turns off pull-to-load, and any rows turn it back on.
                            if (customers.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                listView.setPullLoadEnable(false);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                listView.setPullLoadEnable(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载筛选项
     */
    private void loadFilterOptions() {
        // Fetches the filter choices. On success it stores them in filterBean and then starts
        // loadCityList, which writes into that same object.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerFilterUrl + getPreferences().getServiceNetworkId() + "&serviceSpaceId=" +
                getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            CustomerFileFilterBean customerFileFilterBean = gson.fromJson(result,
                                    CustomerFileFilterBean.class);
                            filterBean = customerFileFilterBean.getResultValue();
                            // Called only after filterBean is set, because loadCityList adds the
                            // province list to it and then reveals the filter icon.
                            loadCityList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 加载权限
     */
    private void loadPermissions() {
        // The permissions reply controls two things: the create icon's visibility and whether the
        // merge entry joins the menu.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerPermissionsUrl + "?serviceSpaceId=" +
                        getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("ResultCode") == 0) {
                                Gson gson = new Gson();
                                CustomerPermissions permissions = gson.fromJson(result, CustomerPermissions.class);
                                CustomerPermissions.ResultValueEntity temp = permissions.getResultValue();
                                // With the create permission the icon shows; without it the icon
                                // is hidden.
                                if (temp.getCanCreateCustomer()) {
                                    img_create.setVisibility(View.VISIBLE);
                                } else {
                                    img_create.setVisibility(View.GONE);
                                }
                                if (temp.isCanMergeCustomer()) {
                                    // Appended at the end, after the map entry added in initData.
                                    moreOperations.add("合并客户");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 更多操作点击
     */
    private void setOperation(int position) {
        // Matching is by label text, not position, so the map and merge entries open the right
        // screens wherever they sit in the list.
        String s = moreOperations.get(position);
        if ("客户地图".equals(s)) {
            startActivity(new Intent(this, CustomerMapNewActivity.class));
        } else if ("合并客户".equals(s)) {
            startActivity(new Intent(this, CustomerMergeChooseCustomerActivity.class));
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard4() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard using the search input's window token, so the results are not
        // hidden behind it.
        imm.hideSoftInputFromWindow(
                searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * 加载地市数据
     */
    private void loadCityList() {
        HttpRequestUtils.httpGet(ConstantValue.getCityUrl,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getInt("ResultCode") == 0) {
                                    Gson gson = new Gson();
                                    CityFilterBean cityFilterBean = gson.fromJson(result,
                                            CityFilterBean.class);
                                    // The province list goes into the filterBean just fetched,
                                    // which the popup receives on its next open.
                                    filterBean.setProvinceList(cityFilterBean.getResultValue());
                                    // 显示筛选图标
                                    tl.setRight2Visible(true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 搜搜客户
     */
    private void searchCustomers(String key) {
        // An empty key only shows a prompt. A non-empty key clears the rows, goes back to page 1
        // and keeps the current filterJson.
        if (TextUtils.isEmpty(key)) {
            showToast("请输入搜索内容");
        } else {
            customers.clear();
            // The adapter is notified now so the cleared list is drawn before the reply arrives.
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            hideKeyboard4();
            showLoadingDialog();
            loadCustomers();
        }
    }
}
