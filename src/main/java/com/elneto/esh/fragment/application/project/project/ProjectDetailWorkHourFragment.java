/*
 * Lists one project's work-hour records in a pull-to-refresh list and opens a record's detail
 * screen on tap. onJustDoIt, onRefresh and onLoadMore set pageIndex and call loadWorkHourList. Its
 * callback replaces workHourList on page 1 or appends to it on later pages, then hands it to the
 * adapter. Pages hold pageSize rows, and setProjectId has to be called before the first load
 * because projectId is sent with every request.
 */
package com.elneto.esh.fragment.application.project.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.application.project.workhour.ProjectWorkHourDetailActivity;
import com.elneto.esh.adapter.application.project.workhour.ProjectWorkHourAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 工时
 */

public class ProjectDetailWorkHourFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Set by the generated view binder; null outside the bound period, hence the checks in
     * onFinished and onError.
     */
    XListView list_view;
    private List<ProjectWorkHourBean.ResultValueBean> workHourList = new ArrayList<>();
    private ProjectWorkHourAdapter workHourAdapter;
    /**
     * Rows requested per page; with 10, pageIndex=3 asks the server for records 21 to 30.
     */
    private int pageSize = 10;
    /**
     * 1-based page of the latest request; the load callback drops responses for any other page.
     */
    private int pageIndex = 1;
    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_detail_course;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectWorkHourDetailActivity.class);
                // The row position is one above the workHourList index, so position 1 opens the
                // first record; only its id is passed on.
                intent.putExtra("id", workHourList.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        list_view.setAutoLoadEnable(false);
        list_view.setPullRefreshEnable(true);
        // Load-more remains off until a response leaves workHourList non-empty.
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        // Created here, so anything using workHourAdapter must run after initView.
        workHourAdapter = new ProjectWorkHourAdapter(mContext);
        list_view.setAdapter(workHourAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onJustDoIt(boolean isNetConnect) {
        super.onJustDoIt(isNetConnect);
        // Nothing is requested offline. The dialog shown here is hidden in the request's
        // onFinished.
        if (isNetConnect) {
            showLoadDialog();
            pageIndex = 1;
            loadWorkHourList();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadWorkHourList();
    }

    @Override
    public void onLoadMore() {
        // Increments before loading; after pages 1 and 2, the next pull requests page 3 and
        // appends it.
        pageIndex++;
        loadWorkHourList();
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * 获取工时列表
     */
    private void loadWorkHourList() {
        // Unlike the other lists, the page size comes from the pageSize field; searchKey and
        // condition are sent empty.
        String url = ConstantValue.getProjectWorkHourBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId="
                + getPreferences().getUserId() + "&searchKey=&condition=&projectId=" + projectId
                + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        // Remembers which page was asked for, since pageIndex may move before the reply arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog, redraws the adapter and ends both list animations.
                hideLoadingDialog();
                workHourAdapter.notifyDataSetChanged();
                if (list_view != null) {
                    list_view.stopRefresh();
                    list_view.stopLoadMore();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A response for a page other than the current pageIndex is dropped. Page 1
                // replaces the list and later pages append.
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex == 1) {
                    workHourList.clear();
                }
                ProjectWorkHourBean bean = new Gson().fromJson(result, ProjectWorkHourBean.class);
                if (pageIndex != 1) {
                    // ResultCode -1 on a later page shows the no-more-data toast, yet the returned
                    // rows are still appended.
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                workHourList.addAll(bean.getResultValue());
                // A non-empty merged list, even a first page of 3 rows, enables load-more; an
                // empty one shows the empty view and disables it.
                if (workHourList == null || workHourList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(true);
                }
                workHourAdapter.setData(workHourList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Failure hides the list and shows the empty view, but workHourList and pageIndex
                // keep their values.
                if (ex != null && list_view != null) {
                    list_view.setVisibility(View.GONE);
                    showEmptyView();
                }
            }
        });
    }
}
