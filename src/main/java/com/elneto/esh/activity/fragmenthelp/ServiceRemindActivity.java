/*
 * Shows a paged, pull-to-refresh list of service reminders that can be narrowed by a typed search
 * key and by a JSON condition built in a filter popup. Each way of changing the list (resume,
 * refresh, load more, search, clearing the search text, filter submit, reset) first sets
 * pageIndex, searchKey or condition and then calls loadData. loadData sends those fields, together
 * with user and network ids from preferences, in a GET request. On success it replaces remindList
 * when pageIndex is 1 and appends to it otherwise. loadFilterOptions fetches the popup's choices
 * into filterResult, once from initData and again on reset.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.fragmenthelp.PlanRemindAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ServiceRemindFilterPostBean;
import com.elneto.esh.domain.fragmenthelp.PlanRemindBean;
import com.elneto.esh.domain.fragmenthelp.ServiceRemindFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.ServiceRemindFilterPop;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：服务提醒页面
 */
public class ServiceRemindActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.img_choose)
    ImageView img_choose;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    /**
     * 1-based page number sent with each request; the value 1 makes the response replace the list
     * instead of extending it.
     */
    private int pageIndex = 1;
    /**
     * An empty searchKey or condition still goes into the URL, as an empty parameter.
     */
    private String searchKey = "";
    /**
     * Holds the Gson JSON of the last submitted filter bean; reset sets it back to empty.
     */
    private String condition = "";
    private PlanRemindAdapter adapter;
    /**
     * The same list instance is given to the adapter and mutated in place by every load path.
     */
    private List<PlanRemindBean.ResultValueBean> remindList = new ArrayList<>();
    private ServiceRemindFilterPop filterPop;
    /**
     * Stays null until a filter fetch returns ResultCode 0, and keeps its old value if a later
     * fetch fails.
     */
    private ServiceRemindFilterBean.ResultValueBean filterResult;
    private ServiceRemindFilterPostBean filterPostBean;
    /**
     * Display labels rebuilt on every filter submit and joined with commas into tv_show.
     */
    private List<String> selectedFilters = new ArrayList<>();//选中的过滤条件
    /**
     * Set by reset just before refetching options, so that only that fetch's onFinished resets the
     * popup; the initial fetch leaves the popup alone.
     */
    private boolean resetFilterPending;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_remind_layout;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, ServiceRemindDetailActivity.class);
                // The clicked position is shifted down by one before indexing remindList, so
                // position 1 opens the first reminder.
                intent.putExtra("serviceReminderId", remindList.get(i - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                search();
                return false;
            }
        });
        // 点击清除按钮的点击事件
        this.mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query drops only the search key; the current filter condition stays
                // in the reload.
                searchKey = "";
                pageIndex = 1;
                remindList.clear();
                showLoadingDialog();
                loadData();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Emptying the text by any means reloads page 1 without a search key, the same
                    // as the delete button.
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        remindList.clear();
                        showLoadingDialog();
                        loadData();
                    }
                }
            }
        });
        filterPop.setOnSubmitClickListener(new ServiceRemindFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ServiceRemindFilterPostBean postBean, ServiceRemindFilterPostBean filterPostBean) {
                // The parameter filterPostBean hides the field, so the field is reached through
                // ServiceRemindActivity.this; postBean is sent to the server and the second bean
                // only supplies labels.
                ServiceRemindActivity.this.filterPostBean = postBean;
                if (null != filterPop && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // Only a non-null postBean triggers a reload; the labels below are rebuilt either
                // way.
                if (null != ServiceRemindActivity.this.filterPostBean) {
                    remindList.clear();
                    Gson gson = new Gson();
                    String filter = gson.toJson(postBean);
                    condition = filter;
                    pageIndex = 1;
                    showLoadingDialog();
                    loadData();
                }
                selectedFilters.clear();
                if (filterPostBean.getProcessstatelist() != null && filterPostBean.getProcessstatelist().size() != 0) {
                    for (int i = 0; i < filterPostBean.getProcessstatelist().size(); i++) {
                        selectedFilters.add(filterPostBean.getProcessstatelist().get(i));
                    }
                }
                // A date label uses both dates joined by 至 when both are set, otherwise the one
                // that is set; e.g. states X, Y with both dates d1 and d2 give "X,Y,服务日期：d1至d2".
                if (!TextUtils.isEmpty(filterPostBean.getServicedate1()) && !TextUtils.isEmpty(filterPostBean.getServicedate2())) {
                    selectedFilters.add("服务日期：" + filterPostBean.getServicedate1() + "至" + filterPostBean.getServicedate2());
                } else if (!TextUtils.isEmpty(filterPostBean.getServicedate1()) && TextUtils.isEmpty(filterPostBean.getServicedate2())) {
                    selectedFilters.add("服务日期：" + filterPostBean.getServicedate1());
                } else if (TextUtils.isEmpty(filterPostBean.getServicedate1()) && !TextUtils.isEmpty(filterPostBean.getServicedate2())) {
                    selectedFilters.add("服务日期：" + filterPostBean.getServicedate2());
                }
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String filters = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        filters += selectedFilters.get(i) + ",";
                    }
                    // Each label was followed by a comma, so the final one is cut off.
                    if (filters.endsWith(",")) {
                        filters = filters.substring(0, filters.length() - 1);
                    }
                    tv_show.setText(filters);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Only the filter options load here; the first list page is requested by onResume.
        loadFilterOptions();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);
        adapter = new PlanRemindAdapter(this, remindList);
        list_view.setAdapter(adapter);
        // The popup is created here and then used by the submit listener and by the img_choose
        // handler.
        filterPop = new ServiceRemindFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is now above 1, so the response is appended to the items already shown.
        pageIndex += 1;
        loadData();
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current search key and condition and only goes back to the first
        // page.
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example from the detail page, reloads the first page.
        showLoadingDialog();
        pageIndex = 1;
        loadData();
    }

    @OnClick({R.id.iv_back, R.id.img_choose, R.id.tv_goSearch, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            case R.id.img_choose:
                // filterResult may still be null here if the options request has not succeeded
                // yet.
                filterPop.setFilterData(filterResult);
                filterPop.showPop(img_choose);
                break;
            case R.id.tv_reset:
                // Reset clears the filter condition but keeps searchKey. It starts two requests,
                // and both of them hide the loading dialog when they finish.
                showLoadingDialog();
                remindList.clear();
                condition = "";
                pageIndex = 1;
                loadData();
                // The flag must be set before loadFilterOptions so that request's onFinished sees
                // it and resets the popup with the fresh options.
                resetFilterPending = true;
                loadFilterOptions();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    // 调用接口加载数据
    private void loadData() {
        // condition and searchKey are URL-encoded because the condition is JSON; the page size is
        // fixed at 20, so pageIndex 3 asks for items 41 to 60.
        HttpRequestUtils.httpGet(ConstantValue.getServiceReminderBySearchKeyUrl + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(condition) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=" + 20 + "&pageIndex="
                + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Refresh and resume do not clear before requesting, so the first page clears the
                // list here.
                if (pageIndex == 1) {
                    remindList.clear();
                }
                PlanRemindBean planRemindBean = new Gson().fromJson(result, PlanRemindBean.class);
                // A ResultCode of -1 on a later page means there is nothing more, which is shown
                // as a toast; on page 1 the empty view shows it instead.
                if (pageIndex != 1) {
                    if (planRemindBean.getResultCode() == -1) {
                        showToast(R.string.nodata);
                    }
                }
                remindList.addAll(planRemindBean.getResultValue());
                // An empty result also turns off load-more, so the user cannot page beyond an
                // empty list.
                if (remindList == null || remindList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setItems(remindList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Items already in remindList stay in the adapter, but the empty view is shown and
                // paging stops.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs after success or error; both the refresh and the load-more indicators are
                // stopped, since the callback does not track which one started the request.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    private void loadFilterOptions() {
        HttpRequestUtils.httpGet(ConstantValue.getServiceReminderFilterUrl + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // ResultCode is read before Gson mapping, so a nonzero code leaves the previous
                // filterResult in place; parse errors are only logged.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            ServiceRemindFilterBean bean = new Gson().fromJson(result, ServiceRemindFilterBean.class);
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
                // The filter button is clickable again once the request ends, whether it succeeded
                // or not.
                img_choose.setClickable(true);
                if (resetFilterPending) {
                    resetFilterPending = false;
                    filterPop.resetFilter(filterResult);
                }
                hideLoadingDialog(); // 关闭加载数据的进度条
            }
        });
    }

    private void search() {
        // An empty key only shows a toast and sends no request; otherwise the list restarts at
        // page 1.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_null);
        } else {
            pageIndex = 1;
            remindList.clear();
            showLoadingDialog();
            loadData();
        }
    }
}
