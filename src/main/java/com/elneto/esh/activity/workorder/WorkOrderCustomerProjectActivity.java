/*
 * Lets the user pick one of a customer's projects from a paged, searchable list and returns it to
 * the caller. initData reads the customer id from the launching intent and loads page 1. The
 * search view, the search button, pull-to-refresh and load-more all call loadCustomerProjects with
 * the shared searchKey, pageIndex and pageSize fields. The HTTP callback parses the reply,
 * appendCustomerProjects advances pageIndex and updates the list, and onFinished stops whichever
 * animation loadingMore says is running. Tapping a row sends the project back as the "Data" extra
 * with RESULT_OK and finishes. addListneer and initData use the adapter and preferences that
 * initView creates, so initView has to run first.
 */
package com.elneto.esh.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.CustomerProjectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.workorder.CustomerProject;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.toolbar.DefaultNavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderCustomerProjectActivity extends BaseAnnotationActivity {
    SimpleSearchView cpSimpleSearchView;
    TextView tvGoSearch;
    RecyclerView recycleCustomerProject;
    SmartRefreshLayout refreshCustomerProject;
    /**
     * Intent extra key under which the caller passes the customer id that initData reads.
     */
    public static String customerIdFlagKey = "customerIdFlag";

    private String customerId;
    private LinearLayoutManager layoutManager;
    private CustomerProjectAdapter adapter;
    private Preferences preferences;
    /**
     * Passed to the adapter in initView and only changed in place, never reassigned; row clicks
     * index into it by position.
     */
    private List<CustomerProject> customerProjects = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It is reset to 1 for a new search, a cleared query or a
     * refresh, and raised only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String searchKey = "";
    /**
     * True while a load-more request is pending. It tells appendCustomerProjects to keep the
     * existing rows and tells finishRefresh which animation to stop.
     */
    private boolean loadingMore;

    @Override
    public void addListneer() {
        cpSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting starts over at page 1 with the new key; an empty key only shows a
                // toast in doSearch.
                searchKey = query;
                pageIndex = 1;
                doSearch();
                return false;
            }
        });

        // Clearing the query reloads page 1 without a filter. It bypasses doSearch, so there is no
        // empty-key check and no loading dialog.
        cpSimpleSearchView.setOnQueryDeleteListener(() -> {
            pageIndex = 1;
            searchKey = "";
            loadingMore = false;
            loadCustomerProjects(customerId, searchKey, pageIndex, pageSize);
        });

        adapter.setOnProjectItemClickListener(position -> {
            hideInput(mContext, cpSimpleSearchView);
            Intent intent = new Intent();
            // position comes from the adapter and indexes customerProjects, so the list and the
            // displayed rows must stay in step.
            intent.putExtra("Data", customerProjects.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        refreshCustomerProject.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex already names the next page, because appendCustomerProjects raised it
                // after the last non-empty page.
                loadingMore = true;
                loadCustomerProjects(customerId, searchKey, pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadingMore = false;
                loadCustomerProjects(customerId, searchKey, pageIndex, pageSize);
            }
        });
    }

    @Override
    public void initData() {
        // Read once; every later request reuses this value.
        customerId = getIntent().getStringExtra(customerIdFlagKey);
        loadCustomerProjects(customerId, searchKey, pageIndex, pageSize);
    }

    @Override
    public void initView() {
        DefaultNavigationBar.Builder builder =
                new DefaultNavigationBar.Builder(this);
        builder.setTitle(getString(R.string.title_customer_project));
        builder.setTitleColor(Color.WHITE);
        builder.create();
        ClassicsHeader header = new ClassicsHeader(this);
        refreshCustomerProject.setRefreshHeader(header);

        ClassicsFooter footer = new ClassicsFooter(this);
        refreshCustomerProject.setRefreshFooter(footer);
        preferences = new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        recycleCustomerProject.setLayoutManager(layoutManager);
        adapter = new CustomerProjectAdapter(this, customerProjects);
        recycleCustomerProject.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cp_list;
    }


    /**
     * Bound by the view binder to tvGoSearch's click. It takes the current query text directly
     * instead of waiting for a submit.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGoSearch:
                searchKey = cpSimpleSearchView.getQueryText();
                pageIndex = 1;
                doSearch();
                break;
        }
    }


    private void doSearch() {
        // Only a non-empty key triggers a request. The loading dialog shown here is hidden in the
        // callback's onFinished.
        if (!TextUtils.isEmpty(searchKey)) {
            showLoadingDialog();
            loadCustomerProjects(customerId, searchKey, pageIndex, pageSize);
        } else {
            Toast.makeText(mContext, getString(R.string.input_customer_keyword), Toast.LENGTH_SHORT).show();
        }
    }

    private void finishRefresh() {
        // Only a load-more needs loadingMore cleared here; a refresh or search already set it to
        // false.
        if (loadingMore) {
            loadingMore = false;
            refreshCustomerProject.finishLoadMore();
        } else {
            refreshCustomerProject.finishRefresh();
        }
    }

    private void loadCustomerProjects(String customerId, String searchKey, int pageIndex, int pageSize) {
        String url = buildRequestUrl(customerId, searchKey, pageIndex, pageSize);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Refresh and load-more never show the loading dialog, so hiding it matters only
                // for search requests. finishRefresh chooses which animation to stop.
                super.onFinished();
                hideLoadingDialog();
                finishRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is parsed as a BaseResponse wrapping a list of projects. A null parse
                // result leaves the list and the views unchanged.
                BaseResponse<List<CustomerProject>> baseResponse =
                        new Gson().fromJson(result, new TypeToken<BaseResponse<List<CustomerProject>>>() {
                        }.getType());
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        List<CustomerProject> customerProjects = baseResponse.getResultValue();
                        hideEmptyView();
                        appendCustomerProjects(customerProjects);
                    } else {
                        // pageIndex here is the loadCustomerProjects parameter captured by the
                        // callback, that is, the page that was requested. A failed first page
                        // therefore empties the list and shows the error text, while a failed
                        // later page leaves the rows untouched.
                        if (pageIndex == 1) {
                            WorkOrderCustomerProjectActivity.this.customerProjects.clear();
                            adapter.notifyDataSetChanged();
                            showEmptyView();
                            Toast.makeText(mContext, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    private String buildRequestUrl(String customerId, String searchKey, int pageIndex, int pageSize) {
        // The search key is URL encoded; the other parameters are concatenated without change. Example: page 2 of size 20 ends in
        // "&pageSize=20&pageIndex=2".
        String url = "http://app.example/newapi/"
                + "Customer/GetCustomerProjectsBySearchKey"
                + "?serviceSpaceId=" + preferences.getServiceSpaceId()
                + "&customerId=" + customerId
                + "&serviceNetworkType=" + preferences.getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pageSize=" + pageSize
                + "&pageIndex=" + pageIndex;
        return url;
    }

    private void appendCustomerProjects(List<CustomerProject> customerProjects) {
        // An empty or null page leaves pageIndex unchanged and shows the empty view. As a refresh
        // or a new search it also empties the list; after a load-more the loaded rows stay.
        if (customerProjects != null && customerProjects.size() > 0) {
            // Raised before the rows are added. For example, after page 1 arrives with 20 rows,
            // pageIndex becomes 2 and the next load-more asks for page 2.
            this.pageIndex++;
            if (!loadingMore)
                this.customerProjects.clear();
            this.customerProjects.addAll(customerProjects);
            adapter.notifyDataSetChanged();
        } else {
            if (!loadingMore) {
                this.customerProjects.clear();
                adapter.notifyDataSetChanged();
            }
            showEmptyView();
        }
    }

}
