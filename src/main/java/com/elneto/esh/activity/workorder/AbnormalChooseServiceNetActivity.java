/*
 * Lets the user pick one service network for a work order from a paged, searchable list and hands
 * it back to the caller. Each load builds a GET URL from the stored service space and network ids,
 * the work order id, searchKey, pageSize and pageIndex. The result either replaces serviceNets
 * (page 1) or is appended to it. Pull-to-refresh, load-more, search submit and search clear all go
 * through loadServiceNets, and a failed page load rolls pageIndex back. Tapping a row makes it the
 * only checked item, and the title's right text returns it with RESULT_OK.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.ServiceNetAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AbnormalChooseServiceNetActivity extends BaseAnnotationActivity {
    TitleLayout tl;
    RecyclerView mRecycleChooseNet;
    SmartRefreshLayout mRefreshChooseNet;
    private List<ServiceNetInfo> serviceNets = new ArrayList<>();
    private LinearLayoutManager manager;
    private ServiceNetAdapter adapter;
    /**
     * pageSize stays 20; pageIndex is 1-based and is reset to 1 by refresh, search and clear.
     */
    private int pageSize = 20;
    private int pageIndex = 1;
    /**
     * Empty means no filter; it is URL-encoded when placed in the request.
     */
    private String searchKey = "";
    private Preferences preferences;
    private SimpleSearchView searchView;
    /**
     * Holds either the network passed in by the caller or the last tapped row; confirmChoice needs
     * it to be non-null.
     */
    private ServiceNetInfo chosenServiceNet;
    private String workOrderId;
    /**
     * Id of the network passed in by the caller; after each successful load it goes to
     * adapter.setSelectedId.
     */
    private String serviceNetId;

    @Override
    public void addListneer() {
        //刷新监听
        mRefreshChooseNet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances the page before loading; if that page fails,
                // loadServiceNets's onFinished moves pageIndex back.
                pageIndex++;
                loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });
        adapter.setOnServiceItemClickListener(position -> {
            // Single selection: for example, tapping row 2 after row 0 unchecks every row, checks
            // row 2 and makes it the result of confirmChoice.
            chosenServiceNet = serviceNets.get(position);
            //将所有的都不选中
            for (int i = 0; i < serviceNets.size(); i++) {
                serviceNets.get(i).setChecked(false);
            }
            serviceNets.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
        });
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query drops the filter and reloads from the first page.
                searchKey = "";
                pageIndex = 1;
                //刷新数据
                loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query only shows a prompt and keeps the current results. searchKey
                // keeps its previous value, so later paging matches the shown results.
                String text = searchView.getQueryText();
                if (TextUtils.isEmpty(text)) {
                    CommonUtil.showGlobalToast("请输入服务网点名称");
                } else {
                    searchKey = text;
                    pageIndex = 1;
                    loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // A network passed in by the caller becomes the current choice, so confirming without
        // tapping a row returns it unchanged.
        ServiceNetInfo serviceNetInfo = getIntent().getParcelableExtra("choosedServiceNetItemFlag");
        workOrderId = getIntent().getStringExtra("work_order_id");
        if (serviceNetInfo != null) {
            chosenServiceNet = serviceNetInfo;
            serviceNetId = chosenServiceNet.getID();
        }
        // Reads preferences, which initView creates, so initView has to have run first.
        loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false)
                .setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent backIntent = new Intent(mContext, MainActivity.class);
                        backIntent.putExtra("fragment_type", 3);
                        startActivity(backIntent);
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        confirmChoice();
                    }
                });
        preferences = new Preferences(this);
        manager = new LinearLayoutManager(this);
        mRecycleChooseNet.setLayoutManager(manager);
        mRefreshChooseNet.setRefreshHeader(new ClassicsHeader(this));
        mRefreshChooseNet.setRefreshFooter(new ClassicsFooter(this));
        mRefreshChooseNet.setEnableLoadMore(true);
        mRefreshChooseNet.setEnableRefresh(true);
        // The adapter shares the serviceNets list object, so loads that change that list only need
        // notifyDataSetChanged.
        adapter = new ServiceNetAdapter(this, serviceNets);
        mRecycleChooseNet.setAdapter(adapter);
        searchView = findViewById(R.id.search_view);
    }

    /**
     * Returns the choice under the "Data" extra with RESULT_OK and closes; with nothing chosen it
     * only shows a toast and stays open.
     */
    private void confirmChoice() {
        if (chosenServiceNet != null) {
            Intent data = new Intent();
            data.putExtra("Data", chosenServiceNet);
            setResult(RESULT_OK,data);
            finish();
        } else {
            Toast.makeText(mContext, getString(R.string.noSelectNet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The serviceNetId parameter is the network id from preferences and hides the field of the
     * same name. Only searchKey is encoded; for example, space S, order W, key "a b", page 2 and
     * network N give
     * ...serviceSpaceId=S&workOrderId=W&searchKey=a%20b&pageSize=20&pageIndex=2&serviceNetworkId=N.
     */
    private String buildUrl(String serviceSpaceId, String serviceNetId) {
        String url = ConstantValue.getWorkOrderServiceNetworksUrl +
                "serviceSpaceId=" +
                serviceSpaceId +
                "&workOrderId=" +
                workOrderId +
                "&searchKey=" +
                Uri.encode(searchKey) +
                "&pageSize=" +
                pageSize +
                "&pageIndex=" +
                pageIndex +
                "&serviceNetworkId=" +
                serviceNetId;
        return url;
    }


    private void loadServiceNets(String serviceSpaceId, String serviceNetworkId) {
        String url = buildUrl(serviceSpaceId, serviceNetworkId);
        // The page this request asks for, kept so onFinished can compare it with pageIndex after
        // the reply.
        final int requestedPage = pageIndex;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            // Set only when a successful reply has been applied; it stays false on network errors,
            // null replies and error responses.
            private boolean loaded;

            @Override
            public void onFinished() {
                super.onFinished();
                // Rolls back a failed load-more: for example, if page 3 fails while pageIndex is
                // still 3, it returns to 2 and the next load-more asks for 3 again. Page 1 is
                // never rolled back, and neither is a page that a refresh or search has already
                // reset.
                if (!loaded && requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--;
                }
                hideLoadingDialog();
                // Both spinners are stopped, whichever gesture started the load.
                mRefreshChooseNet.finishRefresh();
                mRefreshChooseNet.finishLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<BaseResponse<List<ServiceNetInfo>>>() {
                }.getType();
                Gson gson = new Gson();
                BaseResponse<List<ServiceNetInfo>> response = gson.fromJson(result, type);
                if (response != null) {
                    if (response.isSuccess()) {
                        List<ServiceNetInfo> serviceNetInfos = response.getResultValue();
                        loaded = true;
                        // Page 1 replaces the list and any later page is appended, so refreshes
                        // and new searches start from a clean list.
                        if (pageIndex == 1) {
                            serviceNets.clear();
                        }
                        serviceNets.addAll(serviceNetInfos);
                        adapter.setSelectedId(serviceNetId);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An error response shows the server message and leaves the list
                        // unchanged.
                        Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal_choose_service_net;
    }
}
