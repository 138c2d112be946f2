/*
 * Shows a paged, searchable list of staff for one work order and returns the tapped person to the
 * calling screen as the result. initData reads the work order id and loads the first page.
 * loadStaff builds a GET url from that id, stored preference values, the search key and the page
 * number, and its callback merges the parsed page into resultList. Pull-refresh, load-more, search
 * submit, delete and an emptied search box each set pageIndex and searchKey before calling
 * loadStaff. The callback reads pageIndex when the response arrives.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectChooseStaffAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 工单评价选择人员
 */
public class WorkOrderCommentChooseStaffActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Rows from every page loaded so far, appended in order; item clicks index straight into it.
     */
    private ArrayList<OrganizationPersonListBean.ResultValueBean> resultList = new ArrayList<>();
    private ProjectChooseStaffAdapter adapter;
    private String workOrderId;
    //搜索
    private String searchKey = "";
    /**
     * 1-based page number sent to the server; onSuccess treats page 1 as a fresh list.
     */
    private int pageIndex = 1;

    XListView xlist_view;
    SimpleSearchView mySimpleSearchView;
    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_comment_choose_staff;
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The list's header row takes position 0, so position 1 maps to resultList index
                // 0.
                intent.putExtra("data", (Serializable) resultList.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchStaff();
                return false;
            }
        });

        /*
         * 监听删除事件
         */
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query returns to the unfiltered first page with an empty list.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadStaff();
            }
        });

        /*
         * 监听文本框变化
         */
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied box reloads; typing characters does not start a request.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadStaff();
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        workOrderId = intent.getStringExtra("workOrderID");
        //查询列表
        loadStaff();
    }

    @Override
    public void initView() {
        //        显示返回首页组件
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }
        });
        xlist_view.setXListViewListener(this);
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(true);
        adapter = new ProjectChooseStaffAdapter(this);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // Advances, for example, from page 2 to page 3, and onSuccess appends the new rows to the
        // existing ones.
        pageIndex++;
        loadStaff();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccess clear the list before adding, so a refresh replaces
        // the rows rather than duplicating them.
        pageIndex = 1;
        loadStaff();
    }

    /**
     * 搜索人员
     */
    private void searchStaff() {
        // A blank key only shows the hint and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadStaff();
        }
    }

    /**
     * 加载数据
     */
    private void loadStaff() {
        String url;
        // Page size is fixed at 20. Uri.encode escapes the key so that spaces or '&' cannot break
        // the query string. An empty key still sends the searchKey parameter.
        url = ConstantValue.getDispatchPersonBySearchKeyUrl + workOrderId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey)
                + "&pageSize=" + 20 + "&pageIndex=" + pageIndex;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // On failure the empty view is shown and load-more is turned off, but rows already
                // in the list are kept.
                super.onError(throwable, isOnCallback);
                showEmptyView();
                xlist_view.setPullLoadEnable(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing here, not only before the request, makes refresh and search replace the
                // old rows.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                Gson gson = new Gson();
                OrganizationPersonListBean bean = gson.fromJson(result, OrganizationPersonListBean.class);
                // A result code of -1 on a later page is read as "no more data". The returned
                // value list is still added below.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                resultList.addAll(bean.getResultValue());
                // Load-more stays enabled while any rows exist. For example, after a failed second
                // page returns no rows, the list still has its 20 rows and load-more stays on.
                if (resultList != null && resultList.size() != 0) {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                }
                // The adapter receives the same list instance that later pages keep appending to.
                adapter.setData(resultList);
            }

        });
    }
}
