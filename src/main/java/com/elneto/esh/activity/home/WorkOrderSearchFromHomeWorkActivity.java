/*
 * Screen for searching work orders by a typed key, paging the results into a load-more list.
 * Filters arrive as intent extras in initView. A keyboard submit or a tap on tv_search goes
 * through search, which resets paging and calls loadOrders, while onLoadMore asks loadOrders for
 * the next page. Each response is appended to items, the list handed to the adapter, and decides
 * which of emptyLayout, the list and the base class's empty view is shown. Emptying the search box
 * puts the screen back to its starting look.
 */
package com.elneto.esh.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.home.WorkOrderCustomerAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.SpaceWorkOrderList;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页(工作)进入的查询
 */

public class WorkOrderSearchFromHomeWorkActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {

    TitleLayout tl;
    private LinearLayout emptyLayout;
    private SimpleSearchView searchView;
    private XListView listView;
    private WorkOrderCustomerAdapter adapter;

    /**
     * Rows from every page fetched for the current key, in arrival order; it is mutated in place
     * and followed by notifyDataSetChanged.
     */
    private List<WorkOrderItemDetail> items = new ArrayList<>();
    /**
     * One-based page number sent with each request; search sets it to 1 and onLoadMore adds one
     * before asking.
     */
    private int pageIndex = 1;
    /**
     * True only while a load-more request is in flight; it blocks further page requests and picks
     * the toast branch when the server answers with a non-zero code.
     */
    private boolean loading;
    private String viewTypeFlag = "";
    private String viewIdFlag = "";
    /**
     * Last submitted key, reused by onLoadMore so later pages match the first.
     */
    private String queryText = "";
    private String pendState = "";//工单状态，从首页带过来

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_work_order_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                queryText = query;
                search(queryText);
                return false;
            }
        });

        // Deleting the query and emptying the box (below) both return to the starting look:
        // emptyLayout shown, list and empty view hidden, rows dropped. pageIndex is left as is;
        // the next search resets it.
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                hideEmptyView();
                items.clear();
                adapter.notifyDataSetChanged();
            }
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty, non-null text resets the screen; typing alone does not search
                // until submit or tv_search.
                if (s!=null && s.length()==0){
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    hideEmptyView();
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(false);
        // A missing extra gives null; for viewIdFlag that makes the isEmpty check in loadOrders
        // skip the view filter.
        viewIdFlag = getIntent().getStringExtra("viewIdFlag");
        viewTypeFlag = getIntent().getStringExtra("viewTypeFlag");
        pendState = getIntent().getStringExtra("pendstate");
        findViewById(R.id.tv_search).setOnClickListener(this);
        emptyLayout = findViewById(R.id.ll_empty_layout);
        searchView = findViewById(R.id.searchView);
        // The layout is shared with my work orders' search, which reads its other box: this screen shows its own box only.
        searchView.setVisibility(View.VISIBLE);
        findViewById(R.id.simpleSearchView).setVisibility(View.GONE);
        listView = findViewById(R.id.listview);
        listView.setXListViewListener(this);
        // Pull-to-refresh is off and onRefresh does nothing; paging comes only through onLoadMore.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        adapter = new WorkOrderCustomerAdapter(this, items);
        listView.setAdapter(adapter);
    }

    @Override
    protected void launchLogin() {
        // Finishing here takes this screen off the back stack once login starts.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // The button reads the box directly, so it searches the same text a keyboard
                // submit would.
                queryText = searchView.getQueryText();
                search(queryText);
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Skips the request while a page is still loading, so repeated triggers do not skip page
        // numbers; two quick calls on page 1 give one request for page 2.
        if (!loading) {
            loading = true;
            pageIndex += 1;
            loadOrders(queryText);
        }
    }

    private void loadOrders(String searchKey) {
        showLoadingDialog();
        // Appended only when viewIdFlag is non-empty, so viewType is sent only together with
        // viewId.
        String viewPArams = "&viewId=" + viewIdFlag + "&viewType=" + viewTypeFlag;//过滤
        // Only searchKey is URL-encoded; the other values go in as they are. Example: key A1 on
        // the first page ends with &searchKey=A1&...&pageSize=20&pageIndex=1, and the next
        // load-more sends pageIndex=2 with the same key.
        String url = ConstantValue.getWorkOrdersBySearchKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&userId=" + getPreferences().getUserId() + "&pendstaffid=" + getPreferences().getUserId() + "&pendstate=" + pendState + "&pageSize=20&pageIndex=" + pageIndex;
        if (!TextUtils.isEmpty(viewIdFlag)) {
            url = url + viewPArams;
        }
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Code 0 appends the page; an empty page only toasts, so rows already
                        // shown stay.
                        if (object.getInt("ResultCode") == 0) {
                            List<WorkOrderItemDetail> list = new Gson().fromJson(result, SpaceWorkOrderList.class).getResultValue();
                            if (list != null && list.size() > 0) {
                                items.addAll(list);
                            } else {
                                showToast(R.string.no_more_data);
                            }
                            // No rows at all after a successful reply hides both emptyLayout and
                            // the list and shows the base class's empty view; any rows show the
                            // list instead.
                            if (items.size() <= 0) {
                                emptyLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                                showEmptyView();
                            } else {
                                hideEmptyView();
                                emptyLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                        } else if (object.getInt("ResultCode") != 0 && loading) {
                            showToast(R.string.no_more_data);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Clearing loading here re-arms onLoadMore; the adapter is refreshed here once
                // rather than in each branch of onSuccess.
                loading = false;
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                listView.stopRefreshAndLoad();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("服务器返回错误");

            }
        });
    }

    private void search(String queryText) {
        // An empty key only toasts and keeps the current rows; a non-empty one hides the keyboard,
        // restarts at page 1 and drops old rows before loading.
        if (TextUtils.isEmpty(queryText)) {
            showToast("请输入工单编号或者客户名称");
        } else {
            hideKeyboard();
            pageIndex = 1;
            items.clear();
            loadOrders(queryText);
        }
    }

    private void hideKeyboard() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search input's window token is used so the keyboard opened for that box is
        // dismissed.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }
}
