/*
 * Lets the user pick one service network from a paged, searchable list and returns it to the
 * caller. initData takes the preselected item and the title word from the intent and loads page 1.
 * loadData fetches the current pageIndex with searchKey and replaces or appends into resultList.
 * syncChecked then re-marks the item whose ID matches selectedBean before the adapter is
 * refreshed. Search submit, clearing the search box and pull-to-refresh restart at page 1;
 * load-more advances pageIndex, and a failed request steps it back.
 */
package com.elneto.esh.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.settlement.netsettlement.NetSettlementChooseNetAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点选择列表
 */
public class HomeFragmentDataChooseNetActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private NetSettlementChooseNetAdapter adapter;//适配器对象
    private String searchKey = "";
    XListView list_view;
    SimpleSearchView mySimpleSearchView;//搜索框
    TitleLayout tl;
    Button btn;
    private List<NetSettlementChooseNetBean.ResultValueBean> resultList = new ArrayList<>();//网点列表
    /**
     * Replaced in initData by the intent extra "data". syncChecked calls getID on it, so that
     * extra must be present with a non-null ID once a non-empty page arrives.
     */
    private NetSettlementChooseNetBean.ResultValueBean selectedBean = new NetSettlementChooseNetBean.ResultValueBean();//选中的网点
    /**
     * 1-based page number sent with each request.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_datacenter_choose_net;
    }

    @Override
    public void addListneer() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns selectedBean under the key "list". If no row was tapped, this is still
                // the item from the intent, or its matching list entry.
                Intent in = new Intent();
                in.putExtra("list", selectedBean);
                setResult(RESULT_OK, in);
                finish();
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                filters.clear();
                // Unchecks every row so that only the tapped one stays checked.
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setChecked(false);
                }
                // The click position is one ahead of the resultList index: position 1 selects
                // element 0.
                resultList.get(position - 1).setChecked(true);
                selectedBean = resultList.get(position - 1);
                adapter.setData(resultList);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // An empty query only shows a toast and leaves the current list in place.
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    searchData();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query reloads the unfiltered list from page 1.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadData();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied box triggers the reload; other edits wait for a submit.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadData();
                }
            }
        });
    }

    @Override
    public void initData() {
        filters.clear();
        selectedBean = (NetSettlementChooseNetBean.ResultValueBean) getIntent().getSerializableExtra("data");
        String title = getIntent().getStringExtra("title");
        tl.setTitle("选择" + title);
        mySimpleSearchView.setQueryHint("请输入" + title + "名称");
        loadData();
    }

    @Override
    public void initView() {
        tl.setRight3Visible(false).setRightTextVisible(false).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
            }
        });
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);// 设置上拉加载不可用
        list_view.setXListViewListener(this);//设置上下拉刷新监听器
        adapter = new NetSettlementChooseNetAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request. onError steps it back, so the same page is
        // requested again next time.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }
    private void searchData() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_search_content);
        } else {
            // A new search starts from page 1, with the old rows cleared before the request.
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadData();
        }
    }

    /**
     * Matches by ID rather than by object, and swaps selectedBean for the list's own instance so
     * the returned item is the one shown as checked. With no match, every row is unchecked and
     * selectedBean keeps its previous object.
     */
    private void syncChecked() {
        for (int i = 0; i < resultList.size(); i++) {
            if (selectedBean.getID().equals(resultList.get(i).getID())) {
                resultList.get(i).setChecked(true);
                selectedBean = resultList.get(i);
            } else {
                resultList.get(i).setChecked(false);
            }
        }

    }

    private List<BaseFilter> filters = new ArrayList<>();

    private void loadData() {
        // The page size is fixed at 20, and searchKey is appended percent-encoded.
        String url = ConstantValue.getServiceNetworksUrl + getPreferences().getServiceSpaceId() + "&pageSize=" + 20 + "&pageIndex=" + pageIndex + "&searchKey=" + Uri.encode(searchKey) + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Rolls back the page advanced by onLoadMore; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // The empty view is shown only when no rows remain from earlier pages.
                if (resultList.isEmpty()) {
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Ends both pull indicators along with the loading dialog.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                NetSettlementChooseNetBean chooseNetBean = new Gson().fromJson(result, NetSettlementChooseNetBean.class);
                // Page 1 replaces the list; later pages append to it.
                if (pageIndex == 1)
                    resultList.clear();
                // A ResultCode of -1 on a later page shows a no-more toast, yet its result list is
                // still appended.
                if (pageIndex != 1 && chooseNetBean.getResultCode() == -1) {
                    showToast(R.string.no_till_more);
                }
                resultList.addAll(chooseNetBean.getResultValue());
                // Load-more is enabled whenever the list has rows and disabled when it is empty.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // Checked flags are set before the adapter gets the list, so the preselected
                // network shows as checked.
                syncChecked();
                adapter.setData(resultList);
            }
        });
    }
}
