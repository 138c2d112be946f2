/*
 * Shows a paged, searchable list of one customer's projects and returns the tapped project to the
 * caller as the activity result. initView builds the toolbar, refresh header and footer,
 * preferences and adapter, and initData then requests the first page. Search submit, the search
 * button, clearing the search box, pull-to-refresh and load-more all go through loadProjects,
 * which issues an HTTP GET. The shared fields pageIndex, searchKey and isLoadingMore decide which
 * page is requested and whether results replace or extend the projects list.
 */
package com.elneto.esh.activity.workorder;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.CustomerProjectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.workorder.CustomerProject;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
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

public class CustomerProjectActivity extends BaseAnnotationActivity {

    @BindView(R.id.cp_SimpleSearchView)
    SimpleSearchView cpSimpleSearchView;
    @BindView(R.id.tv_goSearch)
    TextView tvGoSearch;
    @BindView(R.id.recycle_customer_project)
    RecyclerView recycleCustomerProject;
    @BindView(R.id.refresh_customer_project)
    SmartRefreshLayout refreshCustomerProject;

    /**
     * Intent extra key callers use to pass the customer id; read in initData.
     */
    public static String customerIdExtraKey = "customerIdFlag";//客户id
    private String customerId;

    private Preferences preferences;

    /**
     * Next page to request, starting at 1; appendProjects advances it after each non-empty page,
     * and every fresh search or refresh sets it back to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String searchKey = "";

    /**
     * Set by load-more so appendProjects appends instead of replacing; finishRefreshing clears it
     * again.
     */
    private boolean isLoadingMore;//是否加载更多

