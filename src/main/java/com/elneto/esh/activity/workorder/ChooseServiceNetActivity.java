/*
 * Shows a paged, searchable list of service networks fetched as JSON, lets the user mark one row,
 * and hands that row back to the caller under the "Data" extra with RESULT_OK. initView builds the
 * toolbar, list and refresh layout, and addListneer then dereferences the adapter and searchView
 * created there, so it depends on initView having run. initData reads any preselected network and
 * loads the first page. Load-more, search and clear-search all set pageIndex or searchKey and call
 * loadServiceNets, which reads both fields when it builds the URL and appends to or replaces the
 * shared serviceNets list.
 */
package com.elneto.esh.activity.workorder;

import com.elneto.esh.R;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import com.elneto.esh.adapter.workorder.ServiceNetAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.ServiceNetWorks;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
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

//选择服务网点
public class ChooseServiceNetActivity extends BaseAnnotationActivity {

    RecyclerView mRecycleChooseNet;
    SmartRefreshLayout mRefreshChooseNet;

    private ServiceNetAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * This is the same list instance handed to the adapter, so in-place changes followed by
     * notifyDataSetChanged update the screen; reassigning it would detach the adapter.
     */
    private List<ServiceNetInfo> serviceNets = new ArrayList<>();
    private int pageSize = 20;
    /**
     * One-based page number; it is raised before a load-more request and lowered again in
     * onFinished if that page does not load.
     */
    private int pageIndex = 1;
    /**
     * An empty key means no name filter; it is percent-encoded into each request URL.
     */
    private String searchKey = "";

    ///////查询视图///////
    private SimpleSearchView searchView;

    /**
     * The row returned on confirm; it starts as the network passed in by the caller and is
     * replaced by each row click.
     */
    private ServiceNetInfo selectedServiceNet;

    /**
     * 接收传递过来的值
     */
    private String selectedServiceNetId;

    final List<ServiceNetWorks.ServiceNetWorkItem> serviceNetItems = new ArrayList<>();

    /**
     * Supplies the service space id and service network id sent with every request.
     */
    private Preferences preferences;

