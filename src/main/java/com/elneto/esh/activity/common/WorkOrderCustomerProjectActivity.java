/*
 * Lets the user pick one of a customer's projects from a paged, searchable list and returns it to
 * the caller. The customer id comes from the launching intent. Each load goes through
 * loadCustomerProjects, which builds the request URL from the current key and page and then hands
 * the parsed rows to appendProjects. pageIndex, isLoadMore and searchKey are fields shared by the
 * search box, the pull-to-refresh and load-more callbacks and the response handler. Picking a row
 * ends the activity with that project as the result.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.CustomerProjectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.CustomerProject;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目名称
 */
public class WorkOrderCustomerProjectActivity extends BaseAnnotationActivity {
    /**
     * Intent extra key that carries the customer id. initData reads it once, and every later
     * request reuses that id.
     */
    public static String CUSTOMER_ID_EXTRA_KEY="customerIdFlag";
    SimpleSearchView cpSimpleSearchView;
    TextView tvGoSearch;
    RecyclerView recycleCustomerProject;
    SmartRefreshLayout refreshCustomerProject;
    TitleLayout tl;
    private LinearLayoutManager layoutManager;
    private CustomerProjectAdapter adapter;
    //页索引
    private int pageIndex = 1;
    //页大小
    private int pageSize = 20;
    //是否是加载更多
    private boolean isLoadMore;
    //检索关键字
    private String searchKey = "";
    /**
     * Passed to the adapter in initView and only changed in place with clear and addAll, each
     * change followed by notifyDataSetChanged.
     */
    private List<CustomerProject> customerProjects = new ArrayList<>();
    private String customerId;
    private Preferences preferences;

    // 布局资源
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cp_list;
    }

    // 添加监听器
    @Override
    public void addListneer() {
        // The adapter is created in initView and the item listener below uses it, so initView must
        // run before this method.
        cpSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey=query;
                pageIndex=1;
                search();
                return false;
            }
        });
        // 单击搜索框取消按钮
        cpSimpleSearchView.setOnQueryDeleteListener(() -> {
            // Clearing the query reloads the unfiltered list from page 1. Unlike search(), it
            // skips the empty-key check and shows no loading dialog.
            pageIndex = 1;
            searchKey = "";
            isLoadMore = false;
            loadCustomerProjects(customerId,searchKey,pageIndex,pageSize);
        });
        // position indexes customerProjects. The chosen project goes back as the "Data" extra with
        // RESULT_OK, and the picker closes.
        adapter.setListener(position -> {
            hideInput(mContext,cpSimpleSearchView);
            Intent intent = new Intent();
            intent.putExtra("Data", customerProjects.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
        // 加载更多、刷新监听
        refreshCustomerProject.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the current pageIndex, which appendProjects has already moved past the
                // last non-empty page it received.
                isLoadMore = true;
                loadCustomerProjects(customerId,searchKey,pageIndex,pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                isLoadMore = false;
                loadCustomerProjects(customerId,searchKey,pageIndex,pageSize);
            }

        });
    }

    // 初始化数据
    @Override
    public void initData() {
        //客户ID
        customerId = getIntent().getStringExtra(CUSTOMER_ID_EXTRA_KEY);
        // The first load uses page 1 and an empty key, which gives this customer's unfiltered
        // list.
        loadCustomerProjects(customerId,searchKey,pageIndex,pageSize);
    }

    // 初始化视图
    @Override
    public void initView() {
        // Closing goes to MainActivity without setting a result.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        refreshCustomerProject.setRefreshHeader(new ClassicsHeader(this));//设置 Header 为 经典样式
        refreshCustomerProject.setRefreshFooter(new ClassicsFooter(this));//设置 Footer 为 经典样式
        preferences=new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        recycleCustomerProject.setLayoutManager(layoutManager);
        adapter = new CustomerProjectAdapter(this, customerProjects);
        recycleCustomerProject.setAdapter(adapter);
    }

    // 控件事件处理
    public void onViewClicked(View view) {
        // The go-search button reads the typed text and restarts from page 1. search() turns away
        // an empty key with a toast.
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey=cpSimpleSearchView.getQueryText();
                pageIndex=1;
                search();
        }
    }


    /**
     * 停止刷新状态
     */
    private void finishRefreshing() {
        // Stops whichever indicator the request started. It also clears isLoadMore, so the next
        // load counts as a refresh unless onLoadMore sets the flag again.
        if (isLoadMore) {
            isLoadMore = false;
            refreshCustomerProject.finishLoadMore();
        } else {
            refreshCustomerProject.finishRefresh();
        }
    }
    private String buildUrl(String customerId,String searchKey,int pageIndex,int pageSize){
        // The search key is URL encoded, and the other parameters are appended raw. For example, pageSize 20 and
        // pageIndex 3 end the URL with &pageSize=20&pageIndex=3.
        return ConstantValue.getCustomerProjectsBySearchKeyUrl + preferences.getServiceSpaceId()
                + "&customerId=" + customerId
                + "&enabledState=1&serviceNetworkType=" + preferences.getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=" + pageSize
                + "&pageIndex=" + pageIndex;
    }

    // 加载客户项目
    private void loadCustomerProjects(String customerId,String searchKey,int pageIndex,int pageSize) {
        String url = buildUrl(customerId, searchKey, pageIndex, pageSize);
        // onFinished hides the loading dialog and stops the refresh indicator for every request,
        // whatever the outcome.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                finishRefreshing();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                Gson gson = new Gson();
                BaseResponse<List<CustomerProject>> response = gson.fromJson(data, new TypeToken<BaseResponse<List<CustomerProject>>>() {
                }.getType());
                // A null parse result is ignored, and the list stays as it was.
                if (response != null) {
                    if (response.isSuccess()) {
                        List<CustomerProject> projects = response.getResultValue();
                        hideEmptyView();
                        appendProjects(projects);
                    } else {
                        // This pageIndex is the method parameter, which hides the field. Only a
                        // failed first-page request clears the list, shows the empty view and
                        // shows the error; a failed later page keeps the rows already loaded.
                        if (pageIndex == 1) {
                            customerProjects.clear();
                            adapter.notifyDataSetChanged();
                            showEmptyView();
                            Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });
    }

    // 通过关键字搜索
    private void search() {
        // Only a non-empty key is sent. The loading dialog shown here is closed in onFinished.
        if (!TextUtils.isEmpty(searchKey)) {
            showLoadingDialog();
            loadCustomerProjects(customerId,searchKey,pageIndex,pageSize);
        } else {
            Toast.makeText(mContext, getString(R.string.please_input_search_key), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * pageIndex advances only when a page has rows. Example: page 1 returns 20 rows, so pageIndex
     * becomes 2 and the next load-more asks for page 2; if page 2 comes back empty, pageIndex
     * stays at 2.
     */
    private void appendProjects(List<CustomerProject> projects) {
        if (projects != null && projects.size() > 0) {
            pageIndex++;
            if (!isLoadMore) {
                customerProjects.clear();
            }
            customerProjects.addAll(projects);
            adapter.notifyDataSetChanged();
        } else {
            // An empty page shows the empty view. A refresh or a new search also empties the list,
            // while after a load-more the rows already loaded stay.
            if (!isLoadMore) {
                customerProjects.clear();
                adapter.notifyDataSetChanged();
            }
            showEmptyView();
        }
    }

}
