/*
 * Shows a paged list of service reminders fetched over HTTP, narrowed by a search key and by a
 * JSON filter condition built from a filter popup, and opens the detail screen for a tapped row.
 * The shared fields pageIndex, searchKey, filterCondition and planList drive every loadPlanList
 * call. Each path that starts a fresh query (resume, pull refresh, search, delete, filter submit,
 * reset) sets pageIndex to 1, while load-more increments it so results are appended.
 * loadFilterData fetches the filter options at start and on reset, and the filter icon in the
 * title bar stays hidden until that request succeeds. addListneer uses filterPop, which initView
 * creates.
 */
package com.elneto.esh.activity.application.product.serviceremind;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.product.serviceremind.PlanRemindAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.serviceplan.PlanRemindBean;
import com.elneto.esh.domain.application.product.serviceremind.ServiceRemindFilterBean;
import com.elneto.esh.domain.application.product.serviceremind.ServiceRemindFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customer.serviceremind.ServiceRemindFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ServiceRemindActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;


    /**
     * Filter options returned by the server; null until loadFilterData succeeds, and handed to the
     * popup each time it opens.
     */
    private ServiceRemindFilterBean.ResultValueBean filterBean;
    private ServiceRemindFilterPostBean filterPostBean;
    /**
     * Page number sent with each request, starting at 1; page 1 replaces planList, any later page
     * appends to it.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * Gson JSON of the last submitted filter, or empty when no filter is applied.
     */
    private String filterCondition = "";
    //筛选筛选框
    private ServiceRemindFilterPop filterPop;
    private PlanRemindAdapter planAdapter;
    private List<PlanRemindBean.ResultValueBean> planList = new ArrayList<>();
    /**
     * Labels for the summary line in ll_show: the chosen process states plus at most one
     * service-date entry.
     */
    private List<String> selectedStates = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_remind_layout;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ServiceRemindDetailActivity.class);
                // planList is indexed with position - 1, so list position 1 opens the first
                // reminder.
                intent.putExtra("serviceReminderId", planList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        //提交搜索文本
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                doSearch();
                return false;
            }
        });
        //搜索栏删除事件
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search box reloads from page 1 without a search key, but the
                // current filterCondition is kept.
                searchKey = "";
                pageIndex = 1;
                planList.clear();
                showLoadingDialog();
                loadPlanList();
            }
        });
        //文本改变事件
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload; typing text sends no request until the
                // search is submitted.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    planList.clear();
                    showLoadingDialog();
                    loadPlanList();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        filterPop.setOnSubmitClickListener(new ServiceRemindFilterPop.OnSubmitClickListener() {

            @Override
            public void onSubmit(ServiceRemindFilterPostBean filterBean, ServiceRemindFilterPostBean postBean) {
                // The first argument is what gets serialized into filterCondition; the second,
                // postBean, is used only to build the summary labels below.
                filterPostBean = filterBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // The list reloads only when a filter came back, but the summary line is rebuilt
                // either way.
                if (filterPostBean != null) {
                    planList.clear();
                    filterCondition = new Gson().toJson(filterBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadPlanList();
                }
                selectedStates.clear();
                if (postBean.getProcessstatelist() != null && postBean.getProcessstatelist().size() != 0) {
                    for (int i = 0; i < postBean.getProcessstatelist().size(); i++) {
                        selectedStates.add(postBean.getProcessstatelist().get(i));
                    }
                }
                // With servicedate1 A and servicedate2 B the label reads "服务日期：A至B"; with only one
                // date set, just that date follows the prefix.
                if (!TextUtils.isEmpty(postBean.getServicedate1()) && !TextUtils.isEmpty(postBean.getServicedate2())) {
                    selectedStates.add("服务日期：" + postBean.getServicedate1() + "至" + postBean.getServicedate2());
                } else if (!TextUtils.isEmpty(postBean.getServicedate1()) && TextUtils.isEmpty(postBean.getServicedate2())) {
                    selectedStates.add("服务日期：" + postBean.getServicedate1());
                } else if (TextUtils.isEmpty(postBean.getServicedate1()) && !TextUtils.isEmpty(postBean.getServicedate2())) {
                    selectedStates.add("服务日期：" + postBean.getServicedate2());
                }
                if (selectedStates.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    // Labels are joined with commas and the trailing one is cut, e.g. ["x","y"]
                    // gives "x,y," and then "x,y".
                    String aa = "";
                    for (int i = 0; i < selectedStates.size(); i++) {
                        aa = aa + selectedStates.get(i) + ",";
                    }
                    if (aa.endsWith(",")) {
                        aa = aa.substring(0, aa.length() - 1);
                    }
                    tv_show.setText(aa);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void initData() {
        loadFilterData();
    }

    @Override
    public void initView() {

        // The filter icon starts hidden; loadFilterData shows it once filter options exist.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The popup gets the latest filterBean each time it opens.
                filterPop.setResultValue(filterBean);
                filterPop.toggle(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a page comes back with rows.
        list_view.setPullLoadEnable(false);
        planAdapter = new PlanRemindAdapter(this, planList);
        list_view.setAdapter(planAdapter);
        // Created last in initView; the listeners in addListneer depend on it.
        filterPop = new ServiceRemindFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // The next page is appended, because onSuccess clears planList only when pageIndex is 1.
        pageIndex++;
        loadPlanList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPlanList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1 with the current search key and filter.
        showLoadingDialog();
        pageIndex = 1;
        loadPlanList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                doSearch();
                break;
            case R.id.resetView:
                showLoadingDialog();
                planList.clear();
                // Reset clears the filter condition but keeps searchKey. filterPop.reset receives
                // filterBean as it is now, before the new loadFilterData response arrives.
                filterCondition = "";
                pageIndex = 1;
                loadPlanList();
                loadFilterData();
                filterPop.reset(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadFilterData() {
        // The URL is the filter endpoint followed directly by the service network id.
        HttpRequestUtils.httpGet(ConstantValue.getServiceReminderFilterUrl + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog once this request finishes; on reset, both this request
                // and loadPlanList hide the same dialog.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // ResultCode 0 is taken as success; any other code leaves filterBean and
                        // the title icon unchanged.
                        if (resultCode == 0) {
                            ServiceRemindFilterBean filterModel = new Gson().fromJson(response, ServiceRemindFilterBean.class);
                            filterBean = filterModel.getResultValue();
                            tl.setRight3Visible(true);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //点击搜索按钮触发
    private void doSearch() {
        // An empty key only shows the hint toast; reloading with no search text is handled by the
        // delete and text-change listeners.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            planList.clear();
            showLoadingDialog();
            loadPlanList();
        }
    }

    private void loadPlanList() {
        // The query combines the service space id, network id and type, the URI-encoded filter
        // condition and search key, a fixed page size of 20, and pageIndex.
        HttpRequestUtils.httpGet(ConstantValue.getServiceReminderBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(filterCondition) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the empty view is shown and load-more is disabled, while planList keeps
                // its current rows.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped, whichever of refresh or load-more started this
                // request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Page 1 is cleared here as well, because onResume and onRefresh do not clear
                // planList before loading.
                if (pageIndex == 1) {
                    planList.clear();
                }
                PlanRemindBean planRemindBean = new Gson().fromJson(response, PlanRemindBean.class);
                if (pageIndex != 1) {
                    // A ResultCode of -1 on a later page shows the no-more-data toast.
                    if (planRemindBean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                planList.addAll(planRemindBean.getResultValue());
                // The empty view depends on the whole accumulated list, not on the size of this
                // page.
                if (planList == null || planList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    // Load-more is enabled whenever the list has rows, so pulling up again simply
                    // requests the next pageIndex.
                    list_view.setPullLoadEnable(true);
                }
                planAdapter.setData(planList);
            }
        });
    }
}
