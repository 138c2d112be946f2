/*
 * Shows a paged list of allocations and lets the user filter it. Each onResume reloads the filter
 * options and page 1. Pull-to-refresh resets pageIndex to 1 and pull-up increments it; both call
 * loadAllocations. loadAllocations builds a GET URL from stored preferences, the JSON filter
 * condition and the page, then replaces or extends the shared allocations list and hands it to the
 * adapter. Submitting the filter popup serialises the chosen filter into condition, restarts at
 * page 1 and shows a comma-joined summary of the chosen labels, while tv_reset clears condition
 * and hides that summary.
 */
package com.elneto.esh.activity.allocation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.allocation.AllocationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.allocation.AllocationBean;
import com.elneto.esh.domain.allocation.AllocationFilterBean;
import com.elneto.esh.domain.allocation.AllocationFilterResulter;
import com.elneto.esh.domain.allocation.AllocationListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.allocation.AllocationSelectPopWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllocationListActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Assigned by the companion ViewBinder, which writes these package-private fields directly.
     */
    LinearLayout ll_show;
    RelativeLayout rl;
    ImageView img_add;
    TextView tv_show;
    XListView xlist_view;
    /**
     * One-based page number sent to the server. Each request asks for 20 items per page.
     */
    private int pageIndex = 1;
    /**
     * JSON of the last submitted filter, appended to the list URL. An empty string means no
     * filter.
     */
    private String condition = "";
    /**
     * Accumulates every loaded page in order. The adapter shows this list, and item clicks index
     * into it.
     */
    private List<AllocationBean> allocations = new ArrayList<>();
    private AllocationAdapter adapter;
    private AllocationSelectPopWindow selectPopWindow;
    private AllocationFilterResulter filterResulter = new AllocationFilterResulter();
    /**
     * Filter options from the latest successful loadFilterOptions. It stays null until one
     * succeeds, and it is handed to the popup when the popup opens or is reset.
     */
    private AllocationFilterBean.ResultValueBean filterResultValue;
    /**
     * Display labels for the current filter, rebuilt from scratch on each submit.
     */
    private List<String> selectedFilterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_list;
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext,AllocationDetailActivity.class);
                // position - 1 skips the list header
                intent.putExtra(AllocationDetailActivity.ID_KEY,allocations.get(position-1).getID());
                startActivity(intent);
            }
        });
        // onSubmit receives two filter objects. filter is serialised as the request condition,
        // while name is read only to build the labels shown in tv_show.
        selectPopWindow.setOnSubmitClickListener(new AllocationSelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmit(AllocationFilterResulter filter, AllocationFilterResulter name) {
                filterResulter = filter;
                if (selectPopWindow!=null && selectPopWindow.isShowing()){
                    selectPopWindow.dismiss();
                }
                // A non-null filter clears the list and reloads from page 1 with the new
                // condition. A null one leaves the list and condition unchanged, but the labels
                // below are still rebuilt.
                if (filterResulter != null) {
                    allocations.clear();
                    Gson gson = new Gson();
                    condition = gson.toJson(filter);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadAllocations();
                }
                // Labels are gathered in a fixed order: types, product types, states and request
                // networks, then at most one date entry.
                selectedFilterLabels.clear();
                if (name.getType()!=null && name.getType().size()!=0){
                    for (int i=0;i<name.getType().size();i++){
                        selectedFilterLabels.add(name.getType().get(i));
                    }
                }
                if (name.getProducttype()!=null && name.getProducttype().size()!=0){
                    for (int i=0;i<name.getProducttype().size();i++){
                        selectedFilterLabels.add(name.getProducttype().get(i));
                    }
                }
                if (name.getState()!=null && name.getState().size()!=0){
                    for (int i=0;i<name.getState().size();i++){
                        selectedFilterLabels.add(name.getState().get(i));
                    }
                }
                if (name.getRequestnetworkids()!=null){
                    for (int i=0;i<name.getRequestnetworkids().size();i++){
                        selectedFilterLabels.add(name.getRequestnetworkids().get(i));
                    }
                }
                // Dates yield a single label. Both ends produce a range, and otherwise whichever
                // end is present is shown alone. For example, only an end date gives the prefix
                // followed by that end date.
                if (!(TextUtils.isEmpty(name.getStartdate())) && !(TextUtils.isEmpty(name.getEnddate()))){
                    selectedFilterLabels.add("创建日期："+name.getStartdate()+"至"+name.getEnddate());
                }else if (!(TextUtils.isEmpty(name.getStartdate())) && (TextUtils.isEmpty(name.getEnddate()))){
                    selectedFilterLabels.add("创建日期："+name.getStartdate());
                }else if ((TextUtils.isEmpty(name.getStartdate())) && !(TextUtils.isEmpty(name.getEnddate()))){
                    selectedFilterLabels.add("创建日期："+name.getEnddate());
                }
                // Joins the labels with commas and drops the trailing one, so ["A","B"] builds
                // "A,B," and shows "A,B". With no labels the summary row is hidden.
                if (selectedFilterLabels.size() != 0){
                    ll_show.setVisibility(View.VISIBLE);
                    String string_show = "";
                    for (int i=0;i<selectedFilterLabels.size();i++){
                        string_show=string_show+selectedFilterLabels.get(i)+",";
                    }
                    if (string_show.endsWith(",")){
                        string_show=string_show.substring(0,string_show.length()-1);
                    }
                    tv_show.setText(string_show);
                }else {
                    ll_show.setVisibility(View.GONE);
                }
            }

        });
    }

    @Override
    public void initData() {
        adapter = new AllocationAdapter(this);
        xlist_view.setAdapter(adapter);
        // The add button is shown only when the stored network type is above 1: 2 shows it, while
        // 1 or 0 hides it.
        if(getPreferences().getServiceNetworkType()>1) {
            img_add.setVisibility(View.VISIBLE);
        }else {
            img_add.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        // Pull-up loading starts off. loadAllocations enables it once a page comes back non-empty,
        // or once any page after the first returns.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setXListViewListener(this);
        // addListneer registers the submit listener on this instance, so the popup must exist
        // before that runs.
        selectPopWindow = new AllocationSelectPopWindow(AllocationListActivity.this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still showing so no window stays attached to the finished
        // activity.
        if (selectPopWindow!=null && selectPopWindow.isShowing()){
            selectPopWindow.dismiss();
        }
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request. If that request fails, onError steps pageIndex
        // back so the next pull-up retries the same page.
        pageIndex++;
        loadAllocations();
    }

    @Override
    public void onRefresh() {
        // The old items are not cleared here. Page 1 replaces the list only when its response
        // arrives, so items stay visible during the refresh.
        pageIndex = 1;
        loadAllocations();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from the create or detail screen shows
        // fresh data. pageIndex is reset, but condition is kept.
        loadFilterOptions();
        pageIndex = 1;
        loadAllocations();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                Intent intent = new Intent(mContext, AllocationCreateActivity.class);
                startActivity(intent);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                Intent searchIntent = new Intent(mContext, AllocationSearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.img_filter:
                // The popup gets the latest options, which are still null if loadFilterOptions has
                // not yet succeeded.
                selectPopWindow.setFilterBean(filterResultValue);
               selectPopWindow.showPopup(rl);
                break;
            case R.id.tv_reset:
                // Reset clears the list and the condition, reloads page 1 without a filter,
                // refetches the options and hides the summary. The popup is reset with the options
                // held now, because the new fetch completes later.
                showLoadingDialog();
                allocations.clear();
                condition="";
                pageIndex=1;
                loadAllocations();
                loadFilterOptions();
                selectPopWindow.reset(filterResultValue);
                ll_show.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void loadAllocations() {
        // pageSize is fixed at 20. condition is appended as JSON text, or as nothing when no
        // filter is set.
        final String url = ConstantValue.getAllocationListUrl + "serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&pageSize=20&pageIndex=" + pageIndex;
        // Captures the page this request is for, since pageIndex can change before the response
        // arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed first page shows the empty view. A failed later page rolls pageIndex
                // back only if it still equals this request's page, so a newer refresh or
                // load-more is not undone.
                if (requestPage == 1){
                    showEmptyView();
                } else if (pageIndex == requestPage) {
                    pageIndex--;
                }
            }
            @Override
            public void onFinished() {
                // Runs after both success and error, closing the dialog and ending both the
                // refresh and load-more indicators.
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    Gson gson = new Gson();
                    AllocationListBean bean = gson.fromJson(result, AllocationListBean.class);
                    List<AllocationBean> lists = bean.getResultValue();
                    // Page 1 replaces the accumulated list, and later pages append to it.
                    if (requestPage == 1) {
                        allocations.clear();
                    }
                    // Only an empty first page disables pull-up and shows the empty view. An empty
                    // later page still enables pull-up and hides the empty view.
                    if (lists.isEmpty() && requestPage == 1) {
                        xlist_view.setPullLoadEnable(false);
                        showEmptyView();
                    } else {
                        xlist_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                    allocations.addAll(lists);
                    adapter.setItems(allocations);
                } catch (Exception e) {
                    e.printStackTrace();
                    showEmptyView();
                }

            }
        });
    }
    private void loadFilterOptions() {
        final String url = ConstantValue.getAllocationFilterUrl + "serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet( url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("ResultCode");
                        // Options are updated only when ResultCode is 0. On any other code, or on
                        // malformed JSON, the previous options stay.
                        if (code == 0) {
                            Gson gson = new Gson();
                            AllocationFilterBean filterBean = gson.fromJson(result, AllocationFilterBean.class);
                            filterResultValue = filterBean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

}
