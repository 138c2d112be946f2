/*
 * Shows a paged list of customer projects that the user can narrow by a search keyword and by
 * conditions chosen in a filter popup. Every list load goes through loadProjects, which builds the
 * request from the shared state pageIndex, searchKey and conditionJson, and only the newest
 * request's response is applied to the projects list shown by the adapter. Filter options come
 * from loadFilterData, which on success chains loadCityFilter to add provinces to the same
 * filterValue. onResume reloads the first page and the create permission each time the screen
 * comes to the front, while search, filter submit, reset, refresh and load-more each adjust the
 * state before calling loadProjects.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.fragmenthelp.AppCustomerProjectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CityFilterBean;
import com.elneto.esh.domain.CustomerProjectBean;
import com.elneto.esh.domain.CustomerProjectFilterBean;
import com.elneto.esh.domain.CustomerProjectFilterPostBean;
import com.elneto.esh.domain.ProjectPermissionsBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.CustomerProjectFilterPop;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppCustomerProjectActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * The adapter is handed this same list, and the list is cleared whenever a load restarts at
     * page 1.
     */
    private List<CustomerProjectBean.ResultValueBean> projects = new ArrayList<>();
    private AppCustomerProjectAdapter adapter;

    /**
     * The shown code never assigns this, so every request sends an empty customerId value.
     */
    private String customerId = "";  //客户id   不传
    /**
     * Pages are counted from 1. Refresh, search, filter submit and reset set this back to 1, and
     * onLoadMore adds one before loading.
     */
    private int pageIndex = 1;       //页码
    /**
     * Each loadProjects call increments this counter and captures the new value, so a response
     * whose captured id no longer matches is dropped.
     */
    private int loadRequestId;
    private String searchKey = "";   //搜索关键字

    XListView list_view;
    TextView tv_goSearch;
    ImageView img_add;
    ImageView img_choose;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    private CustomerProjectFilterPop filterPop;
    /**
     * This stays null until loadFilterData succeeds; loadCityFilter later adds the province list
     * to this same object.
     */
    private CustomerProjectFilterBean.ResultValueBean filterValue;
    private CustomerProjectFilterPostBean filterPost;

    /**
     * Rebuilt on every filter submit to hold the labels shown in tv_show.
     */
    private List<String> selectedConditions = new ArrayList<>();

    /**
     * Holds the Gson JSON of the last submitted filter bean and is sent URL-encoded as the
     * condition parameter; an empty string means no filter conditions.
     */
    private String conditionJson = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_project_list;
    }

    @Override
    public void initView() {
        // Pull-down and pull-up gestures call back into onRefresh and onLoadMore on this activity.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);
        adapter = new AppCustomerProjectAdapter(this);
        list_view.setAdapter(adapter);
        // addListneer registers a submit listener on filterPop, so this line must run before
        // addListneer.
        filterPop = new CustomerProjectFilterPop(this);
    }

    @Override
    public void initData() {
        // Only the filter options are loaded here; the list itself is first loaded in onResume.
        loadFilterData();
    }

    @Override
    public void addListneer() {
        // 列表点击事件
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AppCustomerProjectDetailActivity.class);
                // The click position is shifted down by one before indexing projects, so position
                // 1 opens projects.get(0).
                intent.putExtra("projectId", projects.get(position - 1).getID());
                startActivity(intent);
            }
        });

        //搜索提交事件
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            // 输入完成后, 触发搜索按钮时, 回调
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query replaces the keyword, and searchProjects then either shows a
                // hint for an empty keyword or reloads from page 1.
                searchKey = query;
                searchProjects();
                return false;
            }
        });
        //删除搜索内容时监听
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Removing the keyword reloads page 1 without it, but any filter in conditionJson
                // is kept.
                searchKey = "";
                pageIndex = 1;
                projects.clear();
                showLoadingDialog();
                loadProjects();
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
                if (s != null) {
                    // Only a fully emptied box triggers a reload; other text changes wait for an
                    // explicit search.
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        projects.clear();
                        showLoadingDialog();
                        loadProjects();
                    }
                }
            }
        });
        filterPop.setOnSubmitClickListener(new CustomerProjectFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerProjectFilterPostBean bean, CustomerProjectFilterPostBean otherBean) {
                // The bean is kept as filterPost and serialized into conditionJson, and otherBean
                // is used only to build the readable summary below.
                filterPost = bean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPost != null) {
                    projects.clear();
                    Gson gson = new Gson();
                    conditionJson = gson.toJson(bean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadProjects();
                }

                // 清空之前选中的数据
                selectedConditions.clear();
                if (otherBean.getCustomerlist() != null && otherBean.getCustomerlist().size() != 0) {
                    // Only the first customer in the list is shown, while every entry of the other
                    // lists is added.
                    selectedConditions.add(otherBean.getCustomerlist().get(0));
                }
                if (otherBean.getProjecttypelist() != null && otherBean.getProjecttypelist().size() != 0) {
                    for (int i = 0; i < otherBean.getProjecttypelist().size(); i++) {
                        selectedConditions.add(otherBean.getProjecttypelist().get(i));
                    }
                }
                if (otherBean.getWarrantytypelist() != null && otherBean.getWarrantytypelist().size() != 0) {
                    for (int i = 0; i < otherBean.getWarrantytypelist().size(); i++) {
                        selectedConditions.add(otherBean.getWarrantytypelist().get(i));
                    }
                }
                if (otherBean.getGuaranteedstatelist() != null && otherBean.getGuaranteedstatelist().size() != 0) {
                    for (int i = 0; i < otherBean.getGuaranteedstatelist().size(); i++) {
                        selectedConditions.add(otherBean.getGuaranteedstatelist().get(i));
                    }
                }
                if (otherBean.getWarrantyperiodlist() != null && otherBean.getWarrantyperiodlist().size() != 0) {
                    for (int i = 0; i < otherBean.getWarrantyperiodlist().size(); i++) {
                        selectedConditions.add(otherBean.getWarrantyperiodlist().get(i));
                    }
                }
                if (!TextUtils.isEmpty(otherBean.getArea())) {
                    selectedConditions.add(otherBean.getArea());
                }
                // A date range becomes one label. With both ends set, a start A and an end B give
                // "交付日期：A至B"; with only one end set, the label shows just that date.
                if (!TextUtils.isEmpty(otherBean.getDeliverydate1()) && !TextUtils.isEmpty(otherBean.getDeliverydate2())) {
                    selectedConditions.add("交付日期：" + otherBean.getDeliverydate1() + "至" + otherBean.getDeliverydate2());
                } else if (!TextUtils.isEmpty(otherBean.getDeliverydate1()) && TextUtils.isEmpty(otherBean.getDeliverydate2())) {
                    selectedConditions.add("交付日期：" + otherBean.getDeliverydate1());
                } else if (TextUtils.isEmpty(otherBean.getDeliverydate1()) && !TextUtils.isEmpty(otherBean.getDeliverydate2())) {
                    selectedConditions.add("交付日期：" + otherBean.getDeliverydate2());
                }
                if (!TextUtils.isEmpty(otherBean.getAcceptancedate1()) && !TextUtils.isEmpty(otherBean.getAcceptancedate2())) {
                    selectedConditions.add("验收日期：" + otherBean.getAcceptancedate1() + "至" + otherBean.getAcceptancedate2());
                } else if (!TextUtils.isEmpty(otherBean.getAcceptancedate1()) && TextUtils.isEmpty(otherBean.getAcceptancedate2())) {
                    selectedConditions.add("验收日期：" + otherBean.getAcceptancedate1());
                } else if (TextUtils.isEmpty(otherBean.getAcceptancedate1()) && !TextUtils.isEmpty(otherBean.getAcceptancedate2())) {
                    selectedConditions.add("验收日期：" + otherBean.getAcceptancedate2());
                }
                if (!TextUtils.isEmpty(otherBean.getWarrantyend1()) && !TextUtils.isEmpty(otherBean.getWarrantyend2())) {
                    selectedConditions.add("保修截止：" + otherBean.getWarrantyend1() + "至" + otherBean.getWarrantyend2());
                } else if (!TextUtils.isEmpty(otherBean.getWarrantyend1()) && TextUtils.isEmpty(otherBean.getWarrantyend2())) {
                    selectedConditions.add("保修截止：" + otherBean.getWarrantyend1());
                } else if (TextUtils.isEmpty(otherBean.getWarrantyend1()) && !TextUtils.isEmpty(otherBean.getWarrantyend2())) {
                    selectedConditions.add("保修截止：" + otherBean.getWarrantyend2());
                }
                if (selectedConditions.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String content = "";
                    // Joins the labels with commas and then trims the trailing comma, so ["X","Y"]
                    // becomes "X,Y," and then "X,Y".
                    for (int i = 0; i < selectedConditions.size(); i++) {
                        content += selectedConditions.get(i) + ",";
                    }
                    if (content.endsWith(",")) {
                        content = content.substring(0, content.length() - 1);
                    }
                    tv_show.setText(content);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * This is the single click handler the view binder attaches to every clickable view, and it
     * chooses the action by the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                searchProjects();
                break;
            case R.id.img_add:
                //创建客户项目
                startActivity(new Intent(mContext, CreateCustomerProjectActivity.class));
                break;
            case R.id.img_choose:
                // The popup receives whatever filterValue holds at click time, which is null if
                // the filter load has not yet succeeded.
                filterPop.setFilterData(filterValue);
                filterPop.show(img_choose);
                break;
            // Reset drops the filter conditions but keeps searchKey. It reloads page 1 and the
            // filter options, then resets the popup with the current filterValue before the new
            // filter data has arrived.
            case R.id.tv_reset:
                showLoadingDialog();
                projects.clear();
                conditionJson = "";
                pageIndex = 1;
                loadProjects();
                loadFilterData();
                filterPop.resetFilterData(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    //加载城市筛选信息
    private void loadCityFilter() {
        String url = ConstantValue.getCityUrl;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Like loadFilterData, this re-enables the filter button and hides the loading
                // dialog whether the request succeeds or fails.
                img_choose.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            CityFilterBean bean = gson.fromJson(result, CityFilterBean.class);
                            // The provinces are added to the filterValue that loadFilterData set
                            // just before calling this method.
                            filterValue.setProvinceList(bean.getResultValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //客户项目列表
    private void loadProjects() {
        // Each call takes a new id before the request is sent, so overlapping loads from typing,
        // refresh or filters are resolved in favour of the last one started.
        final int requestId = ++loadRequestId;
        // The keyword and the filter JSON are URL-encoded because they can contain characters that
        // are not allowed in a query string. The page size is fixed at 20.
        String str = ConstantValue.getCustomerProjectsBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&customerId=" + customerId
                + "&searchKey=" + Uri.encode(searchKey)
                + "&condition=" + Uri.encode(conditionJson)
                + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex;

        HttpRequestUtils.httpGet(str, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed load leaves the projects list as it is, shows the empty view and turns
                // off load-more.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This runs for stale responses too, so the dialog and the pull indicators are
                // always cleared.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response is ignored when a newer loadProjects call has started since this
                // request was sent.
                if (requestId != loadRequestId) {
                    return;
                }
                // The list is also cleared here because onRefresh resets to page 1 without
                // clearing it.
                if (pageIndex == 1) {
                    projects.clear();
                }
                Gson gson = new Gson();
                CustomerProjectBean bean = gson.fromJson(result, CustomerProjectBean.class);

                if (pageIndex != 1) {
                    // On a later page, a ResultCode of -1 means the server returned no further
                    // data, so the user is told there is no more.
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }

                projects.addAll(bean.getResultValue());
                // Load-more stays on while any projects are loaded and is turned off when the list
                // ends up empty.
                if (projects != null && projects.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                // The adapter is given the updated shared list after each accepted response.
                adapter.setItems(projects);
            }
        });
    }

    //加载筛选数据
    private void loadFilterData() {
        String url = ConstantValue.getCustomerProjectFilterUrl + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                img_choose.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // The city filter is requested only after this succeeds, because its
                        // result is written into the filterValue that is set here.
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            CustomerProjectFilterBean bean = gson.fromJson(result, CustomerProjectFilterBean.class);
                            filterValue = bean.getResultValue();
                            loadCityFilter();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //加载权限
    private void loadPermissions() {
        String str = ConstantValue.getProjectPermissionsUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(str, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ProjectPermissionsBean bean = gson.fromJson(result, ProjectPermissionsBean.class);
                        // The add button is shown only when the server reports that the user can
                        // create projects.
                        if (bean.getResultValue().isCanCreateProject()) {
                            //能创建项目
                            img_add.setVisibility(View.VISIBLE);
                        } else {
                            //不能创建项目
                            img_add.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // onSuccess clears the old items when pageIndex is 1, so the refreshed first page replaces
        // them.
        pageIndex = 1;
        loadProjects();
    }

    @Override
    public void onLoadMore() {
        // The next page's results are appended to projects in onSuccess.
        pageIndex++;
        loadProjects();
    }

    @Override
    protected void onResume() {
        // The first page and the create permission are reloaded every time the screen comes to the
        // front, for example after returning from creating a project.
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadProjects();
        loadPermissions();
    }

    private void searchProjects() {
        // An empty keyword only shows the search hint and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            //搜索列表
            pageIndex = 1;
            projects.clear();
            showLoadingDialog();
            loadProjects();
        }
    }
}
