/*
 * Shows a paged list of customer projects that can be narrowed by a search keyword and by a filter
 * popup, and opens detail, create and map screens. `pageIndex`, `searchKeyword` and `filterJson`
 * together form the query that `loadProjects` sends, and every entry point updates them before it
 * calls `loadProjects`. `loadProjects` tags each request with `loadRequestId` and ignores any
 * response that is not the latest. Filter options load in a chain: first the filter values, then
 * the province list is added to them, and only then is the filter icon shown. `onResume` reloads
 * the first page and the create permission each time the screen becomes visible.
 */
package com.elneto.esh.activity.application.customer.project;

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
import com.elneto.esh.adapter.application.customer.project.AppCustomerProjectAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.CustomerProjectBean;
import com.elneto.esh.domain.application.customer.project.CustomerProjectFilterBean;
import com.elneto.esh.domain.application.customer.project.CustomerProjectFilterPostBean;
import com.elneto.esh.domain.application.customer.project.ProjectPermissionsBean;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customer.project.CustomerProjectFilterPop;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：客户项目列表页面
 */
public class AppCustomerProjectActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    ImageView img_create;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    /**
     * Holds the rows shown in the list. Page 1 replaces the contents and later pages append to
     * them, and the adapter receives this same list.
     */
    private List<CustomerProjectBean.ResultValueBean> projectList = new ArrayList<>();
    private AppCustomerProjectAdapter adapter;
    private String customerId = "";
    private int pageIndex = 1;
    private String searchKeyword = "";
    /**
     * Incremented for each list request. A response is applied only while its id still equals this
     * counter.
     */
    private int loadRequestId;
    LinearLayout ll_show;
    private List<String> filterLabels = new ArrayList<>();
    TitleLayout tl;

    private CustomerProjectFilterPop filterPop;
    private CustomerProjectFilterBean.ResultValueBean filterValue;
    private CustomerProjectFilterPostBean filterCondition;
    /**
     * Serialized filter bean that is sent as the `condition` query parameter. An empty string
     * means no filter.
     */
    private String filterJson = "";
    private ListPopupWindow listPopupWindow;
    private List<String> moreOperations = new ArrayList<>();

    @Override
    public void initView() {
        // The filter icon (right 2) starts hidden and is shown only after `loadProvinceList`
        // succeeds, so `filterValue` is already set when it is clicked. Right 3 opens the
        // more-operations menu.
        tl.setBackVisible(false).setRight2Image(R.drawable.ic_filter_white)
                .setRight3Image(R.drawable.nav_add).setRight2Visible(false).setRight3Visible(true).setOnRight2Listener(new TitleLayout.OnRight2Listener() {

            @Override
            public void onRight2Click() {
                filterPop.setFilterData(filterValue);
                filterPop.toggleAtBottom(tl);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {

                // The adapter is rebuilt from `moreOperations` on each open. The menu drops down
                // 10dp below the right-3 icon and does nothing if it is already showing.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                }
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response returns at least one row.
        list_view.setPullLoadEnable(false);
        adapter = new AppCustomerProjectAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new CustomerProjectFilterPop(this);
        listPopupWindow = new ListPopupWindow(this);
        // The clicked position indexes into `moreOperations`.
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));
    }

    @Override
    public void initData() {
        // Starts the chain that fills `filterValue` and then the province list. The operations
        // menu gets its single entry here.
        loadFilterOptions();
        moreOperations.add("项目地图");
    }

    private void setOperation(int type) {
        // Dispatch goes by the label text at that position, so an entry other than the map label
        // does nothing.
        String operation = moreOperations.get(type);
        if ("项目地图".equals(operation)) {
            startActivity(new Intent(this, CustomerProjectNewMapActivity.class));
        }
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AppCustomerProjectDetailActivity.class);
                // The code treats list position 1 as `projectList` index 0.
                intent.putExtra("projectId", projectList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The keyword is stored first because `searchProjects` reads the field.
                searchKeyword = query;
                searchProjects();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clears only the keyword. `filterJson` is kept, so an active filter still applies
                // to the reload.
                searchKeyword = "";
                pageIndex = 1;
                projectList.clear();
                showLoadingDialog();
                loadProjects();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Text that becomes empty triggers the same first-page reload as the delete
                // button. If both fire, the `loadRequestId` check keeps only the later response.
                if (editable != null && editable.length() == 0) {
                    searchKeyword = "";
                    pageIndex = 1;
                    projectList.clear();
                    showLoadingDialog();
                    loadProjects();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }
        });
        filterPop.setOnSubmitClickListener(new CustomerProjectFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerProjectFilterPostBean bean, CustomerProjectFilterPostBean showBean) {
                // `bean` is the query condition and `showBean` holds the labels for display. When
                // `bean` is null the list is not reloaded, but the label bar is still rebuilt from
                // `showBean`.
                filterCondition = bean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                if (filterCondition != null) {
                    projectList.clear();
                    // The whole bean is serialized as JSON and later URL-encoded into the list
                    // request.
                    filterJson = new Gson().toJson(bean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadProjects();
                }

                filterLabels.clear();
                if (showBean.getCustomerlist() != null && showBean.getCustomerlist().size() != 0) {
                    // Only the first customer entry is shown as a label, while every entry of the
                    // other lists is added.
                    filterLabels.add(showBean.getCustomerlist().get(0));
                }
                if (showBean.getProjecttypelist() != null && showBean.getProjecttypelist().size() != 0) {
                    for (int i = 0; i < showBean.getProjecttypelist().size(); i++) {
                        filterLabels.add(showBean.getProjecttypelist().get(i));
                    }
                }
                if (showBean.getWarrantytypelist() != null && showBean.getWarrantytypelist().size() != 0) {
                    for (int i = 0; i < showBean.getWarrantytypelist().size(); i++) {
                        filterLabels.add(showBean.getWarrantytypelist().get(i));
                    }
                }
                if (showBean.getGuaranteedstatelist() != null && showBean.getGuaranteedstatelist().size() != 0) {
                    for (int i = 0; i < showBean.getGuaranteedstatelist().size(); i++) {
                        filterLabels.add(showBean.getGuaranteedstatelist().get(i));
                    }
                }
                if (showBean.getWarrantyperiodlist() != null && showBean.getWarrantyperiodlist().size() != 0) {
                    for (int i = 0; i < showBean.getWarrantyperiodlist().size(); i++) {
                        filterLabels.add(showBean.getWarrantyperiodlist().get(i));
                    }
                }
                if (showBean.getEnabledstatelist() != null && showBean.getEnabledstatelist().size() != 0) {
                    for (int i = 0; i < showBean.getEnabledstatelist().size(); i++) {
                        filterLabels.add(showBean.getEnabledstatelist().get(i));
                    }
                }
                if (!TextUtils.isEmpty(showBean.getArea())) {
                    filterLabels.add(showBean.getArea());
                }
                // Each date range becomes one label. With both ends the label reads "start 至 end".
                // With one end only, that date is shown alone, so date1 "A" and an empty date2
                // give "交付日期：A". With neither end, no label is added.
                if (!TextUtils.isEmpty(showBean.getDeliverydate1()) && !TextUtils.isEmpty(showBean.getDeliverydate2())) {
                    filterLabels.add("交付日期：" + showBean.getDeliverydate1() + "至" + showBean.getDeliverydate2());
                } else if (!TextUtils.isEmpty(showBean.getDeliverydate1()) && TextUtils.isEmpty(showBean.getDeliverydate2())) {
                    filterLabels.add("交付日期：" + showBean.getDeliverydate1());
                } else if (TextUtils.isEmpty(showBean.getDeliverydate1()) && !TextUtils.isEmpty(showBean.getDeliverydate2())) {
                    filterLabels.add("交付日期：" + showBean.getDeliverydate2());
                }
                if (!TextUtils.isEmpty(showBean.getAcceptancedate1()) && !TextUtils.isEmpty(showBean.getAcceptancedate2())) {
                    filterLabels.add("验收日期：" + showBean.getAcceptancedate1() + "至" + showBean.getAcceptancedate2());
                } else if (!TextUtils.isEmpty(showBean.getAcceptancedate1()) && TextUtils.isEmpty(showBean.getAcceptancedate2())) {
                    filterLabels.add("验收日期：" + showBean.getAcceptancedate1());
                } else if (TextUtils.isEmpty(showBean.getAcceptancedate1()) && !TextUtils.isEmpty(showBean.getAcceptancedate2())) {
                    filterLabels.add("验收日期：" + showBean.getAcceptancedate2());
                }
                if (!TextUtils.isEmpty(showBean.getWarrantyend1()) && !TextUtils.isEmpty(showBean.getWarrantyend2())) {
                    filterLabels.add("保修截止：" + showBean.getWarrantyend1() + "至" + showBean.getWarrantyend2());
                } else if (!TextUtils.isEmpty(showBean.getWarrantyend1()) && TextUtils.isEmpty(showBean.getWarrantyend2())) {
                    filterLabels.add("保修截止：" + showBean.getWarrantyend1());
                } else if (TextUtils.isEmpty(showBean.getWarrantyend1()) && !TextUtils.isEmpty(showBean.getWarrantyend2())) {
                    filterLabels.add("保修截止：" + showBean.getWarrantyend2());
                }
                // Labels are joined with commas and the trailing comma is cut, so ["x", "y"]
                // becomes "x,y," and then "x,y". When there are no labels, the bar is hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String label = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        label = label + filterLabels.get(i) + ",";
                    }
                    if (label.endsWith(",")) {
                        label = label.substring(0, label.length() - 1);
                    }
                    tv_show.setText(label);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_project_list;
    }

    /**
     * Shared click handler for the create icon and the reset view. It picks the action by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_create:
                startActivity(new Intent(mContext, CreateCustomerProjectActivity.class));
                break;
            case R.id.reset:
                // Reset clears the filter but keeps `searchKeyword`. `filterPop.reset` gets the
                // `filterValue` already held, because `loadFilterOptions` replaces it
                // asynchronously.
                showLoadingDialog();
                projectList.clear();
                filterJson = "";
                pageIndex = 1;
                loadProjects();
                loadFilterOptions();
                filterPop.reset(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 加载筛选条件
     */
    private void loadFilterOptions() {
        // On ResultCode 0 this stores the filter values and only then requests the province list,
        // since the list is attached to `filterValue`. JSON errors are printed and the filter icon
        // stays hidden.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProjectFilterUrl + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String jsonString) {
                super.onSuccess(jsonString);
                if (jsonString != null) {
                    try {
                        JSONObject jb = new JSONObject(jsonString);
                        int resultCode = jb.getInt("ResultCode");
                        if (resultCode == 0) {
                            CustomerProjectFilterBean bean = new Gson().fromJson(jsonString, CustomerProjectFilterBean.class);
                            filterValue = bean.getResultValue();
                            loadProvinceList();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog whether the request succeeded or failed.
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first page is reloaded on every resume, for example after returning from the create
        // screen. The old rows are replaced in `onSuccess` because `pageIndex` is 1.
        showLoadingDialog();
        pageIndex = 1;
        loadProjects();
        loadCreatePermission();
    }

    /**
     * 判断是否有新建项目的权限
     */
    private void loadCreatePermission() {
        // On ResultCode 0 this shows or hides the create icon according to the returned permission
        // flag. Any other code leaves the icon as it was.
        HttpRequestUtils.httpGet(ConstantValue.getProjectPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String jsonString) {
                super.onSuccess(jsonString);
                try {
                    JSONObject jb = new JSONObject(jsonString);
                    int resultCode = jb.getInt("ResultCode");
                    if (resultCode == 0) {
                        ProjectPermissionsBean bean = new Gson().fromJson(jsonString, ProjectPermissionsBean.class);
                        if (bean.getResultValue().isCanCreateProject()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 按关键字搜索项目
     */
    private void searchProjects() {
        // An empty keyword only shows a toast and sends no request.
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast(R.string.Search_box_cannot_be_empty);
        } else {
            pageIndex = 1;
            projectList.clear();
            showLoadingDialog();
            loadProjects();
        }
    }

    /**
     * 加载列表数据
     */
    private void loadProjects() {
        // Captures this request's id. Example: if request 3 is still in flight when request 4 is
        // sent, the response to 3 finds 3 != 4 and is dropped.
        final int requestId = ++loadRequestId;
        // Page size is fixed at 20. `customerId` stays empty in this class. The keyword and filter
        // JSON are URL-encoded because they can contain spaces, braces or non-ASCII text.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProjectsBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerId=" + customerId + "&searchKey="
                + Uri.encode(searchKeyword) + "&condition=" + Uri.encode(filterJson) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped because the same call serves pull-refresh and
                // load-more.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                // On error the empty view is shown and load-more is turned off, but rows already
                // in `projectList` stay in place.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onSuccess(String jsonString) {
                super.onSuccess(jsonString);
                if (requestId != loadRequestId) {
                    return;
                }
                // Page 1 replaces the rows and later pages append to them.
                if (pageIndex == 1) {
                    projectList.clear();
                }
                //解析
                CustomerProjectBean projectBean = new Gson().fromJson(jsonString, CustomerProjectBean.class);
                // A ResultCode of -1 on a later page means that no more rows came back, and the
                // user is told so.
                if (pageIndex != 1 && projectBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }

                projectList.addAll(projectBean.getResultValue());

                // Toggles the empty view and load-more from the total row count, not from this
                // page's count.
                if (projectList == null || projectList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(projectList);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh shows its own indicator, so no loading dialog is opened here.
        pageIndex = 1;
        loadProjects();
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, so each load-more asks for the following
        // page.
        pageIndex++;
        loadProjects();
    }

    /**
     * 加载省级列表
     */
    private void loadProvinceList() {
        //城镇
        HttpRequestUtils.httpGet(ConstantValue.getCityUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog left open by the filter-options chain.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String jsonString) {
                super.onSuccess(jsonString);
                if (jsonString != null) {
                    try {
                        JSONObject jb = new JSONObject(jsonString);
                        int resultCode = jb.getInt("ResultCode");
                        if (resultCode == 0) {
                            CityFilterBean bean = new Gson().fromJson(jsonString, CityFilterBean.class);
                            // Once the province list is stored, the filter data is complete and
                            // the filter icon is shown.
                            filterValue.setProvinceList(bean.getResultValue());
                            tl.setRight2Visible(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
