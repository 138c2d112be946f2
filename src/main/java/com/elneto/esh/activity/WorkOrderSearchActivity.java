/*
 * Searches work orders by a typed key and pages the matches into a list. Submitting from the
 * keyboard or pressing the search button calls search, which resets to page 1, clears the old
 * results and calls loadWorkOrders. Scrolling to the end calls onLoadMore, which moves to the next
 * page and fetches 20 more rows with the same key. The response handler appends rows to the shared
 * workOrders list that the adapter displays, and switches between the prompt layout, the list and
 * the empty view. Clearing the query returns the screen to the prompt state and drops all results.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.adapter.WorkdOrder2CustomerAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.SpaceWorkOrderList;
import com.elneto.esh.domain.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderSearchActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {

    private LinearLayout emptyLayout;
    private List<WorkOrderItemDetail> workOrders = new ArrayList<>();
    private WorkdOrder2CustomerAdapter adapter;
    private XListView resultListView;
    /**
     * Set from onLoadMore until the request's onFinished. It blocks overlapping page loads and
     * tells onError to roll back the page increment.
     */
    private boolean isLoadingMore;
    /**
     * 1-based page number sent to the server; search resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Optional scope taken from the launching intent. A missing extra leaves null, which
     * TextUtils.isEmpty treats as empty, so no scope is appended.
     */
    private String viewType = "";
    private String viewId = "";
    private SimpleSearchView searchView;
    /**
     * The last submitted key, reused by onLoadMore so that later pages match the first.
     */
    private String searchKey = "";

    @Override
    public void addListneer() {
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search(searchKey);
                return false;
            }
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Returns to the initial state: prompt shown, list and empty view hidden, results
                // dropped and the adapter refreshed.
                emptyLayout.setVisibility(View.VISIBLE);
                resultListView.setVisibility(View.GONE);
                hideEmptyView();
                workOrders.clear();
                adapter.notifyDataSetChanged();
            }
        });
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied field resets the screen; partial edits keep the current
                // results until the next search.
                if (s != null && s.length() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    resultListView.setVisibility(View.GONE);
                    hideEmptyView();
                    workOrders.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        });
    }

    @Override
    public void initView() {

        hideLoadingDialog();
        viewId = getIntent().getStringExtra("viewIdFlag");
        viewType = getIntent().getStringExtra("viewTypeFlag");
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_layout);
        searchView = (SimpleSearchView) findViewById(R.id.searchView);
        resultListView = (XListView) findViewById(R.id.lv_addressStreetList);
        resultListView.setXListViewListener(this);
        //设置是否可以下拉刷新
        resultListView.setPullRefreshEnable(false);
        // Reaching the end of the list calls onLoadMore, which drives paging.
        resultListView.setPullLoadEnable(true);
        adapter = new WorkdOrder2CustomerAdapter(this, workOrders);
        resultListView.setAdapter(adapter);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_work_order;
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Reads the current text here, so the button and the keyboard submit both go
                // through search.
                searchKey = searchView.getQueryText();
                search(searchKey);
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Ignores scroll events while a page is already loading, so pageIndex is bumped only once
        // per request.
        if (!isLoadingMore) {
            isLoadingMore = true;
            pageIndex++;
            loadWorkOrders(searchKey);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);

    }

    private void search(String searchKey) {
        // An empty key only shows a prompt toast and leaves the shown results untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入工单编号或者客户名称！");
        } else {
            hideKeyboard();
            pageIndex = 1;
            // 新的搜索从第一页开始，清除上次的结果
            workOrders.clear();
            loadWorkOrders(searchKey);
        }
    }

    private void loadWorkOrders(final String searchKey) {
        showLoadingDialog();
        String params = "&viewId=" + viewId + "&viewType=" + viewType;
        String encodedSearchKey;
        try {
            // Encoding keeps the key from breaking the query string; for example "a b&c" becomes
            // "a+b%26c".
            encodedSearchKey = URLEncoder.encode(searchKey, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this fallback only guards the
            // checked exception.
            encodedSearchKey = searchKey;
        }
        // Session values come from preferences; pageSize is fixed at 20 and pageIndex selects the
        // page.
        String urlFormart = "http://app.service.example/api/WorkOrder/GetWorkOrdersBySearchKey"
                + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType()

                + "&searchKey=" + encodedSearchKey + "&userId=" + getPreferences().getUserId() + "&pageSize=20&pageIndex="
                + pageIndex;

        if (!TextUtils.isEmpty(viewId))
            urlFormart += params;

        HttpRequestUtils.httpGet(urlFormart, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Undoes the increment from onLoadMore, so the next scroll retries the same page;
                // a first-page search keeps pageIndex at 1.
                if (isLoadingMore) {
                    pageIndex--;
                }
                showToast("服务器返回错误");
            }

            @Override
            public void onFinished() {
                // Runs after both success and error. It clears the load-more flag so another page
                // can be requested, and it refreshes the adapter because onSuccess only changes
                // the backing list.
                super.onFinished();
                isLoadingMore = false;
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                resultListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(result);
                        // A missing or non-numeric ResultCode throws JSONException, which ends in
                        // the server-error toast.
                        int resultCode = jsonObject.getInt("ResultCode");

                        if (resultCode == 0) {

                            // Gson maps the whole response; its result value holds the rows of
                            // this page only.
                            SpaceWorkOrderList spaceWorkOrderList = new Gson().fromJson(result,
                                    SpaceWorkOrderList.class);
                            List<WorkOrderItemDetail> workOrderList = spaceWorkOrderList.getResultValue();

                            // An empty page keeps the earlier rows and only reports that there is
                            // no more data.
                            if (workOrderList != null && workOrderList.size() > 0) {
                                    workOrders.addAll(workOrderList);
                            } else {
                                    showToast(R.string.no_more_data);
                            }
                            // Visibility follows the accumulated list, not this page: after 20
                            // rows from page 1, an empty page 2 still shows the list.
                            if (workOrders.size()> 0) {
                                hideEmptyView();
                                emptyLayout.setVisibility(View.GONE);
                                resultListView.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                resultListView.setVisibility(View.GONE);
                                showEmptyView();
                            }

                        } else if(resultCode != 0 && isLoadingMore){
                            showToast(R.string.no_more_data);

                        } else {
                            // A non-zero code on a fresh search shows the prompt layout again;
                            // search has already cleared workOrders.
                            emptyLayout.setVisibility(View.VISIBLE);
                            resultListView.setVisibility(View.GONE);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("服务器返回错误");

                    }

                }
            }

        });
    }
}
