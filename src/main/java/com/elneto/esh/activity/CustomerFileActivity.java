/*
 * Shows a paged, searchable and filterable customer list fetched over HTTP. initData first fetches
 * the filter options, and only when they arrive does it request the first customer page and the
 * province list, which is stored into that same filter object. Search input, pull-to-refresh,
 * load-more, the filter popup and onResume each reset or advance the shared pageIndex, customers,
 * searchKey and condition fields, then call loadCustomers. loadCustomers builds its request from
 * those fields and merges the response into the list that the adapter displays. addListneer and
 * onClick rely on initView having already created the views and the popup.
 */
package com.elneto.esh.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.CreateDynamicCustomerActivity;
import com.elneto.esh.adapter.CustomerFileAdapter;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CityFilterBean;
import com.elneto.esh.domain.CustomerFileFilterBean;
import com.elneto.esh.domain.CustomerFileFilterPostBean;
import com.elneto.esh.domain.CustomerInfo;
import com.elneto.esh.domain.CustomerPermissions;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.CustomerFileFilterPop;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerFileActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {


    /**
     * The view binder writes these directly, so they must stay non-private. tv_show holds the
     * comma-joined filter summary, and ll_show is its container, hidden when nothing is selected.
     */
    TextView tv_show;
    LinearLayout ll_show;
    private XListView listView;
    private SimpleSearchView searchView;
    private LinearLayout emptyLayout;
    private TextView searchButton;
    private ImageView filterButton, backButton, addButton;
    private CustomerFileAdapter adapter;
    /**
     * Filter options from the last successful loadFilter, which stays null until then; loadCity
     * adds the province list to it.
     */
    private CustomerFileFilterBean.ResultValueBean filterBean;
    private CustomerFileFilterPop filterPop;
    /**
     * The submitted CustomerFileFilterPostBean as JSON; an empty string means no filter and is
     * sent as an empty condition parameter.
     */
    private String condition = "";
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place and
     * never replaced; notifyDataSetChanged makes the changes visible.
     */
    private List<CustomerInfo.CustomerMessage> customers = new ArrayList<CustomerInfo.CustomerMessage>();
    /**
     * True only from onLoadMore until that request finishes; it lets a failing result code show a
     * toast instead of the empty layout.
     */
    private boolean isLoadingMore;
    private CustomerFileFilterPostBean filterPostBean;//筛选条件bean
    private List<String> selectedLabels = new ArrayList<>(); // 用来存储选中的标签
    /**
     * The next page to request, counted from 1. It is reset to 1 for each new search, filter or
     * refresh, and advanced only after a page comes back with rows.
     */
    private int pageIndex = 1;

    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_file;
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void addListneer() {
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting from the keyboard takes the same path as the search button.
                searchKey = query;
                search(searchKey);
                return false;
            }
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box reloads, and typing requests nothing until submit. Clearing
                // restarts at page 1 with no search key but keeps the current filter condition.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadingDialog();
                    customers.clear();
                    loadCustomers();
                }
            }
        });

        // The delete button restarts the list without a search key, just as emptying the text
        // does.
        searchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            customers.clear();
            showLoadingDialog();
            loadCustomers();
        });
        filterPop.setOnSubmitClickListener(new CustomerFileFilterPop.OnSubmitClickListener() {
            @Override
            public void submit(CustomerFileFilterPostBean b, CustomerFileFilterPostBean l) {
                // b carries the request conditions and l the display texts of the chosen options;
                // l must be non-null because it is read unconditionally below.
                filterPostBean = b;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null b leaves the list and the condition unchanged, but the label summary
                // below is still rebuilt.
                if (filterPostBean != null) {
                    customers.clear();
                    condition = new Gson().toJson(b);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadCustomers();
                }
                // Rebuilt from scratch on each submit so that labels from an earlier filter don't
                // linger.
                selectedLabels.clear();
                //标签
                if (l.getlabellist() != null && l.getlabellist().size() != 0) {
                    for (int i = 0; i < l.getlabellist().size(); i++) {
                        selectedLabels.add(l.getlabellist().get(i));
                    }
                }

                //客户来源
                if (l.getsourcelist() != null && l.getsourcelist().size() != 0) {
                    for (int i = 0; i < l.getsourcelist().size(); i++) {
                        selectedLabels.add(l.getsourcelist().get(i));
                    }
                }

                //客户等级
                if (l.getlevellist() != null && l.getlevellist().size() != 0) {
                    for (int i = 0; i < l.getlevellist().size(); i++) {
                        selectedLabels.add(l.getlevellist().get(i));
                    }
                }

                //责任网点
                if (l.getDefaultnetworkids() != null && l.getDefaultnetworkids().size() != 0) {
                    for (int i = 0; i < l.getDefaultnetworkids().size(); i++) {
                        selectedLabels.add(l.getDefaultnetworkids().get(i));
                    }
                }

                //服务网点
                if (l.getmaintenancelist() != null && l.getmaintenancelist().size() != 0) {
                    for (int i = 0; i < l.getmaintenancelist().size(); i++) {
                        selectedLabels.add(l.getmaintenancelist().get(i));
                    }
                }

                //所在国家
                if (!TextUtils.isEmpty(l.getCountry())) {
                    selectedLabels.add(l.getCountry());
                }

                //所在区域
                if (!TextUtils.isEmpty(l.getArea())) {
                    selectedLabels.add(l.getArea());
                }



                //创建日期
                if (!TextUtils.isEmpty(l.getstartdate()) && !TextUtils.isEmpty(l.getenddate())) {
                    selectedLabels.add("创建日期：" + l.getstartdate() + "至" + l.getenddate());
                } else if (!TextUtils.isEmpty(l.getstartdate()) && TextUtils.isEmpty(l.getenddate())) {
                    selectedLabels.add("创建日期：" + l.getstartdate());
                } else if (TextUtils.isEmpty(l.getstartdate()) && !TextUtils.isEmpty(l.getenddate())) {
                    selectedLabels.add("创建日期：" + l.getenddate());
                }


                //最近服务日期
                if (!TextUtils.isEmpty(l.getstartservicedate()) && !TextUtils.isEmpty(l.getendservicedate())) {
                    selectedLabels.add("最近服务日期：" + l.getstartservicedate() + "至" + l.getendservicedate());
                } else if (!TextUtils.isEmpty(l.getstartservicedate()) && TextUtils.isEmpty(l.getendservicedate())) {
                    selectedLabels.add("最近服务日期：" + l.getstartservicedate());
                } else if (TextUtils.isEmpty(l.getstartservicedate()) && !TextUtils.isEmpty(l.getendservicedate())) {
                    selectedLabels.add("最近服务日期：" + l.getendservicedate());
                }




                // For example, labels X and Y build "X,Y,", and the trailing comma is cut to give
                // "X,Y"; with no labels the summary row is hidden.
                if (selectedLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String tag = "";
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        tag += selectedLabels.get(i) + ",";
                    }
                    if (tag.endsWith(",")) {
                        tag = tag.substring(0, tag.length() - 1);
                    }
                    tv_show.setText(tag);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first customer page is requested only after the filter options load with a success
        // code.
        loadFilter();

    }

    @Override
    public void initView() {
        MainApplication.getInstance().addSecondaryActivity(this);
        filterButton = (ImageView) findViewById(R.id.filter_btn);
        backButton = (ImageView) findViewById(R.id.back_img);
        searchView = (SimpleSearchView) findViewById(R.id.searchView);
        listView = (XListView) findViewById(R.id.list_customer);
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // Hidden until a successful customer response makes it visible.
        listView.setVisibility(View.GONE);

        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        searchButton = (TextView) findViewById(R.id.tv_search_button);
        addButton = (ImageView) findViewById(R.id.add_btn);

        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);

        //初始化筛选item

        filterPop = new CustomerFileFilterPop(this);

        //初始化客户列表
        adapter = new CustomerFileAdapter(this, customers);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn:
                Intent intent = new Intent(this, CreateDynamicCustomerActivity.class);
                startActivity(intent);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_search_button:
                // The button reads the current text itself, because searchKey is otherwise updated
                // only on keyboard submit or when the box is cleared.
                searchKey = searchView.getQueryText();
                search(searchKey);
                break;
            case R.id.filter_btn:
                // Gives the popup the options from the last successful loadFilter, which are still
                // null before that request succeeds.
                filterPop.setFilterData(filterBean);
                filterPop.toggle(filterButton);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Old rows stay on screen during a refresh; loadCustomers clears them only when the page 1
        // response arrives.
        emptyLayout.setVisibility(View.GONE);
        pageIndex = 1;
        loadCustomers();

    }

    @Override
    public void onLoadMore() {
        emptyLayout.setVisibility(View.GONE);
        // pageIndex is left as it is, since it already points past the last page that returned
        // rows.
        isLoadingMore = true;
        loadCustomers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags are read and then cleared, so one change made elsewhere causes only one
        // reload here; either flag restarts the list from page 1.
        boolean listRefresh = getPreferences().getBoolean("CustomerListRefresh");
        boolean fileRefresh = getPreferences().getBoolean("CustomerFileRefresh");
        getPreferences().setBoolean("CustomerListRefresh", false);
        getPreferences().setBoolean("CustomerFileRefresh", false);
        if (fileRefresh || listRefresh) {
            pageIndex = 1;
            customers.clear();
            loadCustomers();
        }
        // Runs on every resume, so the add button follows the current permissions.
        loadPermissions(getPreferences().getUserId(), getPreferences().getServiceSpaceId());
    }

    /**
     * 加载筛选条件
     */
    private void loadFilter() {
        // The query is built from the network, space, user and network type in preferences;
        // onFinished re-enables the filter button whether the request succeeded or not.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerFilterUrl + getPreferences().getServiceNetworkId()
                        + "&serviceSpaceId="
                        + getPreferences().getServiceSpaceId()
                        + "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                , new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        filterButton.setClickable(true);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                //判断状态码
                                if (object.getInt("ResultCode") == 0) {
                                    CustomerFileFilterBean filterBean = new Gson()
                                            .fromJson(result, CustomerFileFilterBean.class);
                                    CustomerFileActivity.this.filterBean = filterBean.getResultValue();
                                    // loadCity has to start after filterBean is set here, because
                                    // its success handler writes the province list into it.
                                    loadCustomers();
                                    loadCity();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * 获取筛选条件省市
     */
    private void loadCity() {
        HttpRequestUtils.httpGet(ConstantValue.getCityUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                filterButton.setClickable(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            CityFilterBean cityFilterBean = new Gson().fromJson(result, CityFilterBean.class);
                            // Relies on the filterBean that loadFilter set before starting this
                            // request.
                            filterBean.setProvinceList(cityFilterBean.getResultValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadCustomers() {
        // Captures the page at send time, because pageIndex may change before the response
        // arrives.
        final int requestPage = pageIndex;
        // condition and searchKey are URL-encoded, and the page size is fixed at 20.
        HttpRequestUtils.httpGet("http://app.service.example/newapi/Customer/GetCustomersBySearchKey?serviceSpaceId="
                        + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&condition=" + encodeQueryValue(condition) + "&searchKey=" + encodeQueryValue(searchKey) + "&pageIndex=" + pageIndex + "&pageSize=20",
                new HttpCommonCallBackListener() {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A page 1 response replaces the list; later pages append to it.
                        if (requestPage == 1) {
                            customers.clear();
                        }
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.getInt("ResultCode") == 0) {
                                CustomerInfo customerInfo = new Gson()
                                        .fromJson(result, CustomerInfo.class);
                                List<CustomerInfo.CustomerMessage> itemList = customerInfo.getResultValue();
                                if (itemList != null) {
                                    customers.addAll(itemList);
                                }
                                emptyLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                // For example, requestPage 2 returning 20 rows sets pageIndex to
                                // 3; an empty page leaves it at 2, so the next load-more asks for
                                // page 2 again.
                                if (itemList != null && itemList.size() > 0) {
                                    pageIndex = requestPage + 1;
                                }
                            } else if (object.getInt("ResultCode") != 0 && isLoadingMore) {
                                showToast(R.string.no_more_data);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                            // Has the final say after a parsed response: an empty list shows the
                            // empty layout and disables load-more, whatever the branch above
                            // decided.
                            if (customers.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                listView.setPullLoadEnable(false);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                listView.setPullLoadEnable(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Runs after success or failure, so the loading flag, the spinner and both
                        // pull indicators are reset and the adapter picks up any change.
                        isLoadingMore = false;
                        hideLoadingDialog();
                        adapter.notifyDataSetChanged();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        listView.setRefreshTime(getResources().getString(R.string.txt_just_refresh));
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request keeps the rows already shown; the empty layout appears
                        // only when there are none.
                        if (ex != null && customers.isEmpty()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * null becomes "", and other values are encoded as UTF-8 form data, so "a b&c" becomes
     * "a+b%26c"; if UTF-8 were unsupported, the raw value would be returned.
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * 搜索
     */
    private void search(String s) {
        // Blank input shows a prompt toast and sends no request.
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            customers.clear();
            // Unlike refresh, this clears the visible rows at once before restarting at page 1.
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            hideKeyboard();
            showLoadingDialog();
            loadCustomers();
        }
    }

    private void loadPermissions(String userId, String serviceSpaceId) {
        HttpRequestUtils.httpGet("https://app.service.example/newapi/ServicePerson/GetCustomerPermissions?serviceSpaceId=" + serviceSpaceId + "&userId=" + userId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        CustomerPermissions customerPermissions = new Gson().fromJson(result, CustomerPermissions.class);
                        boolean canCreateCustomer = customerPermissions.getResultValue().getCanCreateCustomer();
                        // The add button shows only when the server grants customer creation; on
                        // an error code its visibility is left as it was.
                        if (canCreateCustomer) {
                            addButton.setVisibility(View.VISIBLE);
                        } else {
                            addButton.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // Acts only for a view whose id is reset_btn and ignores others. It drops the filter
        // condition, reloads page 1 and the filter options, resets the popup with the current
        // filterBean and hides the label summary.
        if (view.getId() == R.id.reset_btn) {
            showLoadingDialog();
            customers.clear();
            condition = "";
            pageIndex = 1;
            loadCustomers();
            loadFilter();
            filterPop.reset(filterBean);
            ll_show.setVisibility(View.GONE);
        }
    }
}