    public ChooseServiceNetActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_choose_servicenet;
    }

    @Override
    public void initView() {
        DefaultNavigationBar.Builder builder = new DefaultNavigationBar.Builder(this);
        builder.setTitle(getString(R.string.title_choose_service_net));//修改title
        builder.setRightText(getString(R.string.confirm));
        builder.setTitleColor(Color.WHITE);
        builder.setRightTextColor(Color.WHITE);
        builder.setRightClickListener(v -> confirmSelection());
        builder.create();

        preferences = new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleChooseNet.setLayoutManager(layoutManager);
        //列表刷新
        mRefreshChooseNet.setRefreshHeader(new ClassicsHeader(this));
        mRefreshChooseNet.setRefreshFooter(new ClassicsFooter(this));
        // Only load-more is enabled; with pull-down refresh off, page 1 is reloaded through the
        // search box instead.
        mRefreshChooseNet.setEnableLoadMore(true);
        mRefreshChooseNet.setEnableRefresh(false);

        // The search view is looked up directly rather than through the view binder.
        searchView = (SimpleSearchView) findViewById(R.id.ll_repeat);   //查询View

        // The adapter shares serviceNets rather than receiving a copy.
        adapter = new ServiceNetAdapter(this, serviceNets);
        mRecycleChooseNet.setAdapter(adapter);

    }

    /**
     * 确认操作
     */
    private void confirmSelection() {
        // With nothing selected the screen stays open and only shows a toast.
        if (selectedServiceNet != null) {
            Intent intent = new Intent();
            intent.putExtra("Data", selectedServiceNet);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(mContext, getString(R.string.please_selected_service_net), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initData() {

        //接收传进来的值
        Intent intent = getIntent();
        // getParcelableExtra returns null when the caller passed no selection, and then no id is
        // kept for marking.
        selectedServiceNet = intent.getParcelableExtra("choosedServiceNetItemFlag");
        if (selectedServiceNet != null) {
            // Only the id is kept, because each successful load passes it to the adapter so the
            // preselected row can be marked in every new page.
            selectedServiceNetId = selectedServiceNet.getID();
        }
        // The first request uses pageIndex 1 and the empty searchKey.
        loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    @Override
    public void addListneer() {
        mRefreshChooseNet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment must come first because the URL reads pageIndex; for example,
                // moving from page 2 to 3, a failed response makes onFinished restore 2 so the
                // next load-more asks for page 3 again.
                ++pageIndex;
                loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });

        // Selection is single-choice: every flag is cleared, then only the tapped row is set, so
        // tapping row 3 after row 1 leaves just row 3 checked.
        adapter.setOnServiceItemClickListener(position -> {
            // The adapter position is used directly as the index into serviceNets.
            selectedServiceNet = serviceNets.get(position);
            //初始化
            for (int i = 0; i < serviceNets.size(); i++) {
                serviceNets.get(i).setChecked(false);
            }
            //已经被选中的设置为true
            serviceNets.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
        });

        //点击搜索框中的X关闭按钮
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the box resets to page 1 with no filter, so the response replaces the
                // whole list.
                searchKey = "";
                pageIndex = 1;
                loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });
        //点击输入法上的搜索按钮，执行搜索命令
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The key is read from the view rather than from the query argument.
                searchKey = searchView.getQueryText();
                // An empty key only shows a toast and sends no request.
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showGlobalToast("请输入服务网点名称");
                } else {
                    pageIndex = 1;
                    loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
                }
                return false;
            }
        });
    }

    /**
     * Only searchKey is percent-encoded; the ids go in as given. For example, key "a b" on page 2
     * yields "...&searchKey=a%20b&pageSize=20&pageIndex=2&serviceNetworkId=...".
     */
    private String buildServiceNetUrl(String serviceSpaceId, String serviceNetworkId) {
        return "http://app.service.example/newapi/Customer/GetServiceNetworks" + "?serviceSpaceId=" + serviceSpaceId + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex
                + "&serviceNetworkId=" + serviceNetworkId;
    }

    private void loadServiceNets(String serviceSpaceId, String serviceNetworkId) {
        String serviceNetsUrl = buildServiceNetUrl(serviceSpaceId, serviceNetworkId);
        LogUtils.log("ChooseServiceNetActivit", "服务网点url：" + serviceNetsUrl);
        // The page this request asked for is captured so onFinished can tell whether pageIndex has
        // moved on since, for example after a search reset it to 1.
        final int requestedPage = pageIndex;
        HttpRequestUtils.httpGet(serviceNetsUrl, new HttpCommonCallBackListener() {
            // Per-request flag, set only when the server reports success.
            private boolean loaded;

            @Override
            public void onFinished() {
                super.onFinished();
                // Rollback applies only to pages above 1, and only when no later action has
                // already changed pageIndex.
                if (!loaded && requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--;
                }
                hideLoadingDialog();
                // Both indicators are stopped because the same callback serves refresh and
                // load-more requests.
                mRefreshChooseNet.finishRefresh();
                mRefreshChooseNet.finishLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ChooseServiceNetActivit", "ServiceNetworks-result：" + result);
                Gson gson = new Gson();
                BaseResponse<List<ServiceNetInfo>> br = gson.fromJson(result, new TypeToken<BaseResponse<List<ServiceNetInfo>>>() {
                }.getType());
                // A null parse result skips all handling, leaving loaded false so onFinished rolls
                // back the page.
                if (br != null) {
                    if (br.isSuccess()) { //请求成功
                        loaded = true;
                        List<ServiceNetInfo> serviceNetInfos = br.getResultValue();
                        // Page 1 replaces the list; later pages append to it.
                        if (pageIndex == 1) {
                            serviceNets.clear();
                        }
                        serviceNets.addAll(serviceNetInfos);
                        // The preselected id is passed again after each load so newly appended
                        // rows can be matched against it.
                        adapter.setSelectedId(selectedServiceNetId);
                        adapter.notifyDataSetChanged();
                    } else { //请求失败
                        // The server's message is shown and loaded stays false, so the requested
                        // page is rolled back.
                        Toast.makeText(mContext, br.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


}
