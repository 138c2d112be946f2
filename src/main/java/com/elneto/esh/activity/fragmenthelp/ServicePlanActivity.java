/*
 * Shows a paged, searchable and filterable list of service plans, each opening a detail screen
 * when tapped. loadPlans builds a GET query from stored preferences, the search key, a JSON filter
 * condition and the page number, then fills planList and the adapter from the response. The search
 * view, filter popup, reset button, pull-to-refresh and load-more all change the shared state
 * (searchKey, condition, pageIndex, planList) and then call loadPlans. A request counter lets only
 * the newest plan request update the list. addListneer and onViewClicked use filterPop without a
 * null check, so initView must run before either of them.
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
import com.elneto.esh.adapter.fragmenthelp.ServicePlanAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ServicePlanFilterPostBean;
import com.elneto.esh.domain.ServicePlanPerBean;
import com.elneto.esh.domain.fragmenthelp.ServicePlanBean;
import com.elneto.esh.domain.fragmenthelp.ServicePlanFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.ServicePlanFilterPop;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicePlanActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_goSearch;
    ImageView img_add;
    ImageView img_choose;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    /**
     * Rows from every page loaded so far, handed to the adapter as they are; a response for page 1
     * replaces them, and later pages append.
     */
    private List<ServicePlanBean.ResultValueBean> planList = new ArrayList<>();
    private ServicePlanAdapter adapter;
    private String searchKey = "";
    /**
     * JSON of the chosen filter values, or empty when no filter is applied; it is URL-encoded into
     * each plan request.
     */
    private String condition = "";//筛选
    /**
     * One-based page number; every request asks for 20 rows.
     */
    private int pageIndex = 1;//页号
    /**
     * Raised by each loadPlans call; a response whose captured number differs from this one is
     * stale. Example: a search sends request 3 and clearing the text sends request 4; when reply 3
     * arrives, 3 != 4, so it is ignored.
     */
    private int planRequestSeq = 0;
    private List<String> filterLabels = new ArrayList<>();//筛选标签数组
    /**
     * Null until loadFilterOptions gets ResultCode 0, and passed to the popup in whatever state it
     * is in.
     */
    private ServicePlanFilterBean.ResultValueBean filterResult;
    private ServicePlanFilterPop filterPop;//筛选弹窗
    private ServicePlanFilterPostBean filterPost;//选中值（post）

    @Override
    public void addListneer() {

        // The list row index is off by one from planList.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, ServicePlanDetailActivity.class);
                // position 0 is the list header
                intent.putExtra("servicePlanId", planList.get(i - 1).getID());
                startActivity(intent);
            }
        });
        // Submitting the query goes through submitSearch, so an empty query only shows a hint.
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                submitSearch();
                return false;
            }
        });
        // Clearing the query drops only the search key; any filter condition stays in force for
        // the reload of page 1.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                planList.clear();
                showLoadingDialog();
                loadPlans();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied field triggers a reload; typing does not search until submit.
                if (editable != null) {
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        planList.clear();
                        showLoadingDialog();
                        loadPlans();
                    }
                }
            }
        });
        filterPop.setOnSubmitClickListener(new ServicePlanFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(ServicePlanFilterPostBean filterPost, ServicePlanFilterPostBean filterShows) {
                // The list reloads only for a non-null selection, but the summary labels below are
                // rebuilt from filterShows either way.
                ServicePlanActivity.this.filterPost = filterPost;
                if (filterPop != null) {
                    if (filterPop.isShowing()) {
                        filterPop.dismiss();
                    }
                }
                if (ServicePlanActivity.this.filterPost != null) {
                    planList.clear();
                    condition = new Gson().toJson(filterPost);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadPlans();
                }

                // Labels are gathered in a fixed order: plan types, plan states, execution cycle,
                // service categories, then creation date.
                filterLabels.clear();
                if (filterShows.getPlantypelist() != null && filterShows.getPlantypelist().size() != 0) {
                    for (int i = 0; i < filterShows.getPlantypelist().size(); i++) {
                        filterLabels.add(filterShows.getPlantypelist().get(i));
                    }
                }
                if (filterShows.getPlanstatelist() != null && filterShows.getPlanstatelist().size() != 0) {
                    for (int i = 0; i < filterShows.getPlanstatelist().size(); i++) {
                        filterLabels.add(filterShows.getPlanstatelist().get(i));
                    }
                }
                // A range with both ends becomes "start至end"; with one end it shows just that end;
                // with neither no label is added.
                if (!TextUtils.isEmpty(filterShows.getExecutioncycle1()) && !TextUtils.isEmpty(filterShows.getExecutioncycle2())) {
                    filterLabels.add("循环周期：" + filterShows.getExecutioncycle1() + "至" + filterShows.getExecutioncycle2());
                } else if (!TextUtils.isEmpty(filterShows.getExecutioncycle1()) && TextUtils.isEmpty(filterShows.getExecutioncycle2())) {
                    filterLabels.add("循环周期：" + filterShows.getExecutioncycle1());
                } else if (TextUtils.isEmpty(filterShows.getExecutioncycle1()) && !TextUtils.isEmpty(filterShows.getExecutioncycle2())) {
                    filterLabels.add("循环周期：" + filterShows.getExecutioncycle2());
                }
                if (filterShows.getServicecategorylist() != null && filterShows.getServicecategorylist().size() != 0) {
                    for (int i = 0; i < filterShows.getServicecategorylist().size(); i++) {
                        filterLabels.add(filterShows.getServicecategorylist().get(i));
                    }
                }
                if (!TextUtils.isEmpty(filterShows.getCreatetime1()) && !TextUtils.isEmpty(filterShows.getCreatetime2())) {
                    filterLabels.add("创建日期：" + filterShows.getCreatetime1() + "至" + filterShows.getCreatetime2());
                } else if (!TextUtils.isEmpty(filterShows.getCreatetime1()) && TextUtils.isEmpty(filterShows.getCreatetime2())) {
                    filterLabels.add("创建日期：" + filterShows.getCreatetime1());
                } else if (TextUtils.isEmpty(filterShows.getCreatetime1()) && !TextUtils.isEmpty(filterShows.getCreatetime2())) {
                    filterLabels.add("创建日期：" + filterShows.getCreatetime2());
                }
                // Labels are joined with commas and the trailing comma is dropped, e.g. ["A","B"]
                // gives "A,B," and then "A,B".
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String labels = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        labels = labels + filterLabels.get(i) + ",";
                    }
                    if (labels.endsWith(",")) {
                        labels = labels.substring(0, labels.length() - 1);
                    }
                    tv_show.setText(labels);
                } else {
                    // No labels means no summary bar at all.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Only filter options are fetched here; the plan list loads in onResume.
        loadFilterOptions();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);
        adapter = new ServicePlanAdapter(this);
        list_view.setAdapter(adapter);
        // The popup must exist before addListneer registers its submit listener and before
        // onViewClicked opens it.
        filterPop = new ServicePlanFilterPop(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_plan;
    }

    @Override
    public void onLoadMore() {
        // The new page is appended to planList because the success handler clears only when
        // pageIndex is 1.
        pageIndex++;
        loadPlans();
    }

    @Override
    public void onRefresh() {
        // planList is not cleared up front, so the current rows stay visible until the page-1
        // response replaces them.
        pageIndex = 1;
        loadPlans();
    }

    @Override
    protected void onResume() {
        // Reloads page 1 and the create permission every time the screen comes back to the front,
        // for example after returning from CreateServicePlanActivity.
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadPlans();
        loadCreatePermission();
    }

    /**
     * Receives every click forwarded by the view binder and dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_choose:
                // filterResult may still be null here if the filter options request has not yet
                // succeeded.
                filterPop.setFilterData(filterResult);
                filterPop.show(img_choose);
                break;
            case R.id.tv_goSearch:
                // The search button reads the text currently in the field rather than waiting for
                // a submit event.
                searchKey = mySimpleSearchView.getQueryText();
                submitSearch();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_add:
                startActivity(new Intent(mContext, CreateServicePlanActivity.class));
                break;
            case R.id.ll_reset:
                // Reset drops the filter condition but keeps searchKey, reloads page 1, refetches
                // the filter options and hides the label bar.
                showLoadingDialog();
                planList.clear();
                condition = "";
                pageIndex = 1;
                loadPlans();
                loadFilterOptions();
                // loadFilterOptions is asynchronous, so the popup is reset with the filterResult
                // held at this moment.
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadPlans() {
        // Captured per request so the callbacks can tell whether a newer loadPlans call has since
        // been made.
        final int requestSeq = ++planRequestSeq;
        // Uri.encode keeps the JSON condition and free-text key from breaking the query string;
        // the page size is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getServicePlanBySearchKeyUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&condition=" + Uri.encode(condition) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A stale failure is ignored so it cannot blank out a newer result.
                if (requestSeq != planRequestSeq) {
                    return;
                }
                // On the current request's failure the existing rows are kept in planList, but the
                // empty view is shown and load-more is turned off.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs for stale requests too, so the dialog and the refresh and load-more
                // indicators are stopped whichever request finishes.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestSeq != planRequestSeq) {
                    return;
                }
                // Page 1 replaces the accumulated rows; pageIndex is read at response time, not
                // when the request was sent.
                if (pageIndex == 1) {
                    planList.clear();
                }
                ServicePlanBean bean = new Gson().fromJson(result, ServicePlanBean.class);
                // ResultCode -1 on a later page means there is nothing further to load, so a toast
                // is shown while the existing rows stay.
                if (pageIndex != 1) {
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                if (bean.getResultValue() != null) {
                    planList.addAll(bean.getResultValue());
                }
                // An empty combined list shows the empty view and turns load-more off; otherwise
                // load-more is turned back on.
                if (planList == null || planList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setItems(planList);
            }
        });

    }

    private void loadFilterOptions() {
        // ResultCode is read from the raw JSON before Gson parsing; a non-zero code or any parse
        // error leaves filterResult unchanged, and errors are only logged.
        HttpRequestUtils.httpGet(ConstantValue.getServicePlanFilterUrl + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject data = new JSONObject(result);
                        int resultCode = data.getInt("ResultCode");
                        if (resultCode == 0) {
                            ServicePlanFilterBean bean = new Gson().fromJson(result, ServicePlanFilterBean.class);
                            filterResult = bean.getResultValue();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The filter icon is made clickable once this request ends, whether it succeeded
                // or failed.
                img_choose.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    private void loadCreatePermission() {
        // Asks whether the current user may create a service plan in this network and space.
        HttpRequestUtils.httpGet(ConstantValue.getServicePlanPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject data = new JSONObject(result);
                    int resultCode = data.getInt("ResultCode");
                    // Only ResultCode 0 changes the add button; any other code leaves its
                    // visibility as it was.
                    if (resultCode == 0) {
                        ServicePlanPerBean bean = new Gson().fromJson(result, ServicePlanPerBean.class);
                        if (bean.getResultValue().isCanCreateServicePlan()) {
                            img_add.setVisibility(View.VISIBLE);
                        } else {
                            img_add.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * An empty key shows the search hint and sends no request; otherwise the list restarts at page
     * 1 with the current condition.
     */
    private void submitSearch() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            planList.clear();
            showLoadingDialog();
            loadPlans();
        }
    }
}
