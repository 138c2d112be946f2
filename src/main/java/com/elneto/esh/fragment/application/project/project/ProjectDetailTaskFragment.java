/*
 * Lists the tasks of one project in a pull-to-refresh list and opens a task's detail screen on
 * tap. onJustDoIt, onRefresh and onLoadMore set pageIndex and call loadTaskList. Its callback
 * replaces taskList on page 1 or appends to it on later pages, then passes it to the adapter.
 * setProjectId has to be called before the first load because projectId goes into every request
 * URL.
 */
package com.elneto.esh.fragment.application.project.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.application.project.task.ProjectTaskDetailActivity;
import com.elneto.esh.adapter.application.project.task.ProjectMyTaskAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务
 */

public class ProjectDetailTaskFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Filled by the generated view binder; it is null outside the bound period, so onFinished and
     * onError check it.
     */
    XListView list_view;
    private List<ProjectTaskBean.ResultValueBean> taskList = new ArrayList<>();
    private ProjectMyTaskAdapter taskAdapter;
    /**
     * 1-based page of the latest request; responses for any other page are discarded.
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
                Intent intent = new Intent(mContext, ProjectTaskDetailActivity.class);
                // The row position is one above the taskList index, so position 1 opens the first
                // task; only its id is passed on.
                intent.putExtra("id", taskList.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        list_view.setAutoLoadEnable(false);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves taskList non-empty.
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        // Created here, so anything using taskAdapter must run after initView.
        taskAdapter = new ProjectMyTaskAdapter(mContext);
        list_view.setAdapter(taskAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onJustDoIt(boolean isNetConnect) {
        super.onJustDoIt(isNetConnect);
        // Loads nothing offline. The dialog shown here is hidden again in the request's
        // onFinished.
        if (isNetConnect) {
            showLoadDialog();
            pageIndex = 1;
            loadTaskList();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadTaskList();
    }

    @Override
    public void onLoadMore() {
        // Increments before loading; after pages 1 and 2, the next pull requests pageIndex=3 and
        // its rows are appended.
        pageIndex++;
        loadTaskList();
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * 获取任务列表
     */
    private void loadTaskList() {
        // Page size is fixed at 20, and searchKey and condition are sent empty; the serviceSpaceId
        // value follows the base URL constant directly.
        String url = ConstantValue.getTaskBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId="
                + getPreferences().getUserId() + "&searchKey=&condition=&projectId=" + projectId
                + "&pageSize=20&pageIndex=" + pageIndex;
        // Remembers the requested page, since a refresh or load-more may change pageIndex before
        // the reply.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog, redraws the adapter and stops both list animations.
                hideLoadingDialog();
                taskAdapter.notifyDataSetChanged();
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
                    taskList.clear();
                }
                ProjectTaskBean bean = new Gson().fromJson(result, ProjectTaskBean.class);
                if (pageIndex != 1) {
                    // ResultCode -1 on a later page triggers the no-more-data toast, but the rows
                    // are appended regardless.
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                taskList.addAll(bean.getResultValue());
                // Load-more is enabled whenever the merged list has rows, for example after a
                // first page of 5, and is disabled when it is empty.
                if (taskList == null || taskList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(true);
                }
                taskAdapter.setData(taskList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the list is hidden, but taskList and pageIndex keep their values.
                if (ex != null) {
                    if (list_view != null) {
                        list_view.setVisibility(View.GONE);
                        showEmptyView();
                    }
                }
            }
        });
    }
}