    private CustomerProjectAdapter adapter;
    private List<CustomerProject> projects = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_project;
    }

    @Override
    public void addListneer() {
        cpSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                pageIndex = 1;
                searchProjects();
                return false;
            }
        });

        // Clearing the query falls back to the unfiltered first page; unlike a search, it shows no
        // loading dialog.
        cpSimpleSearchView.setOnQueryDeleteListener(() -> {
            pageIndex = 1;
            searchKey = "";
            isLoadingMore = false;
            loadProjects(customerId, searchKey, pageIndex, pageSize);
        });

        // position indexes projects directly; the chosen project goes back under the "Data" extra
        // with RESULT_OK and the screen closes.
        adapter.setOnProjectItemClickListener(position -> {
            hideInput(mContext, cpSimpleSearchView);

            Intent intent = new Intent();
            intent.putExtra("Data", projects.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });

        //加载监听 和刷新监听
        refreshCustomerProject.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadingMore = true;
                loadProjects(customerId, searchKey, pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh also drops any active search key and reloads page 1.
                pageIndex = 1;
                searchKey = "";
                isLoadingMore = false;
                loadProjects(customerId, searchKey, pageIndex, pageSize);
            }
        });

    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra(customerIdExtraKey);
        LogUtils.log("CustomerProjectActivity", "mCustomerId:" + customerId);

        // Must run after initView, since the URL reads preferences and the results go to the
        // adapter created there.
        loadProjects(customerId, searchKey, pageIndex, pageSize);

    }

    @Override
    public void initView() {
        DefaultNavigationBar.Builder builder = new DefaultNavigationBar.Builder(this);
        builder.setTitle(getString(R.string.title_customer_project));
        builder.setTitleColor(Color.WHITE);
        builder.build();


        //设置经典样式的 Header
        refreshCustomerProject.setRefreshHeader(new ClassicsHeader(this));
        //设置经典样式的 Footer
        refreshCustomerProject.setRefreshFooter(new ClassicsFooter(this));

        preferences = new Preferences(this);

        layoutManager = new LinearLayoutManager(this);
        recycleCustomerProject.setLayoutManager(layoutManager);

        adapter = new CustomerProjectAdapter(this, projects);
        recycleCustomerProject.setAdapter(adapter);
    }

    @OnClick({
            R.id.tv_goSearch
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // The button reads the search box text itself, whereas a keyboard submit receives
                // the query as an argument.
                searchKey = cpSimpleSearchView.getQueryText();
                pageIndex = 1;
                searchProjects();
                break;

            default:
                break;
        }
    }

    private void searchProjects() {
        // An empty key sends no request and only shows a hint, so returning to the full list goes
        // through the delete listener instead.
        if (!TextUtils.isEmpty(searchKey)) {
            showLoadingDialog();
            loadProjects(customerId, searchKey, pageIndex, pageSize);
        } else {
            Toast.makeText(mContext, getString(R.string.input_customer_keyword), Toast.LENGTH_SHORT).show();
        }
    }

    private void finishRefreshing() {
        // Ends whichever gesture started the request; the flag is reset here so the next request
        // replaces rather than appends unless load-more sets it again.
        if (isLoadingMore) {
            isLoadingMore = false;
            refreshCustomerProject.finishLoadMore();
        } else {
            refreshCustomerProject.finishRefresh();
        }
    }

    /**
     * The pageIndex and searchKey parameters shadow the fields; the final pageIndex is the page
     * this request asked for and is what the failure branch checks, while appendProjects advances
     * the field.
     */
    private void loadProjects(String customerId, String searchKey, final int pageIndex, int pageSize) {
        String customerProjectUrl = buildProjectsUrl(customerId, searchKey, pageIndex, pageSize);

        LogUtils.log("CustomerProjectActivity", "customerProjectUrl:" + customerProjectUrl);

        HttpRequestUtils.httpGet(customerProjectUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Stops the refresh or load-more indicator started for this request.
                finishRefreshing();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtils.log("CustomerProjectActivity", "CustomerProject-result-:" + t);

                BaseResponse bResponse = new Gson().fromJson(t, new TypeToken<BaseResponse<List<CustomerProject>>>() {
                }.getType());

                if (bResponse != null) {
                    if (bResponse.isSuccess()) {

                        List<CustomerProject> projectList = (List<CustomerProject>) bResponse.getResultValue();

                        appendProjects(projectList);

                        // Example: a load-more that returns an empty page calls showEmptyView in
                        // appendProjects, but the list still holds earlier items, so the empty
                        // view is hidden again here.
                        if (!projects.isEmpty()) {
                            hideEmptyView();
                        }

                    } else {

                        // Only a failed first page clears the list and shows the server's error; a
                        // failed later page leaves the loaded items as they were.
                        if (pageIndex == 1) {
                            projects.clear();
                            adapter.notifyDataSetChanged();

                            showEmptyView();
                            Toast.makeText(mContext, bResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

            }
        });
    }

    private String buildProjectsUrl(String customerId, String searchKey, int pageIndex, int pageSize) {
        // Customer id and search key pass through Uri.encode, while the three preference values
        // are appended as returned.
        return "http://app.service.example/newapi/Customer/GetCustomerProjectsBySearchKey?serviceSpaceId="
                + preferences.getServiceSpaceId()
                + "&customerId=" + Uri.encode(customerId)
                + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                + "&serviceNetworkType=" + preferences.getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pageSize=" + pageSize
                + "&pageIndex=" + pageIndex;
    }

    private void appendProjects(List<CustomerProject> projectList) {
        // Example: page 1 returns 20 items, so pageIndex becomes 2; a refresh replaces the list
        // with them, a load-more adds them after the current ones.
        if (projectList != null && projectList.size() > 0) {

            pageIndex++;

            if (!isLoadingMore) {
                projects.clear();
            }

            projects.addAll(projectList);
            adapter.notifyDataSetChanged();
        } else {
            // An empty result clears the list only for a first page or refresh; on load-more the
            // loaded items stay.
            if (!isLoadingMore) {
                projects.clear();
                adapter.notifyDataSetChanged();
            }
            showEmptyView();
        }
    }

}
