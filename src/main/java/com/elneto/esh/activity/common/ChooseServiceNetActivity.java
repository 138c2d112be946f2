/*
 * Shows a paged list of service networks in the current service space, lets the user pick exactly
 * one, and returns it under "Data" with RESULT_OK. Pages of 20 are fetched with an optional search
 * key, and load-more appends to netList while page 1 replaces it. initView creates preferences,
 * the adapter and the search view, and addListneer and initData both use them, so initView has to
 * run first. A network passed in the intent is preselected and is returned if the user confirms
 * without tapping another row.
 */
package com.elneto.esh.activity.common;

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

/**
 * 选择服务网点
 */
public class ChooseServiceNetActivity extends BaseAnnotationActivity {
    /**
     * Assigned by the generated view binder.
     */
    RecyclerView mRecycleChooseNet;
    SmartRefreshLayout mRefreshChooseNet;
    TitleLayout tl;

    private Preferences preferences;
    private ServiceNetAdapter netAdapter;
    private LinearLayoutManager layoutManager;
    private SimpleSearchView searchView;
    private List<ServiceNetInfo> netList = new ArrayList<>();

    /**
     * Paging state shared by every load path. pageIndex is 1-based and is reset to 1 by a new
     * search, a cleared query or a refresh.
     */
    private int pageSize = 20;
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * ID of the network passed in by the caller. It is given to the adapter after each load and is
     * not changed by taps.
     */
    private String checkedNetId;

    private ServiceNetInfo selectedNet;

    @Override
    protected int getLayoutId() {
        return R.layout.choose_servicenet_layout;
    }

    @Override
    public void addListneer() {
        mRefreshChooseNet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request. onFinished winds it back if that
                // page fails to load.
                pageIndex++;
                loadNetworks(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadNetworks(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });

        netAdapter.setOnServiceItemClickListener(position -> {
            // Single choice: every row is unticked and then only the tapped one is ticked, and
            // that object becomes the value confirmSelection returns.
            selectedNet = netList.get(position);
            for (int i = 0; i < netList.size(); i++) {
                netList.get(i).setChecked(false);
            }
            netList.get(position).setChecked(true);
            netAdapter.notifyDataSetChanged();
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                loadNetworks(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The key is read from the search view rather than from the query argument. A
                // blank key shows a toast and does not reset paging.
                searchKey = searchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showGlobalToast("请输入服务网点名称");
                } else {
                    pageIndex = 1;
                    loadNetworks(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // May be null, in which case nothing is preselected and confirming shows a toast until a
        // row is tapped.
        selectedNet = getIntent().getParcelableExtra("choosedServiceNetItemFlag");
        if (selectedNet != null)
            checkedNetId = selectedNet.getID();
        loadNetworks(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    @Override
    public void initView() {
        tl
                .setRightTextVisible(true)
                .setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        confirmSelection();
                    }
                });

        // These objects must exist before addListneer and initData run, since both dereference
        // them.
        preferences = new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleChooseNet.setLayoutManager(layoutManager);
        mRefreshChooseNet.setRefreshHeader(new ClassicsHeader(this));
        mRefreshChooseNet.setRefreshFooter(new ClassicsFooter(this));
        mRefreshChooseNet.setEnableLoadMore(true);
        // Pull-to-refresh is disabled, so the refresh callback is not reached by pulling; pages
        // are added only by load-more.
        mRefreshChooseNet.setEnableRefresh(false);
        searchView = findViewById(R.id.simple_search_view);
        netAdapter = new ServiceNetAdapter(this, netList);
        mRecycleChooseNet.setAdapter(netAdapter);
    }

    /**
     * 页面中确定的逻辑
     */
    private void confirmSelection() {
        // Returns either the preselected network from the intent or the last tapped row.
        if (selectedNet != null) {
            Intent intent = new Intent();
            intent.putExtra("Data", selectedNet);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(mContext, getString(R.string.please_selected_service_net), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 组装URL
     */
    private String buildUrl(String spaceId, String netId) {
        // The base URL is joined directly to "serviceSpaceId=", so it has to supply the "?"
        // itself. With page 2 and the key "a b", the query reads
        // …serviceSpaceId=S&searchKey=a%20b&pageSize=20&pageIndex=2&serviceNetworkId=N.
        return ConstantValue.getCustomerServiceNetworksUrl
                + "serviceSpaceId=" + spaceId
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pageSize=" + pageSize
                + "&pageIndex=" + pageIndex
                + "&serviceNetworkId=" + netId;
    }

    /**
     * 加载网点数据
     */
    private void loadNetworks(String spaceId, String netId) {
        // Records which page this request asked for, so the rollback in onFinished can tell
        // whether pageIndex has moved since.
        final int requestedPage = pageIndex;
        HttpRequestUtils.httpGet(buildUrl(spaceId, netId), new HttpCommonCallBackListener() {
            // Set only when the server reports success; stays false on a null response, an error
            // response or a failed request.
            private boolean loaded;

            @Override
            public void onFinished() {
                super.onFinished();
                // Rolls back a failed load-more so the next attempt asks for the same page. For
                // example, with page 3 requested and not loaded, pageIndex drops back to 2. This
                // is skipped for page 1, or if a search or refresh already changed pageIndex.
                if (!loaded && requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--;
                }
                hideLoadingDialog();
                // Both refresh and load-more are finished whichever one started the request, so
                // neither indicator keeps spinning.
                mRefreshChooseNet.finishRefresh();
                mRefreshChooseNet.finishLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponse<List<ServiceNetInfo>>>() {
                }.getType();
                BaseResponse<List<ServiceNetInfo>> response = gson.fromJson(result, type);
                if (response != null) {
                    if (response.isSuccess()) {
                        loaded = true;
                        List<ServiceNetInfo> nets = response.getResultValue();
                        // Page 1 replaces the list and later pages append; the decision uses the
                        // current pageIndex, not requestedPage.
                        if (pageIndex == 1) {
                            netList.clear();
                        }
                        netList.addAll(nets);
                        // The adapter is handed the caller's original choice, not the row ticked
                        // since then.
                        netAdapter.setSelectedId(checkedNetId);
                        netAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
