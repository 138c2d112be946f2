/*
 * Searches work orders by a typed key and shows the results in a list, 20 per page, with more
 * pages loaded when the list is pulled up. A search, started from the keyboard submit or the
 * search_cancel view, sets pageIndex to 1 and requests the first page. onLoadMore increments
 * pageIndex and requests the next page, and isLoading stops overlapping loads. The response
 * handler clears the list for page 1 and appends for later pages. It then switches between the
 * hint layout, the list and the empty view. Emptying the query brings the hint back and clears the
 * list.
 */
package com.elneto.esh.activity.workorder;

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
import com.elneto.esh.adapter.workorder.WorkOrderAdapter;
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
 * 工单的搜索
 */


public class WorkOrderSearchActivity extends BaseAnnotationActivity implements View.OnClickListener,
        XListView.IXListViewListener {
    /**
     * Assigned by the view binder; initView reads it, so binding must already have run.
     */
    TitleLayout tl;
    /**
     * The same list instance is handed to the adapter; page 1 clears it and later pages append to
     * it.
     */
    private List<WorkOrderItemDetail> workOrders = new ArrayList<>();
    private LinearLayout hintLayout;
    private XListView listView;
    private WorkOrderAdapter adapter;
    /**
     * Set only by onLoadMore and cleared in onFinished; request callbacks also read it to decide
     * whether to roll back pageIndex and which branch handles a non-zero ResultCode.
     */
    private boolean isLoading = false;
    private int pageIndex = 1;
    private String viewType = "";
    private String viewId = "";
    private String searchKey = "";
    private SimpleSearchView searchView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_search;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setRight3Visible(false);
        // If the intent lacks viewIdFlag this becomes null, which TextUtils.isEmpty treats as
        // empty, so the view parameters are left off the URL.
        viewId = getIntent().getStringExtra("viewIdFlag");
        viewType = getIntent().getStringExtra("viewTypeFlag");
        findViewById(R.id.search_cancel).setOnClickListener(this);
        hintLayout = (LinearLayout) findViewById(R.id.llSearchHint);
        searchView = (SimpleSearchView) findViewById(R.id.simpleSearchView);
        listView = (XListView) findViewById(R.id.lv_workOrder);
        listView.setXListViewListener(this);
        // Only load-more is enabled, which is why onRefresh can stay empty.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        adapter = new WorkOrderAdapter(this);
        listView.setAdapter(adapter);

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //当键盘上的提交按钮点击的时候会触发该事件
                searchKey = query;
                // Stored in the field so later onLoadMore pages keep using the same key.
                search(searchKey);
                return false;
            }


        });
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                hintLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                // A later search sets pageIndex to 1 again anyway.
                pageIndex = 1;
                hideEmptyView();
                workOrders.clear();
                adapter.setWorkOrders(workOrders);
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
                if (s != null) {
                    // This path does not reset pageIndex; search() sets it to 1 before the next
                    // request.
                    if (s.length() == 0) {
                        hintLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        hideEmptyView();
                        workOrders.clear();
                        adapter.setWorkOrders(workOrders);
                    }
                }
            }


        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_cancel:
                // The current text is read instead of the last submitted key, so edits made
                // without pressing submit are searched.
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
        if (!isLoading) {
            isLoading = true;
            // Incremented before the request; onError decrements it on failure, so for example a
            // failed page 3 leaves pageIndex at 2 and the next pull asks for 3 again.
            pageIndex++;
            requestWorkOrders(searchKey);
        }
    }

    private void requestWorkOrders(String searchKey) {
        String viewParm = "&viewId=" + viewId + "&viewType=" + viewType;
        // For example, key "a b" with pageIndex 2 gives
        // "...&searchKey=a%20b&userId=...&pageSize=20&pageIndex=2"; only the key is passed through
        // Uri.encode.
        String url = ConstantValue.getWorkOrdersBySearchKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences()
                .getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&userId=" + getPreferences().getUserId() + "&pageSize=" + 20 +
                "&pageIndex=" + pageIndex;
        if (!TextUtils.isEmpty(viewId)) {
            url = url + viewParm;
        }
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            // The list is cleared only when the response arrives, so old results
                            // stay on screen until then.
                            if (pageIndex == 1) {
                                workOrders.clear();
                            }
                            List<WorkOrderItemDetail> resultValue = new Gson().fromJson(result,
                                    SpaceWorkOrderList.class).getResultValue();

                            if (resultValue != null && resultValue.size() > 0) {
                                workOrders.addAll(resultValue);
                            } else {
                                // On a later page an empty result only shows this toast; the items
                                // already loaded stay and the list stays visible.
                                showToast(R.string.nodata);
                            }

                            if (workOrders.size() > 0) {
                                hideEmptyView();
                                hintLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                hintLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                                showEmptyView();
                            }
                        } else if (jsonObject.getInt("ResultCode") != 0 && isLoading) {
                            showToast(R.string.nodata);
                        } else {
                            hintLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON shows the error toast. The list is still handed to the
                        // adapter in onFinished.
                        e.printStackTrace();
                        showToast("服务器返回错误");
                    }
                }

            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (isLoading) {
                    pageIndex--;
                }
                showToast("服务器返回错误");
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // isLoading is reset here and not in onSuccess or onError, so load-more is
                // re-enabled whichever way the request ends.
                isLoading = false;
                // Closes the dialog opened by search(); initView also closes one at startup.
                hideLoadingDialog();
                adapter.setWorkOrders(workOrders);
                listView.stopRefreshAndLoad();
            }
        });
    }

    //强制隐藏键盘
    private void hideKeyboard21() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search input's window token so the keyboard opened for that field is dismissed.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * 搜索
     */
    private void search(String searchKey) {
        // An empty or null key only shows a toast; no request is sent and pageIndex is left
        // unchanged.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("搜索内容不能为空");
        } else {
            //收起键盘
            hideKeyboard21();
            pageIndex = 1;
            showLoadingDialog();
            requestWorkOrders(searchKey);
        }
    }
}
